/*
 * RxJava consumer for one task record list request. Mode 0 handles the response and any other mode
 * handles the error; both keep the request params so they can be included in error reports.
 */
package com.valmenex;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import net.youmi.overseas.android.mvp.model.TaskRecordListEntity;

import offerwall.sdk.core.internal.base.BasePresenter;
import offerwall.sdk.core.internal.mvp.presenter.TaskRecordPresenter;
import offerwall.sdk.core.internal.mvp.view.TaskRecordView;
import offerwall.sdk.core.internal.model.ApiResponse;

public final class TaskRecordListConsumer implements Consumer<Object> {
    public final int mode;
    public final TaskRecordPresenter presenter;
    /**
     * params is kept by reference and serialized to JSON only when an error is reported, so
     * changes made to the map after construction appear in the report.
     */
    public final HashMap params;

    @Override
    public final void accept(Object value) {
        BasePresenter presenter = this.presenter;
        switch (mode) {
            case 0: {
                ApiResponse result = (ApiResponse) value;
                // Code 0 counts as success, and the list is shown only while a view is attached to
                // the presenter.
                if (result.getCode() == 0) {
                    if (presenter.hasView()) {
                        ((TaskRecordView) presenter.view).showTaskRecordListSuccess(((TaskRecordListEntity) result.getData()).getTaskEntityList());
                    }
                } else {
                    // Any nonzero code is reported with the endpoint path, the params as JSON and
                    // a message formatted from the code and text, and then the code goes to the
                    // view if one is attached.
                    presenter.reportError("/v1/task_records", new Gson().toJson(params), BasePresenter.formatErrorMessage(result.getCode(), result.getMessage()));
                    if (presenter.hasView()) {
                        ((TaskRecordView) presenter.view).showTaskRecordListError(result.getCode());
                    }
                }
                return;
            }
            default: {
                // Transport errors are reported with the throwable's message, which can be null,
                // and unlike a bad response code they never reach the view.
                Throwable throwable = (Throwable) value;
                throwable.printStackTrace();
                presenter.reportError("/v1/task_records", new Gson().toJson(params), throwable.getMessage());
                return;
            }
        }
    }

    public TaskRecordListConsumer(TaskRecordPresenter presenter, HashMap params, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.params = params;
    }
}
