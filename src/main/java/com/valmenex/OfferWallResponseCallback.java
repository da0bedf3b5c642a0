/*
 * Handles the server reply to a playtime request. The encrypted body is decrypted with the
 * requesting object's cipher and parsed as a ResponseModel; a status of "1" reloads the offer
 * wall's web view, and any other status shows the server's message. Any exception along the way is
 * caught and printed rather than rethrown.
 */
package com.valmenex;

import com.google.gson.Gson;
import com.valmenex.activity.PlaytimeOfferWallActivity;
import com.valmenex.models.ApiResponse;
import com.valmenex.models.ResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OfferWallResponseCallback implements Callback {
    public final PlaytimeApiRequest owner;

    @Override
    public final void onFailure(Call call, Throwable th) {
        call.isCanceled();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Retrofit returns a null body for an unsuccessful response, so getEncrypt then throws
        // inside the try and control ends in the outer catch.
        ApiResponse apiResponse = (ApiResponse) response.body();
        PlaytimeApiRequest request = this.owner;
        try {
            // Uses the encryptor of the request that started the call, so decryption shares that
            // request's cipher instance.
            ResponseModel responseModel = (ResponseModel) new Gson().fromJson(new String(request.encryptor.decrypt(apiResponse.getEncrypt())), ResponseModel.class);
            String status = responseModel.getStatus();
            PlaytimeOfferWallActivity playtimeOfferWallActivity = request.activity;
            // A null status throws here and is caught below, so neither the reload nor the message
            // happens.
            if (status.equals("1")) {
                if (playtimeOfferWallActivity instanceof PlaytimeOfferWallActivity) {
                    try {
                        // A failure during reload is caught on its own, so it never reaches the
                        // outer handler.
                        playtimeOfferWallActivity.webView.reload();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            OfferWallUtils.showMessage(playtimeOfferWallActivity, responseModel.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OfferWallResponseCallback(PlaytimeApiRequest playtimeApiRequest) {
        this.owner = playtimeApiRequest;
    }
}
