package com.alvarel.sdkone.offerwall

import android.app.Activity
import android.content.Context
import com.alvarel.sdkone.offerwall.models.InitState
import com.alvarel.sdkone.offerwall.models.OfferWallInitListener
import com.alvarel.sdkone.offerwall.models.OfferWallListener

object OfferWall {
    internal lateinit var applicationContext: Context

    /**
     * Resolved on first use, so the shared singleton is not read until a method of this object is
     * called.
     */
    private val offerWallImpl: OfferWallApi by lazy { OfferWallImpl.instance }

    /**
     * Initializes OfferWall SDK.
     * @param offerWallConfig configured [OfferWallConfig]
     * @param listener  Listener of SDK initialization result. It can be null
     */
    @JvmStatic
    @JvmOverloads
    fun init(offerWallConfig: OfferWallConfig, listener: OfferWallInitListener? = null) {
        // Stored before initialize runs, so it is set even when initialization is rejected for an
        // empty app key.
        applicationContext = offerWallConfig.context
        offerWallImpl.initialize(offerWallConfig, listener)
    }

    /**
     * Destroy OfferWall. This will clear listener object provided to SDK.
     */
    @JvmStatic
    fun destroy() {
        offerWallImpl.destroy()
    }

    /**
     *  check SDK is initialized or not
     */
    @JvmStatic
    val isSDKInitialized: Boolean
        get() = (offerWallImpl.state == InitState.INITIALIZED)

    /**
     *  check SDK is initializing or not
     */
    @JvmStatic
    val isSDKInitializing: Boolean
        get() = (offerWallImpl.state == InitState.INITIALIZING)

    /**
     * Launches the OfferWall UI.
     * @param activity The parent activity from which you want to launch the UI.
     * @param listener callback related to OfferWall UI events. See [OfferWallListener].
     */
    @JvmStatic
    fun launch(activity: Activity, listener: OfferWallListener?) {
        // Fails through the listener unless init has already completed successfully.
        offerWallImpl.launch(activity, listener)
    }

    /**
     * updateCurrentWalletBalance should be called whenever App's wallet balance is updated.
     * @param walletBalance User's wallet balance
     */
    @JvmStatic
    fun updateCurrentWalletBalance(walletBalance: Double) {
        // Posted to LiveData, so the newest value wins and it may be called from any thread.
        offerWallImpl.updateWalletBalance(walletBalance)
    }
}
