package com.alvarel.caterpillar.analytics.implementation.room

import android.content.Context
import com.alvarel.caterpillar.analytics.DatabaseEventSender
import com.alvarel.caterpillar.analytics.EventBatcher
import com.alvarel.caterpillar.analytics.HoneycombSignal
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Collects signals into batches (10 events or 3 s) and stores each batch as one row of
 * batched_events.
 */
class AnalyticsDatabase private constructor(private val database: BatchedEventDatabase) {
    private val batcher = EventBatcher()
    private val gson = Gson()
    @Volatile
    private var appKey = ""

    init {
        // This collector runs for the life of the process. Each batch the batcher emits becomes
        // one stored row through DatabaseEventSender.
        CoroutineScope(Dispatchers.IO).launch {
            batcher.batches.collect { DatabaseEventSender(database, gson, appKey, it).run() }
        }
    }

    suspend fun insert(appKey: String, signal: HoneycombSignal) {
        // A batch is stored under whichever app key was last passed here when the batch is
        // written.
        this.appKey = appKey
        batcher.enqueue(signal)
    }

    companion object {
        @Volatile
        private var instance: AnalyticsDatabase? = null

        /**
         * Double-checked: the volatile read skips the lock once the instance exists.
         */
        fun getDatabase(context: Context): AnalyticsDatabase = instance ?: synchronized(this) {
            instance ?: AnalyticsDatabase(BatchedEventDatabase.getInstance(context)).also { instance = it }
        }
    }
}
