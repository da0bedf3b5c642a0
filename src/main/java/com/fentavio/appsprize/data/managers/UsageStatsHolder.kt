/*
 * Wraps the system UsageStatsManager, fetched from the context only when usageStatsManager.value
 * is first read and then reused.
 */
package com.fentavio.appsprize.data.managers

import android.app.usage.UsageStatsManager
import android.content.Context

internal class UsageStatsHolder(private val context: Context) {

    val usageStatsManager: Lazy<UsageStatsManager> = lazy {
        context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
    }

}
