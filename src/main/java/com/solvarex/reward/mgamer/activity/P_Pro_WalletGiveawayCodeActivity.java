package com.solvarex.reward.mgamer.activity;

/**
 * The giveaway code screen under the name the home screen and screen "9" start.
 */
public class P_Pro_WalletGiveawayCodeActivity extends P_Pro_GiveawayGiftActivity {
}
