/*
 * Room entity for a batch of event payloads waiting to be uploaded, with a status, timestamps and
 * a retry count. The status is stored as an integer through the nested converters.
 */
package com.alvarel.caterpillar.analytics

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import androidx.room.TypeConverters

@Entity(tableName = "batched_events")
@TypeConverters(
    BatchedEventRecord.Converters::class
)
data class BatchedEventRecord(
    @ColumnInfo(name = "app_key")
    val appKey: String?,
    val payload: String,
    val status: Status,
    @ColumnInfo(name = "created_at")
    val createdAt: Long,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long,
    @ColumnInfo(name = "retry_count", defaultValue = "0")
    val retryCount: Int,
    @PrimaryKey(autoGenerate = true)
    val id: Int,
) {
    /**
     * New rows start as CREATED with no retries. Id 0 lets Room generate the key on insert, and
     * the two timestamps come from separate clock reads.
     */
    constructor(appKey: String?, payload: String) : this(
        appKey,
        payload,
        Status.CREATED,
        java.lang.System.currentTimeMillis(),
        java.lang.System.currentTimeMillis(),
        0, 0
    )

    /**
     * Statuses are stored by ordinal (CREATED 0, FAILED 1, CLAIMED 2), so reordering the constants
     * changes what saved rows mean. New ones go at the end.
     */
    enum class Status {
        CREATED,
        FAILED,
        CLAIMED
    }

    object Converters {
        @TypeConverter
        @JvmStatic
        fun statusToInt(status: Status): Int {
            return status.ordinal
        }

        @TypeConverter
        @JvmStatic
        fun intToStatus(status: Int): Status {
            // A stored number outside 0 to 2 throws ArrayIndexOutOfBoundsException.
            return Status.values()[status]
        }
    }
}
