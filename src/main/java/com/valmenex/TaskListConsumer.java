/*
 * Acts as either the success or the error callback of an RxJava request to "/v1/ads", with kind
 * choosing the role: kind 0 receives an ApiResponse and any other kind a Throwable. Both roles
 * report failures through the presenter, with the request params serialized by Gson. They update
 * the attached AdsListView only while presenter.hasView() is true.
 */
package com.valmenex;

import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import net.youmi.overseas.android.mvp.model.TaskListEntity;

import offerwall.sdk.core.internal.base.BasePresenter;
import offerwall.sdk.core.internal.mvp.presenter.InstalledAppsPresenter;
import offerwall.sdk.core.internal.model.ApiResponse;

public final class TaskListConsumer implements Consumer {
    public final int kind;
    public final InstalledAppsPresenter presenter;
    /**
     * Request parameters, used here only to be serialized into error reports.
     */
    public final HashMap params;

    public TaskListConsumer(InstalledAppsPresenter presenter, HashMap hashMap, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.params = hashMap;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                ApiResponse result = (ApiResponse) obj;
                BasePresenter presenter = this.presenter;
                presenter.getClass();
                // Code 0 counts as success; a null or empty task list is ignored, so the view gets
                // neither a success nor an error call.
                if (result.getCode() == 0) {
                    if (result.getData() != null && !((TaskListEntity) result.getData()).getTaskEntityList().isEmpty() && presenter.hasView()) {
                        ((offerwall.sdk.core.internal.mvp.view.AdsListView) presenter.view).showTaskListSuccess(((TaskListEntity) result.getData()).getTaskEntityList());
                    }
                    return;
                }
                // Non-zero codes are reported before the view check, so they are recorded even
                // when no view is attached.
                presenter.reportError("/v1/ads", new Gson().toJson(this.params), BasePresenter.formatErrorMessage(result.getCode(), result.getMessage()));
                if (presenter.hasView()) {
                    ((offerwall.sdk.core.internal.mvp.view.AdsListView) presenter.view).showTaskListError(result.getCode(), result.getMessage());
                    return;
                }
                return;
            }
            default: {
                Throwable e = (Throwable) obj;
                BasePresenter presenter2 = this.presenter;
                presenter2.getClass();
                // Transport or parsing errors arrive here; a null message is logged as "null" and
                // passed to reportError unchanged.
                Log.e("youmiOffersWall", "[RxJava Error:] " + e.getMessage());
                presenter2.reportError("/v1/ads", new Gson().toJson(this.params), e.getMessage());
                e.printStackTrace();
                if (presenter2.hasView()) {
                    ((offerwall.sdk.core.internal.mvp.view.AdsListView) presenter2.view).showNetErrDialog();
                    return;
                }
                return;
            }
        }
    }
}
