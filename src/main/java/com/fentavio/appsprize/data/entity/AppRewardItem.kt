/*
 * Records an app's usage times for one campaign. AppCampaign.fillRewardItem fills in its name,
 * current level and completed levels.
 */
package com.fentavio.appsprize.data.entity

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Keep
@Serializable
data class AppRewardItem(
     @SerialName("campaign_id") val campaignId: Int,
     @SerialName("package_name") val packageName: String,
     @SerialName("start_time_ts") val startTime: Long,
     @SerialName("total_time") val totalTime: Long,
     @SerialName("reward_time") val rewardTime: Long,
     @SerialName("app_name") var appName: String = "",
) {
     /**
      * Kept out of the constructor, so equality and copy() ignore it, but it is still serialized.
      */
     @SerialName("completed_levels") var completedLevels: List<RewardConfig> = emptyList()

     /**
      * Not serialized; it stays null until filled, and for a campaign without levels.
      */
     @Transient var currentSegment: RewardConfig? = null


}
