/*
 * Serializes a list of events to JSON and stores them as one database row keyed by the app key. It
 * then reports success with a random batch id.
 */
package com.alvarel.caterpillar.analytics

import com.google.gson.Gson
import com.alvarel.caterpillar.analytics.implementation.room.BatchedEventDatabase
import java.util.UUID

class DatabaseEventSender(
    private val database: BatchedEventDatabase,
    private val gson: Gson,
    private val appKey: String,
    private val events: List<HoneycombSignal>,
) : Batch {
    override suspend fun run(): JobResult {
        val batchId = UUID.randomUUID().toString()
        // The whole list becomes a single JSON array string, so one row holds every event of the
        // batch.
        val serializedEvents = gson.toJson(events)
        database.batchedEventDao().insert(BatchedEventRecord(appKey, serializedEvents))
        return JobResult.Success(batchId)
    }
}
