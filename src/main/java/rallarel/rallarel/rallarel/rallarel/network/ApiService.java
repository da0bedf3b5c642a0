package rallarel.rallarel.rallarel.rallarel.network;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import net.youmi.overseas.android.mvp.model.ConfigEntity;
import net.youmi.overseas.android.mvp.model.ErrorRecordEntity;
import net.youmi.overseas.android.mvp.model.EventRecordEntity;
import net.youmi.overseas.android.mvp.model.GetAdSuccessEntity;
import net.youmi.overseas.android.mvp.model.LocalStepEntity;
import net.youmi.overseas.android.mvp.model.SdkRegisterEntity;
import net.youmi.overseas.android.mvp.model.TaskDetailEntity;
import net.youmi.overseas.android.mvp.model.TaskListEntity;
import net.youmi.overseas.android.mvp.model.TaskRecordListEntity;
import net.youmi.overseas.android.mvp.model.TranslateEntity;

import offerwall.sdk.core.internal.model.ApiResponse;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The offer wall's server API.
 */
public interface ApiService {
    /**
     * Paths are relative and resolved against the client's base URL. A leading slash would drop
     * any base path. Form endpoints send each map entry as a URL-encoded field.
     */
    @FormUrlEncoded
    @POST("v1/sdk_register")
    Observable<ApiResponse<SdkRegisterEntity>> postInitData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v1/config")
    Observable<ApiResponse<ConfigEntity>> fetchConfig(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v1/lang")
    Observable<ApiResponse<TranslateEntity>> fetchTranslate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v1/locale_setup")
    Observable<ApiResponse<LocalStepEntity>> getAid(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v1/yy")
    Observable<ApiResponse<Object>> getSdkInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v1/p")
    Observable<ApiResponse<Object>> reportInstalledPackages(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v1/task_records")
    Observable<ApiResponse<TaskRecordListEntity>> getOffers(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v1/ads")
    Observable<ApiResponse<TaskListEntity>> getOfferPage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v1/popup_ads")
    Observable<ApiResponse<TaskListEntity>> getSettings(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v1/popup_ads/no_reminder")
    Observable<ApiResponse<Object>> notRecommendUnfinishedTasks(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v1/ads/detail")
    Observable<ApiResponse<TaskDetailEntity>> getTask(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v1/ads/steps/start")
    Observable<ApiResponse<Object>> getTaskStep(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v1/ad/success")
    Observable<ApiResponse<GetAdSuccessEntity>> reportInstalledApps(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v1/dev/snap")
    Observable<ApiResponse<Object>> reportSensorData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v1/dev/check")
    Observable<ApiResponse<Object>> postCheckResult(@FieldMap Map<String, String> params);

    /**
     * RunTimeReporter sends only oid and step_id here, besides the signed fields.
     */
    @FormUrlEncoded
    @POST("v1/ads/steps/complete")
    Observable<ApiResponse<Object>> postInstallStep(@FieldMap Map<String, String> params);

    /**
     * These three send their argument as the request body instead of form fields, so they take no
     * parameter map.
     */
    @POST("v1/errors")
    Observable<ApiResponse<Object>> recordError(@Body ErrorRecordEntity record);

    @POST("v1/events")
    Observable<ApiResponse<Object>> postEvents(@Body ArrayList<EventRecordEntity> events);

    @POST("v1/crashes")
    Observable<ApiResponse<Object>> uploadCrashes(@Body ArrayList<String> crashes);
}
