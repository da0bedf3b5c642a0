package com.alvarel.sdkone.offerwall.models

import com.alvarel.sdkone.offerwall.models.errors.InitError
import java.io.Serializable

enum class InitState { UNINITIALIZED, INITIALIZING, INITIALIZED }

interface OfferWallInitListener {
    fun onInitSuccess()
    fun onInitFailed(error: InitError)
}

interface OfferWallListener {
    fun onOfferWallShowed()
    fun onOfferWallClosed()
    fun onFailed(message: String)
    fun onRewardClaimed(reward: Reward)
}

data class Reward(val amount: Double, val currency: String)

/**
 * What the screen reports to OfferWallImpl: objects for events without data, data classes for
 * events with data.
 */
sealed class OfferWallEvents {
    object Showed : OfferWallEvents()
    object Closed : OfferWallEvents()
    data class Failed(val message: String) : OfferWallEvents()
    data class OfferStarted(val offerId: String) : OfferWallEvents()
    data class RewardClaimed(val reward: Reward) : OfferWallEvents()
}

/**
 * Serializable because it travels inside OfferWallConfigData in the intent. osVersion holds the
 * SDK_INT number.
 */
data class TrackingData(
    val uniqueId: String? = null,
    val packageName: String? = null,
    val appVersion: String? = null,
    val deviceModel: String? = null,
    val osVersion: Int = 0,
) : Serializable

/** What the offer wall screen needs, handed to it in its intent. */
data class OfferWallConfigData(
    val offerwallURL: String,
    val appKey: String,
    val profileId: String,
    val appConfig: String?,
    val trackingData: TrackingData,
    val isFullscreen: Boolean,
    val isSandbox: Boolean,
) : Serializable
