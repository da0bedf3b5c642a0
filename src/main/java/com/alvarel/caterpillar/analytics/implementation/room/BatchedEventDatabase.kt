package com.alvarel.caterpillar.analytics.implementation.room

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.alvarel.caterpillar.analytics.BatchedEventDao
import com.alvarel.caterpillar.analytics.BatchedEventRecord

/** The batched_events table, holding the batches that wait to be sent. */
class BatchedEventDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context, "batched_events.db", null, 1), BatchedEventDao {

    /**
     * Version 1 schema. The AUTOINCREMENT id also sets the send order, since pending sorts by it.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE batched_events (id INTEGER PRIMARY KEY AUTOINCREMENT, app_key TEXT, payload TEXT NOT NULL, " +
                "status INTEGER NOT NULL, created_at INTEGER NOT NULL, updated_at INTEGER NOT NULL, " +
                "retry_count INTEGER NOT NULL DEFAULT 0)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun batchedEventDao(): BatchedEventDao = this

    /**
     * Row values shared by insert and update. The id is left out, so insert gets a new id and
     * update keeps the row it matches.
     */
    private fun values(record: BatchedEventRecord) = ContentValues().apply {
        put("app_key", record.appKey)
        put("payload", record.payload)
        put("status", BatchedEventRecord.Converters.statusToInt(record.status))
        put("created_at", record.createdAt)
        put("updated_at", record.updatedAt)
        put("retry_count", record.retryCount)
    }

    /**
     * Every DAO call locks this single instance, so the sync worker and batch storing never
     * interleave their writes.
     */
    @Synchronized
    override fun insert(record: BatchedEventRecord): Long = writableDatabase.insert("batched_events", null, values(record))

    /** Batches not yet sent, oldest first. */
    @Synchronized
    override fun pending(): List<BatchedEventRecord> =
        readableDatabase.rawQuery(
            "SELECT app_key, payload, status, created_at, updated_at, retry_count, id FROM batched_events WHERE status != ? ORDER BY id",
            arrayOf(BatchedEventRecord.Converters.statusToInt(BatchedEventRecord.Status.CLAIMED).toString())
        ).use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map {
                // Column indexes follow the SELECT list, with id at column 6 as the last argument.
                // Every status except CLAIMED counts as pending, so FAILED rows are read again on
                // each run.
                BatchedEventRecord(
                    it.getString(0), it.getString(1), BatchedEventRecord.Converters.intToStatus(it.getInt(2)),
                    it.getLong(3), it.getLong(4), it.getInt(5), it.getInt(6)
                )
            }.toList()
        }

    @Synchronized
    override fun update(record: BatchedEventRecord) {
        writableDatabase.update("batched_events", values(record), "id = ?", arrayOf(record.id.toString()))
    }

    @Synchronized
    override fun delete(record: BatchedEventRecord) {
        writableDatabase.delete("batched_events", "id = ?", arrayOf(record.id.toString()))
    }

    companion object {
        @Volatile
        private var instance: BatchedEventDatabase? = null

        /**
         * Only the application context is held, so the singleton never keeps an activity alive.
         */
        fun getInstance(context: Context): BatchedEventDatabase = instance ?: synchronized(this) {
            instance ?: BatchedEventDatabase(context.applicationContext).also { instance = it }
        }
    }
}
