package com.alvarel.sdkone.offerwall

import android.graphics.Bitmap

/** The loader images the offer wall screen shows while its page loads. */
internal object BitmapLoader {
    /**
     * Null means no image. A set value stays until it is replaced and is used by every later
     * screen.
     */
    var background: Bitmap? = null
    var foreground: Bitmap? = null

    fun setBackgroundBitmap(bitmap: Bitmap?) {
        background = bitmap
    }

    fun setForegroundBitmap(bitmap: Bitmap?) {
        foreground = bitmap
    }
}
