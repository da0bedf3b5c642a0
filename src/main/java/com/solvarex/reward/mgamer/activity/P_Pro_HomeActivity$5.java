package com.solvarex.reward.mgamer.activity;

import android.content.Intent;
import android.view.View;

class P_Pro_HomeActivity$5 implements View.OnClickListener {

    final P_Pro_HomeActivity activity;

    P_Pro_HomeActivity$5(P_Pro_HomeActivity activity) {

        this.activity = activity;

    }

    public final void onClick(View view) {

        // Opens the giveaway gift screen with a plain intent that carries no extras.
        activity.startActivity(new Intent(activity, P_Pro_GiveawayGiftActivity.class));

    }
}
