/*
 * Sends HTTP requests through one lazily started Volley queue and provides the Json instance that
 * the response handlers decode with. sendRequest wraps the caller's body and headers in a
 * JsonObjectRequest subclass. Both Volley listeners are MultiCallback instances around the same
 * onResult, built with different integer arguments. Each request is queued with no retries and no
 * caching.
 */
package com.fentavio.appsprize.data.managers

import android.content.Context
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache
import com.fentavio.appsprize.config.AppsPrizeConfig
import com.valmenex.MultiCallback
import kotlinx.serialization.json.Json

class NetworkManager(
    private val appContext: Context,
    private val config: AppsPrizeConfig
) {

    private val volleyQueue: Lazy<RequestQueue> = lazy { 
        // Not Volley.newRequestQueue(appContext): under Robolectric it fails with NoClassDefFoundError,
        // as its branch for old Android names the Apache HTTP client, which android-all lacks. Its
        // disk cache would go unused anyway: every request here is sent with setShouldCache(false).
        RequestQueue(NoCache(), BasicNetwork(HurlStack())).apply { start() }
    }

    /**
     * Built once per manager with JsonConfigurator, so extra fields in server responses don't make
     * decoding fail.
     */
    internal val json: Lazy<Json> = lazy {
        Json(builderAction = JsonConfigurator)
    }

    fun sendRequest(
        endpoint: String,
        method: Int,
        body: String?,
        headers: Map<String, String>?,
        onResult: (Result<String>) -> Unit
    ) {
        // The first call creates and starts the queue; later calls reuse it.
        val volley = volleyQueue.value
        JsonObjectPostRequest(
            method,
            endpoint,
            body,
            headers,
            MultiCallback(2, onResult as (Any?) -> Unit),
            MultiCallback(3, onResult as (Any?) -> Unit)
        ).apply {
            // 10,000 ms initial timeout, 0 retries and backoff multiplier 1, so a slow request
            // fails after a single attempt of about 10 seconds.
            retryPolicy = DefaultRetryPolicy(
                10_000,
                0,
                1f
            )
            setShouldCache(false)
            volley.add(this)
        }
    }

    /**
     * The superclass receives null as its JSON payload; the string body is supplied through
     * getBody instead, so it is sent exactly as the caller built it.
     */
    private class JsonObjectPostRequest(
        method: Int,
        url: String,
        private val body: String?,
        private val headers: Map<String, String>?,
        listener: MultiCallback,
        errorListener: MultiCallback
    ) :
        JsonObjectRequest(
            method,
            url,
            null,
            listener,
            errorListener
        ) {
        /**
         * Defaults are put first and caller headers are added afterwards, so a caller key replaces
         * a default; for example, passing "Accept" to "text/plain" overrides application/json.
         */
        override fun getHeaders(): MutableMap<String, String> {
            return hashMapOf(
                "Content-Type" to "application/json",
                "Accept" to "application/json"
            ).apply {
                headers?.let { putAll(it) }
            }
        }

        override fun getBody(): ByteArray {
            // A null body is sent as zero bytes; a non-null one is encoded as UTF-8.
            return body?.toByteArray() ?: ByteArray(0)
        }

    }

}
