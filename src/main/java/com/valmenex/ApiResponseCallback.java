/*
 * Handles a Retrofit response whose body carries an encrypted payload: the payload is decrypted
 * with the helper's cipher, turned into a String and parsed as JSON into a ResponseModel, whose
 * status is compared with "1".
 */
package com.valmenex;

import com.google.gson.Gson;
import com.valmenex.models.ApiResponse;
import com.valmenex.models.ResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiResponseCallback implements Callback {
    public final ApiRequestHelper helper;

    public ApiResponseCallback(ApiRequestHelper helper) {
        this.helper = helper;
    }

    public final void onResponse(Call call, Response response) {
        ApiResponse apiResponse = (ApiResponse) response.body();
        ApiRequestHelper helper = this.helper;
        // A null helper throws NullPointerException here, outside the try.
        helper.getClass();
        try {
            // The bytes are decoded with the platform default charset; a null body, a decryption
            // error or malformed JSON all land in the catch, which prints the stack trace.
            String str = new String(helper.cipher.decrypt(apiResponse.getEncrypt()));
            if (((ResponseModel) new Gson().fromJson(str, ResponseModel.class)).getStatus().equals("1")) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onFailure(Call call, Throwable throwable) {
        call.isCanceled();
    }
}
