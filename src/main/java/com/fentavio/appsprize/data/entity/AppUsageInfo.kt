/*
 * Serializable usage record for one package: start and last-aggregation timestamps, last event
 * type, total time, and reported time, which defaults to 0 when absent.
 */
package com.fentavio.appsprize.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
internal class AppUsageInfo(
    @SerialName("id") val id: Int,
    @SerialName("package_name") val packageName: String,
    @SerialName("start_ts") val startTs: Long,
    @SerialName("last_aggregation_ts") var lastAggregationTs: Long,
    @SerialName("last_event_type") var lastEventType: ActivityEventType,
    @SerialName("total_time") var totalTime: Long,
    @SerialName("reported_time") var reportedTime: Long = 0,
) {
    /**
     * Transient, so the parent and child links are never encoded and come back null after
     * decoding.
     */
    @Transient
    var children: List<AppUsageInfo>? = null
    @Transient
    var parent: AppUsageInfo? = null
}
