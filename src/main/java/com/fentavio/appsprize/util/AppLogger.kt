/*
 * Writes every message at error level under one fixed log tag.
 */
package com.fentavio.appsprize.util

import android.util.Log

object AppLogger {
    fun log(message: String) {
        Log.e("[AppsPrize] ", message)
    }
}
