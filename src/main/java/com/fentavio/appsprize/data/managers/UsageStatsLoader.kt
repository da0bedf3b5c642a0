/*
 * Obtains the system UsageStatsManager from the given context on the first read of
 * usageStatsManager.value and keeps that instance.
 */
package com.fentavio.appsprize.data.managers

import android.app.usage.UsageStatsManager
import android.content.Context

internal class UsageStatsLoader(context: Context) {

    val usageStatsManager: Lazy<UsageStatsManager> = lazy {
        context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
    }

}
