package com.alvarel.sdkone.offerwall

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import com.alvarel.sdkone.offerwall.models.InitState
import com.alvarel.sdkone.offerwall.models.OfferWallInitListener
import com.alvarel.sdkone.offerwall.models.OfferWallListener

/**
 * What the offer wall offers: initialise, then launch on an activity. state follows how far
 * initialisation has got.
 */
internal interface OfferWallApi {
    var state: InitState
    fun initialize(offerWallConfig: OfferWallConfig, listener: OfferWallInitListener?)
    fun destroy()
    fun launch(activity: Activity, listener: OfferWallListener?)
    fun updateWalletBalance(walletBalance: Double)
}

data class OfferWallConfig @JvmOverloads constructor(
    val context: Context,
    val sdkAppKey: String?,
    val uniqueId: String? = null,
    val isFullscreen: Boolean = false,
    val loaderBackgroundBitmap: Bitmap? = null,
    val loaderForegroundBitmap: Bitmap? = null,
)
