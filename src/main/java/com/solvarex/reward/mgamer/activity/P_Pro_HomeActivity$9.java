/*
 * Task list click listener built for one home data list item: the clicked position i indexes
 * item.getData(), and that entry's screen number, title, URL, id, task id and image go to
 * handleNavigation. Unlike the slider listener, it passes the task id instead of null.
 */
package com.solvarex.reward.mgamer.activity;

import com.solvarex.reward.mgamer.adapter.P_Pro_HomeTasksListAdapter;
import com.solvarex.reward.mgamer.async.models.P_HomeDataListItem;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

class P_Pro_HomeActivity$9 implements P_Pro_HomeTasksListAdapter.ClickListener {

    final P_Pro_HomeActivity activity;

    /**
     * The item is captured at construction, so each listener navigates only within its own item's
     * data list.
     */
    final P_HomeDataListItem item;

    P_Pro_HomeActivity$9(P_Pro_HomeActivity activity, P_HomeDataListItem item) {

        this.activity = activity;

        this.item = item;

    }

    public final void onItemClick(int i) {

        CommonMethodsUtils.handleNavigation(activity, item.getData().get(i).getScreenNo(), item.getData().get(i).getTitle(), item.getData().get(i).getUrl(), item.getData().get(i).getId(), item.getData().get(i).getTaskId(), item.getData().get(i).getImage());

    }
}
