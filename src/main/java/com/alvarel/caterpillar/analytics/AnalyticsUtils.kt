/*
 * Gathers device, app and time-zone details into a SessionInfo for a new session. The device id is
 * the advertising id when enabled and obtainable. Otherwise it is a random UUID kept in the store,
 * so the fallback stays the same across launches. A pending advertising-id future is awaited by
 * suspending, not by blocking.
 */
package com.alvarel.caterpillar.analytics

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.ads.identifier.AdvertisingIdClient
import androidx.ads.identifier.AdvertisingIdInfo
import androidx.work.DirectExecutor
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * A UUID is generated and saved only when the stored value is empty. The function then returns
 * what the store holds, so repeated calls give the same id.
 */
fun getOrCreateSessionId(store: AdvIdStore): String {
    if (store.getAdvId().isEmpty()) {
        val sessionId = UUID.randomUUID().toString()
        store.setAdvId(sessionId)
    }
    return store.getAdvId()
}

suspend fun getDeviceInfo(
    context: Context,
    enabled: Boolean,
    store: AdvIdStore
): DeviceLog {
    val id = if (!enabled)
        getOrCreateSessionId(store)
    else try {
        val advIdInfoFuture = AdvertisingIdClient.getAdvertisingIdInfo(context)
        // A finished future is read directly, and get then returns at once or throws its failure
        // into the catch below.
        val advIdInfo = if (advIdInfoFuture.isDone) {
            advIdInfoFuture.get()
        } else {
            awaitAdvertisingId(advIdInfoFuture)
        }
        advIdInfo.id
    } catch (e: Throwable) {
        getOrCreateSessionId(store)
    }
    // For MANUFACTURER "M" and MODEL "X1" this gives "M-X1". SDK level 33 becomes osVersion 33.0.
    val model = Build.MANUFACTURER + "-" + Build.MODEL

    return DeviceLog(
        osVersion = Build.VERSION.SDK_INT.toFloat(),
        dm = model,
        os = Build.VERSION.RELEASE,
        advId = id
    )
}

suspend fun getAppInfo(
    context: Context,
    enabled: Boolean,
    store: AdvIdStore
): SessionInfo {
    val app = context.packageName

    val deviceLog = getDeviceInfo(context, enabled, store)

    val timeZone = TimeZone.getDefault().displayName
    val geo = GeoLog(timezone = timeZone)

    val packageInfo = (context.packageManager.getPackageInfo(
        context.packageName,
        PackageManager.GET_ACTIVITIES
    ))
    // A null versionName is stored as an empty string.
    val appInfo = AppInfo(packageInfo.versionCode, packageInfo.versionName ?: "", context.packageName)

    return SessionInfo.SessionInfoFactory.create(app, deviceLog, geo, appInfo)
}

/**
 * Bridges the future to a coroutine. The listener runs on whichever thread completes the future,
 * and a wrapped failure is unwrapped to its cause.
 */
private suspend fun awaitAdvertisingId(future: ListenableFuture<AdvertisingIdInfo>): AdvertisingIdInfo {
    return suspendCancellableCoroutine { cont ->
        future.addListener({
            try {
                cont.resume(future.get())
            } catch (e: Throwable) {
                // Re-throw the original exception if possible to maintain the original stack
                // trace
                val cause = e.cause ?: e
                if (e is CancellationException) {
                    cont.cancel(cause)
                } else {
                    cont.resumeWithException(cause)
                }
            }
        }, DirectExecutor.INSTANCE)

        cont.invokeOnCancellation {
            // Cancelling the coroutine cancels the lookup without interrupting a thread that is
            // already running it.
            future.cancel(false)
        }
    }
}
