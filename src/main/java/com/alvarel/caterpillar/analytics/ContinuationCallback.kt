package com.alvarel.caterpillar.analytics

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContinuationCallback(
    private val continuation: CancellableContinuation<JobResult>,
    private val eventName: String
) : Callback<Void> {
    /**
     * A 2xx response resumes with Success; a refused one (4xx/5xx) with Failure, so its batch is kept.
     */
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        continuation.resume(if (response.isSuccessful) JobResult.Success(eventName) else JobResult.Failure(eventName))
    }

    /**
     * Failure carries only the event name; the throwable is dropped.
     */
    override fun onFailure(call: Call<Void>, t: Throwable) {
        continuation.resume(JobResult.Failure(eventName))
    }
}
