package com.alvarel.caterpillar.analytics

import android.os.Bundle
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import java.util.UUID

/** Id of the sync job, also the name it is enqueued under. */
val WORKER_MAN_UNIQUE_SYNC_JOB_UUID: UUID = UUID.fromString("483eec74-29f4-11ee-be56-0242ac120002")

/**
 * Storage for the batched_events rows; each record is one batch, and its payload holds the batch's
 * signals.
 */
interface BatchedEventDao {
    fun insert(record: BatchedEventRecord): Long
    fun pending(): List<BatchedEventRecord>
    fun update(record: BatchedEventRecord)
    fun delete(record: BatchedEventRecord)
}

interface AdvIdStore {
    fun markFirstOpenDone()
    fun setAdvId(value: String)
    fun getAdvId(): String
    fun isFirstOpen(): Boolean
}

interface ParamMapper {
    fun buildParams(userProps: Bundle, eventProps: Bundle, defaultParams: Bundle): MutableMap<String, Any?>
}

interface SignalSink {
    suspend fun store(name: String, signal: HoneycombSignal)
}

interface SignalRemote {
    suspend fun sendSignal(eventName: String, signal: AppendBatchRequestV0): JobResult
    suspend fun sendEventPayload(appKey: String, eventName: String, request: AppendBatchRequest): JobResult
}

/** One unit of work whose outcome is a JobResult. */
interface Batch {
    suspend fun run(): JobResult
}

/**
 * Runs any Batch through one entry point; the outcome is whatever the batch itself returns.
 */
class EventRecord {
    suspend fun process(batch: Batch): JobResult = batch.run()
}

interface AnalyticsService {
    @POST("signal")
    fun postSignal(@Header("X-Signal-Hash") hash: String, @Body body: RequestBody): Call<Void>

    @POST("events")
    fun postEvent(@Header("X-IV") ivHex: String, @Header("X-App-Key") appKey: String, @Body body: RequestBody): Call<Void>
}

/**
 * Attempts count from 1, and attempt 1 gets the initial delay unshifted. With initialDelayMs 500,
 * attempt 3 and jitter 40, the delay is (500 shl 2) + 40 = 2040 ms.
 */
object RetryBackoff {
    /** Doubles the initial delay with each attempt and adds the jitter. */
    fun delayFor(initialDelayMs: Int, attempt: Int, jitterMs: Long): Long =
        (initialDelayMs.toLong() shl (attempt - 1)) + jitterMs
}
