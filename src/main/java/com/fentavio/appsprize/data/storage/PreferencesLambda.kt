/*
 * Function object that opens the named SharedPreferences with the given mode when invoked;
 * PreferencesStorage passes it to lazy, so the store opens on first use.
 */
package com.fentavio.appsprize.data.storage

import android.content.Context
import android.content.SharedPreferences

internal class PreferencesLambda(private val context: Context, private val name: String, private val mode: Int): () -> SharedPreferences {

    override fun invoke(): SharedPreferences {
        return context.getSharedPreferences(name, mode)
    }

}
