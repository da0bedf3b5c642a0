/*
 * Splits each new campaign list, sorted with AppsPrizeActivity.AppNameComparator, into campaigns
 * with a rewardItem and campaigns without one, and sends each group to its own recycler view on
 * the activity binding.
 */
package com.valmenex

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.fentavio.appsprize.data.entity.AppCampaign
import com.fentavio.appsprize.ui.AppsPrizeActivity

internal class AppsListObserver(val activity: AppsPrizeActivity) :
    Observer<Any?> {
    override fun onChanged(ads: Any?) {
        // A null value becomes an empty list, so both groups are empty and both empty-text views
        // are shown.
        val adList = (ads as List<AppCampaign>?)?.sortedWith(AppsPrizeActivity.AppNameComparator()) ?: emptyList()

        val appsWithReward = adList.filter { it.rewardItem != null }
        val otherApps = adList.filter { it.rewardItem == null }

        activity.binding.aptAppsEmptyText.isVisible = appsWithReward.isEmpty()
        activity.binding.aptDiscoverEmptyText.isVisible = otherApps.isEmpty()

        // AppsList
        activity.binding.aptActiveAppsRecyclerView.setData(appsWithReward)

        // DiscoverApps
        activity.binding.aptOfferAppsRecyclerView.setData(otherApps)
    }
}
