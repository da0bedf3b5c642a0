/*
 * RxJava consumer for one package list request. Mode 0 handles the ApiResponse emitted on success
 * and any other mode handles the error. Both modes share the request's path and payload, so a
 * retry can resend them unchanged.
 */
package com.valmenex;

import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

import offerwall.sdk.core.internal.model.ApiResponse;
import offers.wall.sdk.core.network.tracking.InstallTracker;
import offerwall.sdk.internal.core.network.upload.PackageListUploadTask;

public final class RequestResultConsumer implements Consumer<Object> {
    public final int mode;
    public final InstallTracker client;
    public final String path, payload;

    @Override
    public final void accept(Object value) {
        switch (mode) {
            case 0: {
                ApiResponse result = (ApiResponse) value;
                InstallTracker instance = InstallTracker.INSTANCE;
                // TextUtils.isEmpty is true for both null and "", so the upload task is queued
                // only when both strings have content.
                if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(payload)) {
                    PackageListUploadTask uploadTask = new PackageListUploadTask(client, path, payload);
                    client.executor.execute(uploadTask);
                }
                // Disposing and clearing the subscription ends this request; the subscription must
                // still be set here, or dispose throws NullPointerException.
                client.subscription.dispose();
                client.subscription = null;
                break;
            }
            default: {
                Throwable throwable = (Throwable) value;
                InstallTracker instance = InstallTracker.INSTANCE;
                throwable.printStackTrace();
                // retry a timed-out request at most twice
                if (throwable instanceof SocketTimeoutException) {
                    // retryCount lives on the client, so it counts across attempts: 0 becomes 1
                    // and resends, 1 becomes 2 and resends, and 2 stops. Errors other than a
                    // timeout are never retried.
                    int retryCount = client.retryCount;
                    if (retryCount < 2) {
                        retryCount++;
                        client.retryCount = retryCount;
                        client.uploadPackageList(path, payload);
                    }
                }
                break;
            }
        }
    }

    public RequestResultConsumer(InstallTracker client, String path, String payload, int mode) {
        this.mode = mode;
        this.client = client;
        this.path = path;
        this.payload = payload;
    }
}
