package com.solvarex.reward.mgamer.network;

import android.os.Handler;
import android.os.Looper;

import com.solvarex.reward.mgamer.ApplicationController;
import com.solvarex.reward.mgamer.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WebApisClient {
    /** The backend's address; null means the app setting api_base_url. */
    public static String baseUrl;
    /**
     * One client is shared by every Retrofit instance, so they share its connection pool. Slow
     * replies may take up to 60 seconds to read.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build();

    /**
     * A new Retrofit is built on each call, so a change to baseUrl applies from the next request.
     * The URL must end in "/", or Retrofit's builder throws.
     */
    public static Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl != null ? baseUrl : ApplicationController.instance.getString(R.string.api_base_url))
                .client(client)
                // replies are handled on the main thread, as Retrofit does on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
