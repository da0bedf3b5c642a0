/*
 * Handles taps in the home grid section by opening the destination of the tapped cell. The tapped
 * position indexes the data list of the home section captured at construction, and that entry's
 * fields drive navigation.
 */
package com.solvarex.reward.mgamer.activity;

import com.solvarex.reward.mgamer.adapter.P_Pro_HomeGridAdapter;
import com.solvarex.reward.mgamer.async.models.P_HomeDataListItem;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

class P_Pro_HomeActivity$15 implements P_Pro_HomeGridAdapter.ClickListener {
    public final P_Pro_HomeActivity activity;
    public final P_HomeDataListItem item;

    public P_Pro_HomeActivity$15(P_Pro_HomeActivity activity, P_HomeDataListItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onItemClick(int position) {
        // The position must be valid for item.getData(), because no exception handling surrounds
        // this call.
        CommonMethodsUtils.handleNavigation(activity,
                item.getData().get(position).getScreenNo(),
                item.getData().get(position).getTitle(),
                item.getData().get(position).getUrl(),
                item.getData().get(position).getId(),
                item.getData().get(position).getTaskId(),
                item.getData().get(position).getImage());
    }
}
