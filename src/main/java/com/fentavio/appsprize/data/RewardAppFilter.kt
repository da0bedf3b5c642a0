package com.fentavio.appsprize.data

import com.fentavio.appsprize.data.entity.AppRewardItem
import com.fentavio.appsprize.data.entity.AppRewards

/**
 * Keeps only the given apps whose package name the response lists; a null list yields an empty
 * result.
 */
internal class RewardAppFilter(
    private val apps: List<AppRewardItem>,
    private val callback: (List<AppRewardItem>) -> Unit
) : (AppRewards) -> Unit {
    override fun invoke(response: AppRewards) {
        val packageNames = response.packageNames ?: emptyList()
        val filteredApps = apps.filter { packageName ->
            packageNames.contains(packageName.packageName)
        }
        callback(filteredApps)
    }
}
