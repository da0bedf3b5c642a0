/*
 * Reads the packages preference store as a map from each key to its Boolean value, with any
 * non-Boolean value read as false.
 */
package com.fentavio.appsprize.data.storage

import android.content.Context

@Suppress("unused")
internal class BooleanPrefsStorage(context: Context): PreferencesStorage(context, AppsPrizeConstants.PrefStoreName.PACKAGES) {

    internal fun loadBooleanPrefs(): Map<String, Boolean>? {
        return preferences.all?.mapValues { x -> x.value as? Boolean ?: false}
    }

}
