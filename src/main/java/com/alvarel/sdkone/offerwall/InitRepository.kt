package com.alvarel.sdkone.offerwall

import android.content.Context
import com.alvarel.sdkone.offerwall.models.TrackingData
import com.alvarel.sdkone.offerwall.network.models.InitResponseBody
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.valmenex.SdkLogBridge
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.io.IOException

/** Registers the app key with the offer wall server, which answers with the wall's URL. */
internal class InitRepository(private val context: Context) {
    interface InitCallback {
        fun onSuccess(initResponseBody: InitResponseBody, profileId: String)
        fun onFailed(message: String)
    }

    companion object {
        /** The offer wall server. */
        @JvmField
        var baseUrl = "http://127.0.0.1:8091/sdkone/"
        /**
         * One client is shared by all repositories so calls use one connection pool. BASIC logging
         * writes request and response lines only, no bodies.
         */
        private val client = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor(SdkLogBridge()).setLevel(HttpLoggingInterceptor.Level.BASIC))
            .build()
    }

    /**
     * Posts {app_key, tracking} as JSON. The callback runs on an OkHttp thread, not the main
     * thread.
     */
    fun initialize(sdkAppKey: String, trackingData: TrackingData, callback: InitCallback) {
        val gson = Gson()
        val body = JsonObject().apply {
            addProperty("app_key", sdkAppKey)
            add("tracking", gson.toJsonTree(trackingData))
        }
        val request = Request.Builder().url(baseUrl + "init")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onFailed(e.message ?: "Network error")
            }

            override fun onResponse(call: Call, response: Response) {
                // The body can be read only once; string() reads it here and closes it.
                val text = response.body?.string()
                if (!response.isSuccessful || text == null) {
                    callback.onFailed("Init failed with HTTP ${response.code}")
                    return
                }
                // Malformed JSON is reported as an invalid body instead of throwing out of the
                // callback.
                val init: InitResponseBody? = try {
                    gson.fromJson(text, InitResponseBody::class.java)
                } catch (e: JsonParseException) {
                    null
                }
                // Gson fills fields by reflection and can leave a non-null Kotlin field null when
                // its key is missing, so profileId is checked again.
                val profileId: String? = init?.profileId
                if (init == null || profileId == null) {
                    callback.onFailed("Init failed: invalid response body")
                    return
                }
                callback.onSuccess(init, profileId)
            }
        })
    }
}
