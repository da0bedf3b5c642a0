/*
 * Handles the profile button in the bottom bar. It clears the home-tab flag, resets the other tab
 * icons and labels to grey, highlights the games icon and label, and then starts the profile
 * activity.
 */
package com.solvarex.reward.mgamer.activity;

import android.content.Intent;
import android.view.View;

import com.solvarex.reward.mgamer.R;

class P_Pro_HomeActivity$32 implements View.OnClickListener {
    public P_Pro_HomeActivity$32(P_Pro_HomeActivity activity) {
        this.activity = activity;
    }

    public final P_Pro_HomeActivity activity;

    @Override
    public void onClick(View v) {
        try {
            // Clearing this flag tells the activity that home is no longer the selected tab.
            activity.homeTabSelected = false;
            activity.inviteIcon.setImageResource(R.drawable.ic_refer);
            activity.inviteLabel.setTextColor(activity.getColor(R.color.light_grey_font));

            // The tasks tab changes only its label colour here, and its icon is left as it was.
            activity.homeIcon.setImageResource(R.drawable.ic_home);
            activity.homeLabel.setTextColor(activity.getColor(R.color.light_grey_font));
            activity.tasksLabel.setTextColor(activity.getColor(R.color.light_grey_font));

            activity.rewardIcon.setImageResource(R.drawable.ic_earn);
            activity.rewardLabel.setTextColor(activity.getColor(R.color.light_grey_font));

            // This tab is shown as selected with the filled icon and the primary colour.
            activity.gamesIcon.setImageResource(R.drawable.ic_me_fill);
            activity.gamesLabel.setTextColor(activity.getColor(R.color.colorPrimary));
            activity.startActivity(new Intent(activity, P_Pro_UserProfileActivity.class));
        } catch (Exception exception) {
            // If a view is missing, the tab styling may be left half updated and the profile
            // screen may not open.
            exception.printStackTrace();
        }

    }
}
