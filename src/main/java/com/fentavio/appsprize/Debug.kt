package com.fentavio.appsprize

import android.util.Log

/**
 * All SDK debug lines share the [AppsPrize] tag.
 */
internal fun println_debug(message: String) {
    Log.d("[AppsPrize] ", message)
}
