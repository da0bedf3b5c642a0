package com.alvarel.caterpillar.analytics

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitServiceProvider {
    companion object {
        /** The analytics server. */
        @JvmField
        var baseUrl = "http://127.0.0.1:8092/caterpillar/"
    }

    /** One client for every call; only the Retrofit is rebuilt, so a changed baseUrl is used. */
    private val client = OkHttpClient.Builder().build()

    /**
     * Rebuilt on every access, so each created service uses baseUrl as it is at that moment.
     * Retrofit requires baseUrl to end with '/'.
     */
    private val retrofit: Retrofit
        get() = Retrofit
            .Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()

    fun createHoneyCombService(): AnalyticsService = retrofit.create(AnalyticsService::class.java)
}
