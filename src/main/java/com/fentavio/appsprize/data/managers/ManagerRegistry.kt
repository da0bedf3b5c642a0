/*
 * Holds one context and config and creates each storage and usage-stats helper only when it is
 * first read. Some are delegated properties, while others are exposed as Lazy wrappers, so callers
 * read .value and can check isInitialized. pendingTasks starts as null and is a plain mutable
 * field with no synchronization.
 */
package com.fentavio.appsprize.data.managers

import android.content.Context
import com.fentavio.appsprize.config.AppsPrizeConfig
import com.fentavio.appsprize.data.entity.AppUsageInfo
import com.fentavio.appsprize.data.storage.AppCampaignsStorage
import com.fentavio.appsprize.data.storage.AppInfoStorage
import com.fentavio.appsprize.data.storage.BooleanPrefsStorage

class ManagerRegistry(
    internal val context: Context,
    internal val config: AppsPrizeConfig
) {

    internal val cacheStorage: AppInfoStorage by lazy {
        AppInfoStorage(context)
    }

    internal val legacyStorage: Lazy<AppCampaignsStorage> = lazy {
        AppCampaignsStorage(context)
    }

    internal val preferenceStorage: BooleanPrefsStorage by lazy {
        BooleanPrefsStorage(context)
    }

    private val usageStatsLoader: Lazy<UsageStatsLoader> = lazy {
        UsageStatsLoader(context)
    }

    internal val usageStatsHolder: Lazy<UsageStatsHolder> = lazy {
        UsageStatsHolder(context)
    }

    internal var pendingTasks: List<AppUsageInfo>? = null

}
