package com.fentavio.appsprize.data.storage

import android.content.Context
import android.content.SharedPreferences

@Suppress("unused")
internal open class PreferencesStorage(context: Context, storeName: String = AppsPrizeConstants.PrefStoreName.DEFAULT) {

    internal companion object {

        /**
         * Clear data from SharedPreferences storage
         */
        internal fun clearAll(storage: AppInfoStorage) {
            // Empties the whole default store, not only app info entries, and writes
            // asynchronously.
            with(storage.preferences.edit()) {
                clear()
                apply()
            }
        }
    } // end-companion

    /**
     * The preferences file is opened on first access, not at construction.
     */
    internal val preferences: SharedPreferences by lazy(PreferencesLambda(context, storeName, Context.MODE_PRIVATE))


    /**
     * Writes a value into shared preferences storage with selected key
     * @param key - the key which value should be written into storage
     * @param sync - true = the data will be written synchronously
     * @param value - the value which should be saved into storage under the key
     */
    internal fun putValue(key: String, sync: Boolean, value: Any?) {
        // Only String, Long, Int, Boolean and Float values are written. A null or any other type
        // puts nothing, but the edit is still applied.
        preferences.edit().apply {
            when(value) {
                is String -> putString(key, value)
                is Long -> putLong(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
            }
            apply()
            // With sync set, commit() blocks until the write reaches disk; otherwise the write may
            // finish after this method returns.
            if (sync) {
                commit() // Writes data synchronously
            } else {
                apply() // Writes data asynchronously
            }
        }
    }

}
