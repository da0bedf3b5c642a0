package androidx.ads.identifier;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

/**
 * Stand-in for androidx.ads:ads-identifier (not served): hands the lookup on to Play services'
 * AdvertisingIdClient on a background thread.
 */
public final class AdvertisingIdClient {
    public static ListenableFuture<AdvertisingIdInfo> getAdvertisingIdInfo(Context context) {
        ListenableFutureTask<AdvertisingIdInfo> task = ListenableFutureTask.create(() -> new AdvertisingIdInfo(
                com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context).getId()));
        new Thread(task).start();
        return task;
    }
}
