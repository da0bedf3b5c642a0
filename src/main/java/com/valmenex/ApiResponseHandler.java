/*
 * Handles the results of the offer wall's network calls as RxJava consumers, and the int type
 * picks both the endpoint and whether the incoming object is a response or an error. Even types
 * take an ApiResponse and treat code 0 as success, while odd types and any unlisted type take a
 * Throwable, print it and report it with the request params as Gson JSON. Success branches write
 * settings into the shared SdkSession singleton and reach the view mostly behind hasView().
 * Registration (type 0) starts a chain: it subscribes the config call with types 10 and 11, and a
 * successful config subscribes the translation call with types 14 and 15.
 */
package com.valmenex;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import net.youmi.overseas.android.YoumiOffersWallSdk;
import net.youmi.overseas.android.mvp.model.ConfigEntity;
import net.youmi.overseas.android.mvp.model.LocalStepEntity;
import net.youmi.overseas.android.mvp.model.SdkRegisterEntity;
import net.youmi.overseas.android.mvp.model.TaskListEntity;
import net.youmi.overseas.android.mvp.model.TaskRecordListEntity;
import net.youmi.overseas.android.mvp.model.TranslateEntity;

import offerwall.sdk.core.internal.SdkSession;
import offerwall.sdk.core.internal.base.BasePresenter;
import offerwall.sdk.internal.core.data.local.LocalStore;
import offerwall.sdk.core.internal.model.ApiResponse;
import offerwall.sdk.core.internal.mvp.presenter.OfferWallPresenter;
import offerwall.sdk.core.internal.mvp.view.OfferWallView;
import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;
import offers.wall.sdk.core.network.tracking.EventReportManager;
import offers.wall.sdk.core.network.tracking.EventUploadTask;
import offerwall.sdk.internal.core.util.async.TranslationStore;

/**
 * One instance serves one side of a subscribe call, so each request needs two instances that share
 * the same presenter and params but differ in type.
 */
public final class ApiResponseHandler implements Consumer {
    /**
     * Each endpoint has an even success type and the next odd error type: register 0/1, popup
     * no-reminder 2/3, task records 4/5, /v1/yy 6/7, locale setup 8/9, config 10/11, /v1/p 12/13,
     * translation 14/15, and popup ads 16 with the default branch.
     */
    public final int type;
    public final OfferWallPresenter presenter;
    /**
     * In this class the params are only used to put the failed request into error reports as JSON.
     */
    public final HashMap params;

    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0: {
                OfferWallPresenter presenter = this.presenter;
                HashMap params = this.params;
                ApiResponse response = (ApiResponse) obj;
                // Any nonzero code is reported and shown through showCodeMessage, and none of the
                // setup below runs.
                if (response.getCode() == 0) {
                    // Any failure during setup is only printed, so the steps after it are skipped
                    // and the view is not told.
                    try {
                        SdkRegisterEntity entity = (SdkRegisterEntity) response.getData();
                        SdkSession.getInstance().appId = entity.getAppId();
                        // The sign key from the response is passed through SdkUtils.decryptAes
                        // before it is stored in the session.
                        SdkSession.getInstance().signKey = SdkUtils.decryptAes(entity.getSignKey());
                        SdkSession.getInstance().token = entity.getToken();
                        // A user id of 0 counts as absent, and then userId and newUser keep
                        // whatever values SdkSession already holds.
                        if (entity.getUserId() != 0L) {
                            SdkSession.getInstance().userId = String.valueOf(entity.getUserId());
                            // newUser is true only when the flag equals 1, so 0, 2 or any other
                            // value gives false.
                            SdkSession.getInstance().newUser = entity.getIsNewUser() == 1;
                        }
                        SdkUtils.scheduleUploadWork(YoumiOffersWallSdk.getApp());
                        LocalStore.init();
                        EventReportManager uploader = EventReportManager.getInstance();
                        EventUploadTask uploadTask = new EventUploadTask(uploader);
                        // Queues the event upload task on the report manager's own executor rather
                        // than running it on this thread.
                        uploader.executor.execute(uploadTask);
                        presenter.loadAid();
                        HashMap configParams = SdkUtils.buildSignedParams(null);
                        // The config request gets its own freshly signed params, and its result
                        // goes to the 10/11 pair. Assigning presenter.subscription overwrites the
                        // reference stored by any earlier call.
                        presenter.subscription = SdkUtils.getApiService().fetchConfig(configParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiResponseHandler(presenter, configParams, 10), new ApiResponseHandler(presenter, configParams, 11));
                        presenter.loadSdkInfo();
                        presenter.reportInstalledPackages();
                        presenter.loadFirstPage();
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                } else {
                    // The error text is built from the response code and message by
                    // formatErrorMessage.
                    presenter.reportError("/v1/sdk_register", new Gson().toJson(params), BasePresenter.formatErrorMessage(response.getCode(), response.getMessage()));
                    // The view is touched only while the presenter still has one, so a late result
                    // after the view is gone is only reported.
                    if (presenter.hasView()) {
                        ((OfferWallView) presenter.view).showCodeMessage(response.getCode(), response.getMessage());
                    }
                }
                return;
            }
            case 1: {
                Throwable th = (Throwable) obj;
                BasePresenter presenter = this.presenter;
                th.printStackTrace();
                // A failed registration, unlike a rejected one, shows the network error dialog
                // instead of the server's code and message.
                presenter.reportError("/v1/sdk_register", new Gson().toJson(this.params), th.getMessage());
                if (presenter.hasView()) {
                    ((OfferWallView) presenter.view).showNetErrDialog();
                }
                return;
            }
            case 2: {
                ApiResponse response = (ApiResponse) obj;
                BasePresenter presenter = this.presenter;
                // Only a nonzero code needs handling here, because a success triggers nothing.
                if (response.getCode() != 0) {
                    presenter.reportError("/v1/popup_ads/no_reminder", new Gson().toJson(this.params), BasePresenter.formatErrorMessage(response.getCode(), response.getMessage()));
                }
                return;
            }
            case 3: {
                Throwable th = (Throwable) obj;
                BasePresenter presenter = this.presenter;
                th.printStackTrace();
                presenter.reportError("/v1/popup_ads/no_reminder", new Gson().toJson(this.params), th.getMessage());
                return;
            }
            case 4: {
                ApiResponse response = (ApiResponse) obj;
                BasePresenter presenter = this.presenter;
                if (response.getCode() == 0) {
                    // On success the entries of the TaskRecordListEntity are handed to the view.
                    if (presenter.hasView()) {
                        ((OfferWallView) presenter.view).showTaskItems(((TaskRecordListEntity) response.getData()).getTaskEntityList());
                    }
                } else {
                    // On a nonzero code the failure is reported and the view is put back into its
                    // refreshing state.
                    presenter.reportError("/v1/task_records", new Gson().toJson(this.params), BasePresenter.formatErrorMessage(response.getCode(), response.getMessage()));
                    if (presenter.hasView()) {
                        ((OfferWallView) presenter.view).showRefreshing();
                    }
                }
                return;
            }
            case 5: {
                Throwable th = (Throwable) obj;
                BasePresenter presenter = this.presenter;
                th.printStackTrace();
                // A thrown error for task records is only reported, and the view is not touched.
                presenter.reportError("/v1/task_records", new Gson().toJson(this.params), th.getMessage());
                return;
            }
            case 6: {
                ApiResponse response = (ApiResponse) obj;
                BasePresenter presenter = this.presenter;
                if (response.getCode() != 0) {
                    presenter.reportError("/v1/yy", new Gson().toJson(this.params), BasePresenter.formatErrorMessage(response.getCode(), response.getMessage()));
                }
                return;
            }
            case 7: {
                Throwable th = (Throwable) obj;
                BasePresenter presenter = this.presenter;
                th.printStackTrace();
                presenter.reportError("/v1/yy", new Gson().toJson(this.params), th.getMessage());
                // Unlike a nonzero code in case 6, a thrown error here also shows the network
                // error dialog.
                if (presenter.hasView()) {
                    ((OfferWallView) presenter.view).showNetErrDialog();
                }
                return;
            }
            case 8: {
                BasePresenter presenter = this.presenter;
                HashMap params = this.params;
                ApiResponse response = (ApiResponse) obj;
                if (response.getCode() == 0) {
                    LocalStepEntity entity = (LocalStepEntity) response.getData();
                    // The currency name goes into the shared session so that it can be read
                    // outside this handler.
                    SdkSession.getInstance().currencyName = entity.getCurrencyName();
                    // The single-form currency name is read but not stored
                    SdkSession.getInstance();
                    entity.getCurrencyNameSingle();
                    // openWithBrowser is true only for the value 1.
                    SdkSession.getInstance().openWithBrowser = entity.getOpenWithBrowser() == 1;
                    if (presenter.hasView()) {
                        OfferWallView view = (OfferWallView) presenter.view;
                        ((LocalStepEntity) response.getData()).getCurrencyName();
                        // The view is told to apply the locale, then it receives the customer
                        // service and user agreement URLs from the same entity.
                        view.onSetLocale();
                        ((OfferWallView) presenter.view).setCustomerServiceUrl(((LocalStepEntity) response.getData()).getCustomerServiceUrl());
                        ((OfferWallView) presenter.view).setUserAgreementUrl(((LocalStepEntity) response.getData()).getUserAgreementUrl());
                    }
                } else {
                    presenter.reportError("/v1/locale_setup", new Gson().toJson(params), BasePresenter.formatErrorMessage(response.getCode(), response.getMessage()));
                    if (presenter.hasView()) {
                        ((OfferWallView) presenter.view).showErrorCode(response.getCode());
                    }
                }
                return;
            }
            case 9: {
                Throwable th = (Throwable) obj;
                BasePresenter presenter = this.presenter;
                th.printStackTrace();
                presenter.reportError("/v1/locale_setup", new Gson().toJson(this.params), th.getMessage());
                if (presenter.hasView()) {
                    ((OfferWallView) presenter.view).showNetErrDialog();
                }
                return;
            }
            case 10: {
                OfferWallPresenter presenter = this.presenter;
                HashMap params = this.params;
                ApiResponse response = (ApiResponse) obj;
                if (response.getCode() == 0) {
                    // Both the session flags and the translation request sit inside this check, so
                    // a config that arrives with no view attached is dropped entirely.
                    if (presenter.hasView()) {
                        // Each switch is stored as true only when its value is exactly 1, for
                        // example isCheckVpn 1 gives true and 0 or 2 give false.
                        SdkSession.getInstance().checkVpn = ((ConfigEntity) response.getData()).getIsCheckVpn() == 1;
                        SdkSession.getInstance().checkProxy = ((ConfigEntity) response.getData()).getIsCheckProxy() == 1;
                        SdkSession.getInstance().newUserGuidePopup = ((ConfigEntity) response.getData()).getNewUserGuidePopup();
                        SdkSession.getInstance().clientCallback = ((ConfigEntity) response.getData()).getClientCallback() == 1;
                        ((OfferWallView) presenter.view).showConfig((ConfigEntity) response.getData());
                        HashMap translateParams = SdkUtils.buildSignedParams(null);
                        // The translation request is chained only after a successful config and
                        // gets its own signed params and the 14/15 pair, replacing the config
                        // subscription in presenter.subscription.
                        presenter.subscription = SdkUtils.getApiService().fetchTranslate(translateParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiResponseHandler(presenter, translateParams, 14), new ApiResponseHandler(presenter, translateParams, 15));
                    }
                } else {
                    presenter.reportError("/v1/config", new Gson().toJson(params), BasePresenter.formatErrorMessage(response.getCode(), response.getMessage()));
                    if (presenter.hasView()) {
                        ((OfferWallView) presenter.view).hideRefreshing();
                    }
                }
                return;
            }
            case 11: {
                Throwable th = (Throwable) obj;
                BasePresenter presenter = this.presenter;
                th.printStackTrace();
                presenter.reportError("/v1/config", new Gson().toJson(this.params), th.getMessage());
                return;
            }
            case 12: {
                ApiResponse response = (ApiResponse) obj;
                BasePresenter presenter = this.presenter;
                if (response.getCode() != 0) {
                    presenter.reportError("/v1/p", new Gson().toJson(this.params), BasePresenter.formatErrorMessage(response.getCode(), response.getMessage()));
                }
                return;
            }
            case 13: {
                Throwable th = (Throwable) obj;
                BasePresenter presenter = this.presenter;
                th.printStackTrace();
                presenter.reportError("/v1/p", new Gson().toJson(this.params), th.getMessage());
                return;
            }
            case 14: {
                BasePresenter presenter = this.presenter;
                HashMap params = this.params;
                ApiResponse response = (ApiResponse) obj;
                if (response.getCode() == 0) {
                    SdkSession.getInstance().locale = ((TranslateEntity) response.getData()).getLocale();
                    TranslationStore store = TranslationStore.instance;
                    TranslateEntity entity = (TranslateEntity) response.getData();
                    // The translations are handed to the store's executor only when the entity is
                    // non-null, but the view receives the entity in both cases.
                    if (entity != null) {
                        // Hands the translations to the store's executor
                        ActionRunnable task = new ActionRunnable(entity, 19);
                        store.executor.execute(task);
                    }
                    ((OfferWallView) presenter.view).showTranslations((TranslateEntity) response.getData());
                } else {
                    ((OfferWallView) presenter.view).showRetryButton();
                    presenter.reportError("/v1/lang", new Gson().toJson(params), BasePresenter.formatErrorMessage(response.getCode(), response.getMessage()));
                }
                return;
            }
            case 15: {
                Throwable th = (Throwable) obj;
                BasePresenter presenter = this.presenter;
                th.printStackTrace();
                presenter.reportError("/v1/lang", new Gson().toJson(this.params), th.getMessage());
                return;
            }
            case 16: {
                ApiResponse response = (ApiResponse) obj;
                BasePresenter presenter = this.presenter;
                if (response.getCode() == 0) {
                    // A success with null data changes nothing on the view.
                    if (response.getData() != null && presenter.hasView()) {
                        ((OfferWallView) presenter.view).showTaskList((TaskListEntity) response.getData());
                    }
                } else {
                    // Code -6001 is left out of error reporting, but like every other nonzero code
                    // it still makes the view check network and proxy.
                    if (response.getCode() != -6001) {
                        presenter.reportError("/v1/popup_ads", new Gson().toJson(this.params), BasePresenter.formatErrorMessage(response.getCode(), response.getMessage()));
                    }
                    if (presenter.hasView()) {
                        ((OfferWallView) presenter.view).checkNetworkAndProxy();
                    }
                }
                return;
            }
            // Covers type 17 and every other value not listed above, reporting them as popup ads
            // errors.
            default: {
                Throwable th = (Throwable) obj;
                BasePresenter presenter = this.presenter;
                th.printStackTrace();
                presenter.reportError("/v1/popup_ads", new Gson().toJson(this.params), th.getMessage());
                if (presenter.hasView()) {
                    ((OfferWallView) presenter.view).showNetErrDialog();
                }
                return;
            }
        }
    }

    /**
     * type is not validated, and any value outside 0 to 16 lands in the default error branch.
     */
    public ApiResponseHandler(OfferWallPresenter presenter, HashMap params, int type) {
        this.type = type;
        this.presenter = presenter;
        this.params = params;
    }
}
