/*
 * Stores each AppUsageInfo as its own JSON string in the default preference store, keyed by its
 * packageName, and rebuilds the list by decoding every String value found there. Each entry is
 * encoded or decoded inside its own try block. A bad entry is therefore logged and skipped, and
 * the rest are still processed.
 */
package com.fentavio.appsprize.data.storage

import android.content.Context
import com.fentavio.appsprize.data.entity.AppUsageInfo
import com.fentavio.appsprize.util.AppLogger
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Suppress("unused")
internal class AppInfoStorage(context: Context): PreferencesStorage(context) {

    private val json: Json by lazy(JsonOptionsInstanceLambda.instance)

    internal fun saveAppInfos(infos: List<AppUsageInfo>) {
        for (appInfo in infos) {
            try {
                val appInfoString = json.encodeToString(appInfo)
                // A later info with the same packageName overwrites the earlier one, so the store
                // holds at most one entry per package.
                putValue(appInfo.packageName, true, appInfoString)
            } catch (e: Exception) {
                AppLogger.log("AppInfo-Serialization exception: ${e.localizedMessage}")
            }
        }
    }

    internal fun loadAppInfos(): MutableList<AppUsageInfo>? {
        // Values that are not Strings map to null and are skipped below, and an empty store yields
        // an empty list.
        return preferences.all?.mapValues { x -> x.value as? String }?.run {
            val appUsageInfos = mutableListOf<AppUsageInfo>()
            this.forEach { item ->
                item.value?.let {
                    try {
                        val appInfo = json.decodeFromString<AppUsageInfo>(it)
                        appUsageInfos.add(appInfo)
                    } catch (e: Exception) {
                        AppLogger.log("AppInfo-Deserialization exception: ${e.localizedMessage ?: String()}")
                    }
                }
            }
            appUsageInfos
        }
    }

}
