/*
 * RxJava error consumer for a report request. It prints the Throwable's stack trace, serialises
 * the captured params map to JSON with Gson, and hands that JSON with the throwable's message to
 * the holder fragment's reportError for the "/v1/dev/snap" path. The mode only selects between two
 * branches that run the same steps.
 */
package com.valmenex;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import offerwall.sdk.core.internal.base.ReportTimer;

public final class ErrorReportConsumer implements Consumer {
    public final int mode;
    public final ReportTimer fragmentHolder;
    public final HashMap params;

    public ErrorReportConsumer(ReportTimer holder, HashMap hashMap, int i) {
        this.mode = i;
        this.fragmentHolder = holder;
        this.params = hashMap;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Whatever the mode, including values other than 0, the same print, serialise and report
        // sequence runs.
        switch (this.mode) {
            case 0: {
                Throwable th = (Throwable) obj;
                int state = ReportTimer.IDLE_STATE;
                th.printStackTrace();
                // A new Gson is built on each call, and the whole params map is serialised as it
                // stands at that moment.
                String json = new Gson().toJson(this.params);
                // getMessage may return null, and that null is passed to reportError as it is.
                String message = th.getMessage();
                this.fragmentHolder.fragment.reportError("/v1/dev/snap", json, message);
                return;
            }
            default: {
                Throwable th = (Throwable) obj;
                int state = ReportTimer.IDLE_STATE;
                th.printStackTrace();
                String json = new Gson().toJson(this.params);
                String message = th.getMessage();
                this.fragmentHolder.fragment.reportError("/v1/dev/snap", json, message);
                return;
            }
        }
    }
}
