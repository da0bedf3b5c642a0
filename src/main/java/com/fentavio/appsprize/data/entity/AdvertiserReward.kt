/*
 * Reward terms read from JSON: a level plus total_time and total_points integers.
 */
package com.fentavio.appsprize.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdvertiserReward(
    val level: Int,
    @SerialName("total_time") val totalTime: Int,
    @SerialName("total_points") val totalPoints: Int
)
