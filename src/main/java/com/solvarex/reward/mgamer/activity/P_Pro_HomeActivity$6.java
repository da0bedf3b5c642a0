/*
 * Pager item listener that uses the clicked position i as an index into homeData.getHomeSlider()
 * and navigates with that slide's screen number, title, URL, id and image, passing null as the
 * fifth argument. The list is read again for each field, so it must still hold index i when the
 * click happens.
 */
package com.solvarex.reward.mgamer.activity;

import com.solvarex.reward.mgamer.customviews.recyclerview_pagers.PagerAdapter;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

class P_Pro_HomeActivity$6 implements PagerAdapter.OnItemClickListener {

    final P_Pro_HomeActivity activity;

    P_Pro_HomeActivity$6(P_Pro_HomeActivity activity) {

        this.activity = activity;

    }

    public final void onItemClick(int i) {

        CommonMethodsUtils.handleNavigation(activity, activity.homeData.getHomeSlider().get(i).getScreenNo(), activity.homeData.getHomeSlider().get(i).getTitle(), activity.homeData.getHomeSlider().get(i).getUrl(), activity.homeData.getHomeSlider().get(i).getId(), null, activity.homeData.getHomeSlider().get(i).getImage());

    }
}
