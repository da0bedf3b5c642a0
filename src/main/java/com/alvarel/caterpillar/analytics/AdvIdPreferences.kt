/*
 * Stores an advertising-id string and a first-open flag in a private shared-preferences file
 * behind AdvIdStore; the private constructor leaves Factory.create as the way to build one.
 */
package com.alvarel.caterpillar.analytics

import android.content.Context
import android.content.SharedPreferences

class AdvIdPreferences private constructor(context: Context) : AdvIdStore {
    private val preferences: SharedPreferences = context.getSharedPreferences(
        "hcmb_pref",
        Context.MODE_PRIVATE
    )
    /**
     * One editor serves every setter; apply updates memory at once and writes to disk in the
     * background.
     */
    private val editor: SharedPreferences.Editor = preferences.edit()

    override fun markFirstOpenDone() {
        editor.putBoolean("FIRST_OPEN", false).apply()
    }

    override fun setAdvId(value: String) {
        editor.putString("ADV_ID", value).apply()
    }

    override fun getAdvId(): String {
        return preferences.getString("ADV_ID", "") ?: ""
    }

    override fun isFirstOpen(): Boolean {
        return preferences.getBoolean("FIRST_OPEN", true)
    }

    companion object Factory {
        fun create(context: Context): AdvIdPreferences {
            return AdvIdPreferences(context)
        }
    }
}
