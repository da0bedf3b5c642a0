/*
 * Runs as a task on SerialTaskQueue for the prize data manager. Kind 0 records one campaign as
 * waiting for install, in both cache and legacy storage. Any other kind marks a list of package
 * names in preference storage. Both branches skip all writes and just invoke callback when the
 * manager's config is null. Otherwise they invoke callback after their writes.
 */
package com.valmenex

import com.fentavio.appsprize.data.AppsPrizeData
import com.fentavio.appsprize.data.entity.AppCampaign
import com.fentavio.appsprize.data.entity.AppCampaignsData
import com.fentavio.appsprize.data.entity.AppUsageInfo
import com.fentavio.appsprize.data.entity.ActivityEventType
import com.fentavio.appsprize.data.managers.ByInvertedFlagComparator
import com.fentavio.appsprize.data.managers.SerialTaskQueue

internal class RewardTrackCallback(
    private val manager: AppsPrizeData,
    private val payload: Any,
    private val kind: Int,
) : SerialTaskQueue.Task {
    override fun start(callback: () -> Unit) {
        when (kind) {
            0 -> {
                val campaign = payload as AppCampaign
                if (manager.config == null) {
                    callback.invoke()
                } else {
                    val rewardTrackManager = manager.rewardTrackManager
                    val legacyCampaigns = rewardTrackManager.legacyStorage.value.loadCampaigns()
                    // A missing stored list or null campaigns gives an empty list. The stored
                    // campaigns are sorted with ByInvertedFlagComparator before the current one is
                    // filtered out.
                    val sortedCampaigns = legacyCampaigns?.campaigns
                        ?.sortedWith(ByInvertedFlagComparator<AppCampaign>())
                        .orEmpty()
                    // Drops any stored entry with the same appId, so the campaign is saved once,
                    // after the others. For example, sorted [A, B, C] with campaign B saves [A, C,
                    // B].
                    val remainingCampaigns = sortedCampaigns.filter { other -> other.appId != campaign.appId }
                    // The flag is set on the passed campaign object itself, before it is added to
                    // the saved list.
                    campaign.waitingInstall = true
                    val now = System.currentTimeMillis()
					val cacheStorage = rewardTrackManager.cacheStorage
					// The usage record uses now for both timestamps, with event None and 0 for the
					// last value.
					cacheStorage.saveAppInfos(listOf(
                        AppUsageInfo(
                            campaign.id,
                            campaign.appId,
                            now,
                            now,
                            ActivityEventType.None,
                            0L,
                        ),
                    ))
                    rewardTrackManager.legacyStorage.value.saveCampaigns(AppCampaignsData(remainingCampaigns + campaign))
                    callback.invoke()
                }
            }
            else -> {
                val packages = payload as List<String>
                if (manager.config == null) {
                    callback.invoke()
                } else {
                    val storage = manager.rewardTrackManager.preferenceStorage
                    val existingKeys = storage.loadBooleanPrefs()?.keys ?: emptySet<String>()
                    // Only packages without an existing key are written, each with true; existing
                    // entries keep their stored value. For example, existing keys {a} and packages
                    // [a, b] write only b.
                    packages.filter { (it in existingKeys).not() }.forEach {
                        storage.putValue(it, true, false)
                    }
                    callback.invoke()
                }
            }
        }
    }
}
