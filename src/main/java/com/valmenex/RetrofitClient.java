package com.valmenex;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {
    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        String baseUrl = ValmeNex.getInstance().getBaseUrl();
        // Rebuilt whenever the configured base URL differs, for example after ValmeNex.baseUrl
        // changes.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            // Callbacks are delivered on the main thread.
            retrofit = new Retrofit.Builder().baseUrl(baseUrl).callbackExecutor(new Handler(Looper.getMainLooper())::post).addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }
}
