/*
 * One advertised app read from JSON, with its app_id, start_ts timestamp and nested reward terms.
 */
package com.fentavio.appsprize.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdvertiserApp(
    @SerialName("app_id") val appId: String,
    @SerialName("start_ts") val startTimestamp: Long,
    val reward: AdvertiserReward
)
