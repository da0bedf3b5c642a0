/*
 * Sends analytics data through a Retrofit service and suspends the calling coroutine until the
 * enqueued call reports back. Each send wraps its callback in RetryCallback, and the inner
 * callback resumes with a JobResult naming the event. One shared instance is exposed through
 * getInstance.
 */
package com.alvarel.caterpillar.analytics

import com.google.gson.JsonObject
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AnalyticsApi(private val retrofitClient: RetrofitServiceProvider) : SignalRemote {

    /**
     * The path value is the reversed MD5 of the request JSON, and the body is its double base64
     * encoding, sent as text/plain.
     */
    override suspend fun sendSignal(eventName: String, signal: AppendBatchRequestV0): JobResult =
        suspendCancellableCoroutine { cont ->
            // Send the signal to the backend
            retrofitClient.createHoneyCombService()
                .postSignal(
                    signal.reverseEncodedJson(),
                    signal.encodeSignal().toRequestBody("text/plain".toMediaType())
                )
                .enqueue(RetryCallback(EventCallback(cont, eventName)))
        }

    /**
     * The encrypted text is wrapped in a JSON object under the key payload, and
     * ContinuationCallback turns non-2xx replies into Failure.
     */
    override suspend fun sendEventPayload(appKey: String, eventName: String, request: AppendBatchRequest): JobResult =
        suspendCancellableCoroutine { cont ->
            val (postUrl, encrypted) = PayloadEncryptor.encrypt(appKey, request.toJsonString())
            retrofitClient.createHoneyCombService()
                .postEvent(
                    postUrl, appKey,
                    JsonObject().apply { addProperty("payload", encrypted) }
                        .toString()
                        .toRequestBody("text/plain".toMediaType())
                )
                .enqueue(RetryCallback(ContinuationCallback(cont, eventName)))
        }

    class EventCallback(
        private val continuation: CancellableContinuation<JobResult>,
        private val eventName: String
    ) : Callback<Void> {
        /**
         * Any HTTP response resumes with Success, whatever its status code, and only onFailure
         * yields Failure.
         */
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            continuation.resume(JobResult.Success(eventName))
        }

        override fun onFailure(call: Call<Void>, t: Throwable) {
            continuation.resume(JobResult.Failure(eventName))
        }
    }

    companion object ApiFactory {
        /**
         * This is built once when the companion is initialized, so every getInstance call returns
         * the same object.
         */
        private val instance: AnalyticsApi = AnalyticsApi(RetrofitServiceProvider())

        fun getInstance(): AnalyticsApi {
            return instance
        }
    }

}
