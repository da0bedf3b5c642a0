package com.alvarel.sdkone.offerwall

import android.content.Context
import android.os.Build
import com.alvarel.sdkone.offerwall.models.TrackingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object TrackingDataProvider {
    /**
     * The package manager lookup runs on IO. versionName can be null, which TrackingData accepts.
     */
    suspend fun fetchTrackingData(uniqueId: String?, context: Context): TrackingData =
        withContext(Dispatchers.IO) {
            TrackingData(
                uniqueId,
                context.packageName,
                context.packageManager.getPackageInfo(context.packageName, 0).versionName,
                Build.MANUFACTURER + " " + Build.MODEL,
                Build.VERSION.SDK_INT,
            )
        }
}
