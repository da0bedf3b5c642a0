/*
 * Keeps a single AppCampaignsData value as a JSON string under one key in the campaigns preference
 * store and reads it back. Saving encodes through a lazily built Json with coerceInputValues
 * enabled, and logs any failure instead of throwing it. Loading returns null when the key is
 * absent or holds a non-String value.
 */
package com.fentavio.appsprize.data.storage

import android.content.Context
import com.fentavio.appsprize.data.entity.AppCampaignsData
import com.fentavio.appsprize.util.AppLogger
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Suppress("unused")
internal class AppCampaignsStorage(context: Context): PreferencesStorage(context, AppsPrizeConstants.PrefStoreName.CAMPAIGNS) {

    private val json: Json by lazy(JsonOptionsInstanceLambda.instance)

    internal fun saveCampaigns(campaigns: AppCampaignsData) {
        // Save app campaigns into storage
        try {
            val appInfoString = json.encodeToString(campaigns)
            // Passing sync = true makes putValue commit the write before it returns.
            putValue(KEY_CAMPAIGNS, true, appInfoString)
        } catch (e: Exception) {
            AppLogger.log("AppCampaignsData-Serialization exception: ${e.localizedMessage}")
        }
    }

    internal fun loadCampaigns(): AppCampaignsData? {
        // Load app campaigns from storage
        val campaignsString = preferences.all[KEY_CAMPAIGNS] as? String ?: return null
        // Unlike saveCampaigns, this call does not catch decoding exceptions, so they reach the
        // caller.
        return json.decodeFromString<AppCampaignsData>(campaignsString)
    }

    private companion object {
        const val KEY_CAMPAIGNS = "apt_campaigns"
    }
}
