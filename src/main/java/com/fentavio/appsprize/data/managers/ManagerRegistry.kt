package com.fentavio.appsprize.data.managers

import android.content.Context
import com.fentavio.appsprize.config.AppsPrizeConfig
import com.fentavio.appsprize.data.storage.AppCampaignsStorage
import com.fentavio.appsprize.data.storage.AppInfoStorage
import com.fentavio.appsprize.data.storage.BooleanPrefsStorage

class ManagerRegistry(
    internal val context: Context,
    internal val config: AppsPrizeConfig
) {

    private val cacheStorage: Lazy<AppInfoStorage> = lazy {
        AppInfoStorage(context)
    }

    private val legacyStorage: Lazy<AppCampaignsStorage> = lazy {
        AppCampaignsStorage(context)
    }

    private val preferenceStorage: Lazy<BooleanPrefsStorage> = lazy {
        BooleanPrefsStorage(context)
    }

    private val usageStatsLoader: Lazy<UsageStatsLoader> = lazy {
        UsageStatsLoader(context)
    }

    private val usageStatsHolder: Lazy<UsageStatsHolder> = lazy {
        UsageStatsHolder(context)
    }

    /**
     * Null means no tasks have been set yet, which differs from an empty list.
     */
    internal var pendingTasks: List<AppsPrizeTask>? = null

    /**
     * Storage objects are built lazily on first access and then reused for the life of this
     * registry.
     */
    fun getPreferenceStorage(): BooleanPrefsStorage {
        return preferenceStorage.value
    }

    fun getCacheStorage(): AppInfoStorage {
        return cacheStorage.value
    }

}
