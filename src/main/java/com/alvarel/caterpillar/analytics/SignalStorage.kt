package com.alvarel.caterpillar.analytics

import android.content.Context
import com.alvarel.caterpillar.analytics.implementation.room.AnalyticsDatabase

/**
 * Provides a local storage implementation to store it in local database for later use
 * @param databaseWrap the implementation of database wrapper
 */
class SignalStorage(private val databaseWrap: AnalyticsDatabase) : SignalSink {

    /**
     * Buffers [signal] locally
     *
     * @param name name of the event
     * @param signal the signal object
     */
    override suspend fun store(name: String, signal: HoneycombSignal) {
        // Persists the signal under the event name; nothing is sent over the network here.
        databaseWrap.insert(name, signal)
    }

    companion object StorageFactory {
        /**
         * Creates the [SignalStorage] instance with a [context]
         *
         * @param context Used to instantiate [Room] database
         * @return the created storage
         */
        fun create(context: Context): SignalStorage {
            // Storage is backed by the shared database returned by AnalyticsDatabase.getDatabase
            // for this context.
            return SignalStorage(AnalyticsDatabase.getDatabase(context))
        }
    }
}
