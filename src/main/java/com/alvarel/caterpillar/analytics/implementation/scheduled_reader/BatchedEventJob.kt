package com.alvarel.caterpillar.analytics.implementation.scheduled_reader

import com.alvarel.caterpillar.analytics.AnalyticsApi
import com.alvarel.caterpillar.analytics.AppendBatchRequest
import com.alvarel.caterpillar.analytics.Batch
import com.alvarel.caterpillar.analytics.BatchedEventDao
import com.alvarel.caterpillar.analytics.BatchedEventRecord
import com.alvarel.caterpillar.analytics.HoneycombSignal
import com.alvarel.caterpillar.analytics.JobResult
import com.alvarel.caterpillar.analytics.SessionInfo
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken

/**
 * Sends one stored batch with the session's device, geo and app sections; a sent batch is deleted,
 * a failed one stays stored as FAILED with its retry count raised.
 */
class BatchedEventJob(
    private val record: BatchedEventRecord,
    private val dao: BatchedEventDao,
    private val sessionInfo: SessionInfo,
    private val api: AnalyticsApi,
) : Batch {
    override suspend fun run(): JobResult {
        // The payload must be a JSON array of HoneycombSignal. A parse error throws out of run and
        // leaves the row unchanged.
        val events: List<HoneycombSignal> =
            // Whole numbers in the params are read back as Long, not Double, so 250 stays 250
            GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                .fromJson(record.payload, object : TypeToken<List<HoneycombSignal>>() {}.type)
        // The row id serves as the batch id and in the event name, e.g. row 42 is sent as
        // batch_42.
        val request = AppendBatchRequest(
            record.id.toString(), events, sessionInfo.deviceLog, sessionInfo.geoLog, sessionInfo.appInfo
        )
        val result = api.sendEventPayload(record.appKey ?: "", "batch_${record.id}", request)
        if (result is JobResult.Success) {
            dao.delete(record)
        } else {
            // The row is kept for the next sync. Only its status, retry count and update time
            // change.
            dao.update(
                record.copy(
                    status = BatchedEventRecord.Status.FAILED,
                    retryCount = record.retryCount + 1,
                    updatedAt = System.currentTimeMillis()
                )
            )
        }
        return result
    }
}
