/*
 * An RxJava Consumer for either outcome of an event report request: kind 0 takes the ApiResponse,
 * and any other kind takes the Throwable. Both outcomes share the reporter, and on failure they
 * share the list of sent items, which is serialized to JSON as the report body.
 */
package com.valmenex;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import offerwall.sdk.core.internal.SdkSession;
import offerwall.sdk.core.internal.model.ApiResponse;
import offers.wall.sdk.core.network.tracking.EventReportManager;
import offers.wall.sdk.core.network.tracking.DeleteEventDataTask;
import offers.wall.sdk.core.network.tracking.ErrorReporter;

// Handles the result of an app run time report: runs the cleanup task on success, reports the error otherwise
public final class ResponseConsumer implements Consumer {
    public final int kind;
    public final EventReportManager handler;
    public final ArrayList requestList;

    public ResponseConsumer(EventReportManager errorReporter, ArrayList arrayList, int kind) {
        this.kind = kind;

        this.handler = errorReporter;
        this.requestList = arrayList;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ErrorReporter errorReporter = this.handler;
                ArrayList arrayList = this.requestList;
                ApiResponse responseObject = (ApiResponse) obj;

                // getClass() on a null reporter throws NullPointerException before any work is
                // done.
                errorReporter.getClass();

                // Only response code 0 counts as success. For example, a code of 500 goes to the
                // else branch and is reported along with the server message.
                if (responseObject.getCode() == 0) {
                    String s = SdkSession.getInstance().userId;

                    // Stored event data is deleted on the reporter's executor, and only when a
                    // user id exists; a null or empty id skips the deletion.
                    if (!TextUtils.isEmpty(s)) {
                        errorReporter.executor.execute(new DeleteEventDataTask(s));
                    }
                    // The subscription is disposed and then cleared after success, so it must be
                    // non-null here. Neither failure path disposes it.
                    errorReporter.subscription.dispose();

                    errorReporter.subscription = null;
                } else {
                    // The whole request list is serialized so the error report carries exactly
                    // what was sent.
                    String json = new Gson().toJson(arrayList);
                    errorReporter.reportError(json, "errCode = " + responseObject.getCode() + "，msg = " + responseObject.getMessage());

                    Log.e("youmiOffersWall", "Report app run time error: " + responseObject.getCode());
                }
                return;
            default:
                Throwable throwable = (Throwable) obj;
                errorReporter = this.handler;

                // Same early null check as the success path.
                errorReporter.getClass();
                throwable.printStackTrace();

                String json2 = new Gson().toJson(this.requestList);
                // Uses the throwable's message, which may be null, as the reason text.
                errorReporter.reportError(json2, throwable.getMessage());
        }
    }

}
