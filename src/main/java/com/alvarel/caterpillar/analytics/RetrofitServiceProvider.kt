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

    private val retrofit: Retrofit
        get() = Retrofit
            .Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient.Builder().build())
            .build()

    fun createHoneyCombService(): AnalyticsService = retrofit.create(AnalyticsService::class.java)
}
