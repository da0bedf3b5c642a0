/*
 * Handles RxJava results for two offerwall task requests, the step-start call and the task-detail
 * call. The type picks the request and decides whether obj is a response or an error. Types 0 and
 * 2 receive an ApiResponse and treat code 0 as success and any other code as a refusal; type 1 and
 * the default receive a Throwable. Every path other than success first reports the endpoint path,
 * the request params as JSON and an error message to the presenter. Then it tells the view, but
 * only if the presenter still has one.
 */
package com.valmenex;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import net.youmi.overseas.android.mvp.model.TaskDetailEntity;

import offerwall.sdk.core.internal.base.BasePresenter;
import offerwall.sdk.core.internal.mvp.presenter.TaskPresenter;
import offerwall.sdk.core.internal.mvp.view.TaskView;
import offerwall.sdk.core.internal.model.ApiResponse;

public final class StepsResultConsumer implements Consumer {
    public final int type;
    public final TaskPresenter presenter;
    public final HashMap params;

    /**
     * params holds the request body that was sent, and is used here only to be serialised with
     * Gson into error reports.
     */
    public StepsResultConsumer(TaskPresenter taskPresenter, HashMap hashMap, int type) {
        this.type = type;
        this.presenter = taskPresenter;
        this.params = hashMap;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        String str;
        Throwable error;
        int type = this.type;
        HashMap hashMap = this.params;
        TaskPresenter taskPresenter = this.presenter;
        switch (type) {
            case 0:
                ApiResponse apiResponse = (ApiResponse) obj;
                taskPresenter.getClass();
                if (apiResponse.getCode() == 0) {
                    // The view callback is skipped when the presenter has no view, so a success
                    // that arrives without a view has no effect at all.
                    if (taskPresenter.hasView()) {
                        ((TaskView) taskPresenter.view).onTaskStepStarted();
                        return;
                    }
                    return;
                }
                str = "/v1/ads/steps/start";
                // The refusal is reported before the view check, so it is recorded even when no
                // view remains.
                taskPresenter.reportError(str, new Gson().toJson(hashMap), BasePresenter.formatErrorMessage(apiResponse.getCode(), apiResponse.getMessage()));
                if (taskPresenter.hasView()) {
                    ((TaskView) taskPresenter.view).onTaskStepRefused();
                    return;
                }
                return;
            case 1:
                error = (Throwable) obj;
                taskPresenter.getClass();
                // The stack trace is printed, and only getMessage goes into the report, which is
                // null for a Throwable created without a message.
                error.printStackTrace();
                str = "/v1/ads/steps/start";
                taskPresenter.reportError(str, new Gson().toJson(hashMap), error.getMessage());
                if (taskPresenter.hasView()) {
                    TaskView taskDetailView = (TaskView) taskPresenter.view;
                    error.getMessage();
                    taskDetailView.onTaskStepError();
                    return;
                }
                return;
            case 2:
                ApiResponse apiResponse2 = (ApiResponse) obj;
                taskPresenter.getClass();
                if (apiResponse2.getCode() == 0) {
                    if (taskPresenter.hasView()) {
                        ((TaskView) taskPresenter.view).showTaskDetail((TaskDetailEntity) apiResponse2.getData());
                        return;
                    }
                    return;
                }
                taskPresenter.reportError("/v1/ads/detail", new Gson().toJson(hashMap), BasePresenter.formatErrorMessage(apiResponse2.getCode(), apiResponse2.getMessage()));
                if (taskPresenter.hasView()) {
                    ((TaskView) taskPresenter.view).onTaskDetailRefused();
                    return;
                }
                return;
            default:
                error = (Throwable) obj;
                taskPresenter.getClass();
                error.printStackTrace();
                taskPresenter.reportError("/v1/ads/detail", new Gson().toJson(hashMap), error.getMessage());
                // As with the step-start error, the report is sent first and the view is told only
                // if one is still attached.
                if (taskPresenter.hasView()) {
                    TaskView taskDetailView2 = (TaskView) taskPresenter.view;
                    error.getMessage();
                    taskDetailView2.onTaskDetailError();
                    return;
                }
                return;
        }
    }
}
