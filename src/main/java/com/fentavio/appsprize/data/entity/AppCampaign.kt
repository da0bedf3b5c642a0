/*
 * Holds one app campaign decoded from JSON and ties it to the user's reward progress.
 * fillRewardItem walks the ordered reward levels against an AppRewardItem's times. It marks the
 * level in progress and the levels newly passed, then writes them back into that item.
 */
package com.fentavio.appsprize.data.entity

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Keep
@Serializable
data class AppCampaign(
    val id: Int,
    @SerialName("app_id") val appId: String,
    @SerialName("app_name") val appName: String,
    val description: String = "",
    @SerialName("tracking_url") val trackingUrl: String = "",
    @SerialName("icon_image_url") val iconImageUrl: String = "",
    @SerialName("pin") val pinned: Boolean = false,
    @SerialName("reward_config") val rewardConfigs: List<RewardConfig> = emptyList(),
    @SerialName("bg_colors") val bgColors: List<ColorWrapper>? = null,
) {

    /**
     * Declared in the body, so copy() and equality leave it out, yet it is still serialized
     * because it has a backing field; deepCopy sets it by hand.
     */
    @SerialName("is_waiting_install") var waitingInstall: Boolean = false

    /**
     * Not serialized; only fillRewardItem sets it.
     */
    @Transient var rewardItem: AppRewardItem? = null

    // Copies the reward configs; bgColors and rewardItem are not carried over
    fun deepCopy(): AppCampaign {
        val copy = AppCampaign(
            id,
            appId,
            appName,
            description,
            trackingUrl,
            iconImageUrl,
            pinned,
            rewardConfigs.map { it.copy() }
        )
        copy.waitingInstall = waitingInstall
        return copy
    }

    fun fillRewardItem(item: AppRewardItem) {
        rewardItem = item
        val usedTime = item.rewardTime
        val totalSpentTime = item.totalTime


        val timeOfFreshSpentTime = totalSpentTime - usedTime
        var currentLevel = 0L

        // levels reached within the not yet rewarded time span
        val completedLevels = mutableListOf<RewardConfig>()

        rewardConfigs.forEach {
            // A level is current when the time left after the earlier levels is shorter than it.
            // With levels of 10, 20 and 30 and totalTime 25, 25-0 is not below 10, but 25-10=15 is
            // below 20, so the second level is current.
            if (totalSpentTime - currentLevel < it.millis) {
                rewardItem?.currentSegment = it
                rewardItem?.completedLevels = completedLevels
                rewardItem?.appName = appName

                return
            }

            it.millis
            currentLevel += it.millis

            // With rewardTime 20 the fresh span starts at 5, so the first level, ending at 10,
            // counts as completed. A level that ends exactly at totalTime is not added.
            if (timeOfFreshSpentTime <= currentLevel && currentLevel < totalSpentTime) {
                completedLevels.add(it)
            }
        }
        // Reached only when every level is fully completed, so the last level stays current; a
        // campaign without levels has none.
        rewardItem?.currentSegment = rewardConfigs.lastOrNull()
        rewardItem?.completedLevels = completedLevels
        rewardItem?.appName = appName

    }

}
