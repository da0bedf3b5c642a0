/*
 * Describes one reward tier as a serializable value: level, duration in seconds, points and a
 * currency string, each defaulting to zero or empty so absent JSON fields still decode. Equality
 * and hashing cover all four fields, and millis lazily turns the seconds into milliseconds, e.g.
 * 90 seconds becomes 90000.
 */
package com.fentavio.appsprize.data.entity

import java.util.concurrent.TimeUnit
import kotlinx.serialization.Serializable

@Serializable
data class RewardConfig(
    val level: Int = 0,
    val seconds: Int = 0,
    val points: Int = 0,
    val currency: String = ""
) {
    /**
     * Prints seconds under the label time, not seconds.
     */
    override fun toString(): String =
        "RewardConfig(level=$level, time=$seconds, points=$points, currency=$currency)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardConfig) return false
        if (level != other.level) return false
        if (seconds != other.seconds) return false
        if (points != other.points) return false
        if (currency != other.currency) return false
        return true
    }

    override fun hashCode(): Int {
        var result = level.hashCode()
        result = result * 31 + seconds.hashCode()
        result = result * 31 + points.hashCode()
        result = result * 31 + currency.hashCode()
        return result
    }

    // Reward duration converted from seconds to milliseconds
    val millis by lazy { TimeUnit.SECONDS.toMillis(seconds.toLong()) }
}
