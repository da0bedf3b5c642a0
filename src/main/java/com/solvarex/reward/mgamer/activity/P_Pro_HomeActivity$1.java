/*
 * Forwards a tap on the home bottom sheet to the shared navigation helper, using the screen number
 * of the bottom-grid entry at the tapped position.
 */
package com.solvarex.reward.mgamer.activity;

import com.solvarex.reward.mgamer.adapter.HomeBottomSheet;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

class P_Pro_HomeActivity$1 implements HomeBottomSheet.ClickListener {
    public final P_Pro_HomeActivity activity;

    public P_Pro_HomeActivity$1(P_Pro_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // Only the screen number is taken from the entry, and the other five arguments are passed
        // as empty strings.
        CommonMethodsUtils.handleNavigation(activity, activity.homeData.getBottomGrid().get(position).getScreenNo(), "", "", "", "", "");
    }
}
