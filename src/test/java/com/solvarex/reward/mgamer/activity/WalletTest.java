package com.solvarex.reward.mgamer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.StartApp;
import com.solvarex.reward.mgamer.async.P_Pro_SigninAsync;
import com.solvarex.reward.mgamer.utils.SharePreference;
import com.solvarex.reward.mgamer.value.ApiRequestModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /** Wallet -> redeem options -> option of the given type and position -> payout form. */
    static Activity redeem(Activity wallet, int type, int option, String detail) throws Exception {
        Activity list = SignedIn.tap(wallet, R.id.btnWithdraw);
        // Both lists use R.id.rvOptions, so the same row lookup serves the category and the option
        // screen.
        Activity sub = SignedIn.tap(list, SignedIn.row(list, R.id.rvOptions, type));
        SignedIn.row(sub, R.id.rvOptions, option).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etDetail)).setText(detail);
        return SignedIn.tap(sub, ShadowDialog.getLatestDialog().findViewById(R.id.btnRedeem));
    }

    @Test
    public void walletRedeemsAndTheWithdrawalShowsInItsHistory() throws Exception {
        Activity wallet = SignedIn.tap(SignedIn.home(), R.id.layoutPoints);
        // The seeded account holds 1200 points. Redeeming Recharge Rs 50 below costs 500 of them,
        // leaving 700.
        assertEquals("1200", SignedIn.text(wallet.findViewById(R.id.tvWalletPoints)));
        assertTrue(SignedIn.text(wallet.findViewById(R.id.tvWalletRupees)).contains("120"));
        // Category row 0, option row 1 is Recharge Rs 50, with the phone number as the payout
        // detail.
        Activity sub = redeem(wallet, 0, 1, "9876543210");
        assertTrue(StartApp.describe(sub).contains("Your redeem request for Recharge Rs 50 is submitted"));
        assertEquals("700", SharePreference.getInstance().getEarnedPoints());
        // History is opened from the wallet, not the redeem screen. The one withdrawal just made
        // is its only row.
        Activity history = SignedIn.tap(wallet, R.id.layoutWithdrawalHistory);
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.rvHistoryList)).getAdapter().getItemCount());
    }

    @Test
    public void aRedeemAboveTheBalanceIsRefusedAndEarnMoreOpensTheTasks() throws Exception {
        // Category 1, option 0 is UPI Rs 100 at 1000 points. This first redeem goes through: 1200
        // − 1000 = 200.
        Activity sub = redeem(SignedIn.tap(SignedIn.home(), R.id.layoutPoints), 1, 0, "asha@okbank");
        // A second try at the same option is refused, because 200 points are below the 1000 it
        // needs.
        SignedIn.row(sub, R.id.rvOptions, 0).performClick();
        assertTrue(StartApp.describe(sub).contains("You need 1000 points to redeem UPI Rs 100."));
        assertEquals(P_Pro_TaskListActivity.class, SignedIn.tap(sub, ShadowDialog.getLatestDialog().findViewById(R.id.btnEarnMore)).getClass());
        // A refused redeem leaves the balance untouched.
        assertEquals("200", SharePreference.getInstance().getEarnedPoints());
    }

    @Test
    public void referScreenCopiesTheCodeAndSharesTheImageThroughTheProvider() throws Exception {
        Activity refer = SignedIn.tap(SignedIn.home(), R.id.layoutInvite);
        assertEquals("ASHA2024", SignedIn.text(refer.findViewById(R.id.tvInviteCode)));
        refer.findViewById(R.id.ivCopy).performClick();
        // The copied text ends with ": ASHA2024", so some label comes before the code.
        assertTrue(((ClipboardManager) refer.getSystemService(ClipboardManager.class)).getPrimaryClip().getItemAt(0).getText().toString().endsWith(": ASHA2024"));
        // External storage and media permissions are set up before tapping share, so the image can
        // be written out first.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        shadowOf(refer.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        refer.findViewById(R.id.layoutMore).performClick();
        // The started intent is a chooser, and the real share intent travels inside it under
        // EXTRA_INTENT.
        Intent share = SignedIn.started(refer).getParcelableExtra(Intent.EXTRA_INTENT);
        // The image goes out as a content URI from the app's own provider authority, not as a file
        // path.
        assertEquals("com.solvarex.reward.mgamer.provider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("ASHA2024"));
    }

    @Test
    public void aUserSignedUpWithTheCodeShowsInTheReferrersHistory() throws Exception {
        Activity home = SignedIn.home();
        ApiRequestModel friend = new ApiRequestModel();
        friend.setEmailId("ravi@example.com");
        friend.setFirstName("Ravi");
        friend.setLastName("Kumar");
        friend.setReferralCode("ASHA2024");
        // Creating the task starts the friend's sign-up with the referrer's code. follow then
        // moves to the screen it leads to.
        new P_Pro_SigninAsync(home, friend);
        home = StartApp.follow(home);
        // This puts the referrer's token back, so the invite and history screens load the
        // referrer's data rather than the new user's.
        SharePreference.getInstance().setString("userToken", "seed-token-1");
        Activity refer = SignedIn.tap(home, R.id.layoutInvite);
        Activity history = SignedIn.tap(refer, R.id.ivHistory);
        assertEquals(P_Pro_ReferPointHistoryActivity.class, history.getClass());
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.rvHistoryList)).getAdapter().getItemCount());
        // The users tab switches the list from points history to the people who joined with the
        // code.
        SignedIn.tap(history, R.id.tvUsersTab);
        assertTrue(StartApp.describe(history).contains("Ravi Kumar"));
    }
}
