/*
 * Handles taps in the earning-options grid. It first briefly disables the tapped view, then
 * navigates using the grid-data entry at the tapped position in the home section captured at
 * construction.
 */
package com.solvarex.reward.mgamer.activity;

import android.view.View;

import com.solvarex.reward.mgamer.adapter.P_Pro_EarningOptionsGridAdapter;
import com.solvarex.reward.mgamer.async.models.P_HomeDataListItem;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

class P_Pro_HomeActivity$12 implements P_Pro_EarningOptionsGridAdapter.ClickListener {
    public final P_Pro_HomeActivity activity;
    public final P_HomeDataListItem item;

    public P_Pro_HomeActivity$12(P_Pro_HomeActivity activity, P_HomeDataListItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onItemClick(int position, View view) {
        try {
            // The tapped view is disabled before navigation starts, so a quick second tap on the
            // same cell is ignored while the first one is handled.
            CommonMethodsUtils.disableTemporarily(this.activity, view);
            // This reads getGridData() rather than getData(), unlike the other section listeners,
            // so positions refer to the grid list.
            CommonMethodsUtils.handleNavigation(activity,
                    item.getGridData().get(position).getScreenNo(),
                    item.getGridData().get(position).getTitle(),
                    item.getGridData().get(position).getUrl(),
                    item.getGridData().get(position).getId(),
                    item.getGridData().get(position).getTaskId(),
                    item.getGridData().get(position).getImage());
        } catch (Exception e) {
            // Any failure is only logged, so an invalid position or a missing entry leaves the
            // user on the home screen.
            e.printStackTrace();
        }
    }
}
