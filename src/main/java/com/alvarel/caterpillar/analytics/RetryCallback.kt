package com.alvarel.caterpillar.analytics

import android.os.Handler
import android.os.Looper
import androidx.annotation.CallSuper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetryCallback<T>(
    private val delegate: Callback<T>,
    private val initialDelayMs: Int = 5_000,
    private val maxRetries: Int = 3
) : Callback<T> {
    private var attempts = 0

    @CallSuper
    override fun onFailure(call: Call<T>, t: Throwable) {
        // Counted across every retry of this callback; after maxRetries failures the delegate gets
        // the last error.
        if (++attempts > maxRetries) {
            delegate.onFailure(call, t)
            return
        }
        // Delay before retrying, with a random jitter of 1000..5000 ms
        val delay = RetryBackoff.delayFor(initialDelayMs, attempts, (Math.random() * 4001 + 1000).toLong())
        // A cloned call is enqueued because a Call runs only once.
        Handler(Looper.getMainLooper()).postDelayed({ call.clone().enqueue(this) }, delay)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        delegate.onResponse(call, response)
    }
}
