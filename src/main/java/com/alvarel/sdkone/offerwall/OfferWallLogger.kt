package com.alvarel.sdkone.offerwall

import android.util.Log

/**
 * The tag is the prefix plus the owner's simple class name, e.g. OfferWall:InitRepository.
 */
internal fun tag(owner: Any): String = "OfferWall:" + owner.javaClass.simpleName

object OfferWallLogger {
    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
