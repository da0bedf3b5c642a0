/*
 * Keeps only the reward apps whose package name appears in a tracking response's approved ids, and
 * passes that sublist, in its original order, to the callback.
 */
package com.fentavio.appsprize.data

import com.fentavio.appsprize.data.entity.AppRewardItem
import com.fentavio.appsprize.data.entity.RewardTrackResponse

internal class RewardAppFilter(
    private val apps: List<AppRewardItem>,
    private val callback: (List<AppRewardItem>) -> Unit
) : (RewardTrackResponse) -> Unit {
    override fun invoke(response: RewardTrackResponse) {
        // A null approvedIds list counts as empty, so the callback then gets an empty list.
        val packageNames = response.approvedIds ?: emptyList()
        val filteredApps = apps.filter { packageName ->
            packageNames.contains(packageName.packageName)
        }
        callback(filteredApps)
    }
}
