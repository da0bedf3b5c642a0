package com.valmenex;

import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import net.youmi.overseas.android.mvp.model.TaskListEntity;

import offerwall.sdk.core.internal.base.ym_finally;
import offerwall.sdk.core.internal.mvp.presenter.rallarel_2;
import rallarel.rallarel.rallarel.rallarel.ym_finally.ym_else;

/**
 * Handles the task list request: kind 0 takes the result wrapper, anything else an error
 * Throwable.
 */
public final class TaskListConsumer implements Consumer {
    public final int kind;
    public final rallarel_2 presenter;
    public final HashMap params;

    public TaskListConsumer(rallarel_2 presenter, HashMap hashMap, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.params = hashMap;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                ym_else result = (ym_else) obj;
                ym_finally presenter = this.presenter;
                presenter.getClass();
                // A code of 0 is success; the list is shown only if non-empty and the presenter
                // check passes.
                if (result.b() == 0) {
                    if (result.a() != null && !((TaskListEntity) result.a()).getTaskEntityList().isEmpty() && presenter.e()) {
                        ((rallarel.rallarel.rallarel.rallarel.ym_final.rallarel.ym_else) presenter.a).showTaskListSuccess(((TaskListEntity) result.a()).getTaskEntityList());
                    }
                    return;
                }
                // Non-zero codes are logged with the request path and serialised params before the
                // view is told.
                presenter.d("/v1/ads", new Gson().toJson(this.params), ym_finally.b(result.b(), result.c()));
                if (presenter.e()) {
                    ((rallarel.rallarel.rallarel.rallarel.ym_final.rallarel.ym_else) presenter.a).showTaskListError(result.b(), result.c());
                    return;
                }
                return;
            }
            default: {
                Throwable e = (Throwable) obj;
                ym_finally presenter2 = this.presenter;
                presenter2.getClass();
                Log.e("youmiOffersWall", "[RxJava Error:] " + e.getMessage());
                // Errors are logged under the same path so both failure paths report alike.
                presenter2.d("/v1/ads", new Gson().toJson(this.params), e.getMessage());
                e.printStackTrace();
                // The error dialog shows only when the presenter check passes; otherwise the error
                // is only logged.
                if (presenter2.e()) {
                    ((rallarel.rallarel.rallarel.rallarel.ym_final.rallarel.ym_else) presenter2.a).showNetErrDialog();
                    return;
                }
                return;
            }
        }
    }
}
