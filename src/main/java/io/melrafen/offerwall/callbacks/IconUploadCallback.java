package io.melrafen.offerwall.callbacks;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only logs the outcome. Retrofit passes every HTTP status, errors included, to onResponse; only
 * transport or conversion failures reach onFailure.
 */
public final class IconUploadCallback implements Callback<String> {
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        Log.i("melrafen offerwall", "App icon upload: " + response.code());
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Log.e("melrafen offerwall", "App icon upload failed: " + t.getMessage());
    }
}
