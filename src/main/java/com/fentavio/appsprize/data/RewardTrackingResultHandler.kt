package com.fentavio.appsprize.data

import android.util.Log
import androidx.core.content.edit
import com.fentavio.appsprize.data.entity.AppCampaignsData
import com.fentavio.appsprize.data.entity.AppRewardItem

// Handles the result of reward tracking. A null result means tracking failed;
// in that case pending tasks are moved to the cache storage. Otherwise rewarded
// apps are removed from storage and local state.
internal class RewardTrackingResultHandler(
    private val repository: AppsPrizeData,
    private val campaignsData: AppCampaignsData,
    private val rewardApps: List<AppRewardItem>,
    private val onComplete: () -> Unit
) : (List<AppRewardItem>?) -> Unit {
    /**
     * onComplete runs exactly once on both the failure and the success path.
     */
    override fun invoke(trackingResult: List<AppRewardItem>?) {
        if (trackingResult == null) {
            // Tracking failed — move pending tasks to the cache storage.
            val manager = repository.rewardTrackManager
            val pendingTasks = manager.pendingTasks
            // Pending tasks are moved into cache storage and then cleared, so a later failure
            // cannot save them twice.
            if (pendingTasks != null) {
                manager.cacheStorage.saveAppInfos(pendingTasks)
                manager.pendingTasks = null
            }
            onComplete()
            return
        }

        // Tracking succeeded — remove rewarded apps from storage and local state.
        val rewardedPackageNames = trackingResult.map { it.packageName }.toSet()

        val manager = repository.rewardTrackManager
        // Each rewarded package is marked true in preferences and synchronously removed from the
        // cache, so it is not tracked again.
        for (packageName in rewardedPackageNames.toList()) {
            manager.preferenceStorage.putValue(packageName, true, false)
            manager.cacheStorage.preferences.edit(commit = true) {
                remove(packageName)
            }
        }

        // Filter the already-loaded campaigns and reward items in memory.
        val updatedCampaigns = campaignsData.campaigns?.filter { it.appId !in rewardedPackageNames }
        // A null campaign list stays null in the live data rather than becoming empty.
        repository.storage.campaignsLiveData.value = updatedCampaigns

        val pendingRewards = rewardApps.filter { it.packageName !in rewardedPackageNames }

        // When every reward app was rewarded, the stored reward items are left untouched.
        if (pendingRewards.isNotEmpty()) {
            val pendingPackageNames = pendingRewards.map { it.packageName }.toSet()
            // The reported totals are stored with the usage totals, so a later init reports only
            // the time played since.
            manager.cacheStorage.saveAppInfos(manager.pendingTasks.orEmpty()
                .filter { it.packageName in pendingPackageNames }.onEach { it.reportedTime = it.totalTime })
            val storedRewardItems = repository.storage.rewardItems

            // 1. Stored items that are not among the pending ones
            val mainRemaining = storedRewardItems?.filter { it.packageName !in pendingPackageNames } ?: emptyList()

            // 2. Map pending items, merging them with their stored counterparts
            val storedRewardItemsMap = storedRewardItems?.associateBy { it.packageName } ?: emptyMap()

            // A pending item with a stored counterpart is rebuilt with its own levels followed by
            // the stored ones; e.g. pending [L1] with stored [L2] gives [L1, L2].
            val pendingUpdated = pendingRewards.map { filtered ->
                val original = storedRewardItemsMap[filtered.packageName]
                if (original != null) {
                    val updated = AppRewardItem(
                        filtered.campaignId,
                        filtered.packageName,
                        filtered.startTime,
                        filtered.totalTime,
                        filtered.rewardTime,
                        filtered.appName
                    )

                    // Deep copy completedLevels from the filtered item
                    updated.completedLevels = filtered.completedLevels.map { it.copy() }

                    // Copy current segment from the filtered item
                    updated.currentSegment = filtered.currentSegment?.copy()

                    // Append the stored item's levels to the copied ones.
                    updated.completedLevels = updated.completedLevels + original.completedLevels
                    updated
                } else {
                    filtered
                }
            }

            // Pending items come first, then stored items not pending; rewarded items that were
            // stored stay in this list.
            repository.storage.rewardItems = pendingUpdated + mainRemaining
        }

        Log.d("[AppsPrize] ", "track reward filter result: ${pendingRewards.size}")

        onComplete()
    }
}
