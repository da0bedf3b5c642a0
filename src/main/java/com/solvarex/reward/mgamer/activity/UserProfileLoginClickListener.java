package com.solvarex.reward.mgamer.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Opens sign-in; a failure to start the screen is printed and otherwise ignored.
 */
class UserProfileLoginClickListener implements View.OnClickListener {
    public final P_Pro_UserProfileActivity activity;

    public UserProfileLoginClickListener(P_Pro_UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        // If sign-in cannot be started, the failure is only printed. The user stays on the profile
        // with no message.
        try {
            context.startActivity(new Intent(context, P_Pro_SigninActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
