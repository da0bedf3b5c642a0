package com.valmenex.network;

import com.valmenex.models.ApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/** Calls of the playtime server; "details" is the hex AES ciphertext of the request JSON. */
public interface ApiInterface {
    /**
     * All three POST calls send the same three form fields, and FormUrlEncoded percent-encodes
     * each value.
     */
    @FormUrlEncoded
    @POST("initSdk")
    Call<ApiResponse> initSdk(@Field("userId") String userId, @Field("random") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("syncOffers")
    Call<ApiResponse> syncOffers(@Field("userId") String userId, @Field("random") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("saveWebPlaytime")
    Call<ApiResponse> saveWebPlaytime(@Field("userId") String userId, @Field("random") String random, @Field("details") String details);

    /**
     * The url is resolved against the base URL, and an absolute one replaces it; unlike the POST
     * calls, this sends no form fields.
     */
    @GET
    Call<ApiResponse> callAppClickApi(@Url String url);
}
