/*
 * Retrofit callback that passes each response body to ValmeNex.onPostExecute and reports failed
 * calls to the ValmeNex listener.
 */
package com.valmenex;

import com.valmenex.models.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiCallback implements Callback<ApiResponse> {
    public final ValmeNex ads;

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // Retrofit also calls onResponse for non-2xx codes, and body() is then null, so
        // onPostExecute must accept null.
        ads.onPostExecute(response.body());
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        // A cancelled call also lands in onFailure; the check keeps cancellation silent and allows
        // a null listener.
        if (!call.isCanceled() && ads.listener != null) {
            ads.listener.onInitFailed(t.getMessage());
        }
    }

    public ApiCallback(ValmeNex ads) {
        this.ads = ads;
    }
}
