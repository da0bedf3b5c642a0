package com.solvarex.reward.mgamer.network;

import com.solvarex.reward.mgamer.async.models.P_ApisResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The app's backend: every call posts the user token, the request's random number and its payload. */
public interface WebApisInterface {

    /**
     * Fields are sent form-encoded in the POST body, so each name must match the server's form key
     * exactly. Paths have no leading slash and resolve under the base URL's path. A null argument
     * leaves its field out of the body.
     */
    @FormUrlEncoded
    @POST("getHomeData")
    Call<P_ApisResponse> getHomeData(@Field("userToken") String userToken, @Field("random") String random, @Field("details") String details);

    /**
     * Each returned Call can be executed or enqueued only once. Clone it to send the same request
     * again.
     */
    @FormUrlEncoded
    @POST("userLogin")
    Call<P_ApisResponse> userLogin(@Field("userToken") String userToken, @Field("random") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("deleteAccount")
    Call<P_ApisResponse> deleteAccount(@Field("userToken") String userToken, @Field("random") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("getWalletBalance")
    Call<P_ApisResponse> getWalletBalance(@Field("userToken") String userToken, @Field("random") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("saveQuickTask")
    Call<P_ApisResponse> saveQuickTask(@Field("userToken") String userToken, @Field("random") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("getTaskOfferList")
    Call<P_ApisResponse> getTaskOfferList(@Field("userToken") String userToken, @Field("random") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("getTaskDetails")
    Call<P_ApisResponse> getTaskDetails(@Field("userToken") String userToken, @Field("random") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("saveGiveAway")
    Call<P_ApisResponse> saveGiveAway(@Field("userToken") String userToken, @Field("random") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("getPointHistory")
    Call<P_ApisResponse> getPointHistory(@Field("userToken") String userToken, @Field("random") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("getWithdrawalType")
    Call<P_ApisResponse> getWithdrawalType(@Field("userToken") String userToken, @Field("random") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("redeemPoints")
    Call<P_ApisResponse> redeemPoints(@Field("userToken") String userToken, @Field("random") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("getReferData")
    Call<P_ApisResponse> getReferData(@Field("userToken") String userToken, @Field("random") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("getUserProfile")
    Call<P_ApisResponse> getUserProfile(@Field("userToken") String userToken, @Field("random") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("getFAQ")
    Call<P_ApisResponse> getFAQ(@Field("userToken") String userToken, @Field("random") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("contactUs")
    Call<P_ApisResponse> contactUs(@Field("userToken") String userToken, @Field("random") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("getTicketDetails")
    Call<P_ApisResponse> getTicketDetails(@Field("userToken") String userToken, @Field("random") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("validateUpiId")
    Call<P_ApisResponse> validateUpiId(@Field("userToken") String userToken, @Field("random") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("scanAndPay")
    Call<P_ApisResponse> scanAndPay(@Field("userToken") String userToken, @Field("random") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("getPaymentStatus")
    Call<P_ApisResponse> getPaymentStatus(@Field("userToken") String userToken, @Field("random") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("paymentDetails")
    Call<P_ApisResponse> paymentDetails(@Field("userToken") String userToken, @Field("random") String random, @Field("details") String details);

    @FormUrlEncoded
    @POST("getDailyReward")
    Call<P_ApisResponse> getDailyReward(@Field("userToken") String userToken, @Field("random") String random, @Field("details") String details);
}
