/*
 * Constructing this object sends an asynchronous app-click API call for the given string; a null
 * or empty string sends nothing.
 */
package com.valmenex;

import com.valmenex.network.ApiInterface;

public final class AppClickReporter {

    public AppClickReporter(String str) {
        if (str != null) {
            try {
                if (str.length() > 0) {
                    // The call is queued, not run here; its result goes to a new AppClickCallback.
                    RetrofitClient.getClient().create(ApiInterface.class).callAppClickApi(str).enqueue(new AppClickCallback());
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
