package com.valmenex;

import com.valmenex.models.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The app-click report expects no answer. */
public final class AppClickCallback implements Callback<ApiResponse> {
    /**
     * Retrofit calls this for error HTTP replies too; only transport failures reach onFailure.
     */
    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        t.printStackTrace();
    }
}
