/*
 * Runs the SDK's init and launch lifecycle through one shared instance, moving state from
 * UNINITIALIZED through INITIALIZING to INITIALIZED. initialize fetches tracking data and calls
 * InitRepository inside a main-dispatcher coroutine, then stores the response and profile id that
 * launch later packs into OfferWallConfigData for OfferWallActivity. Events from the UI come back
 * through dispatch into a shared LiveData, where the OfferWallEventObserver attached by launch
 * turns them into listener callbacks. Observers are only added or removed on the main thread, and
 * are posted there when called from another thread. launch must follow a successful initialize,
 * and destroy detaches the current observer and resets state.
 */
package com.alvarel.sdkone.offerwall

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.alvarel.sdkone.offerwall.models.InitState
import com.alvarel.sdkone.offerwall.models.OfferWallConfigData
import com.alvarel.sdkone.offerwall.models.OfferWallEvents
import com.alvarel.sdkone.offerwall.models.OfferWallInitListener
import com.alvarel.sdkone.offerwall.models.OfferWallListener
import com.alvarel.sdkone.offerwall.models.TrackingData
import com.alvarel.sdkone.offerwall.models.errors.InitError
import com.alvarel.sdkone.offerwall.network.models.InitResponseBody
import com.alvarel.sdkone.offerwall.ui.OfferWallActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class OfferWallImpl : OfferWallApi {

    /**
     * Set by every initialize call that gets past the key and state checks, and read by launch for
     * the app key and fullscreen flag.
     */
    private lateinit var offerWallConfig: OfferWallConfig
    /**
     * Assigned only in onSuccess, before state becomes INITIALIZED, so launch never reads it
     * uninitialized once its state check passes.
     */
    private lateinit var profileId: String
    private lateinit var initResponse: InitResponseBody
    /**
     * Stays empty until the init coroutine replaces it, and launch passes on whatever value is
     * current.
     */
    private var trackingData: TrackingData = TrackingData()
    /**
     * Created on the first initialize and reused by later ones, so repeated inits share one
     * main-dispatcher scope.
     */
    private var scope: CoroutineScope? = null
    /**
     * Holds the observer attached by the most recent launch, which destroy or the next launch
     * removes from eventsLiveData.
     */
    private lateinit var offerWallEventsObserver: OfferWallEventObserver
    override var state = InitState.UNINITIALIZED

    companion object {
        var instance = OfferWallImpl()

        /**
         * A var because launch swaps in a fresh LiveData, and dispatch always writes to whichever
         * one is current.
         */
        var eventsLiveData = MutableLiveData<OfferWallEvents>()
        val walletBalance = MutableLiveData<Double>()

        /**
         * Each event is set on the main thread, so every one reaches the observer.
         */
        fun dispatch(event: OfferWallEvents) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                eventsLiveData.value = event
            } else {
                Handler(Looper.getMainLooper()).post {
                    eventsLiveData.value = event
                }
            }
        }
    }

    override fun destroy() {
        state = InitState.UNINITIALIZED
        // If launch has never run there is no observer to remove, and state has already been
        // reset.
        if (!::offerWallEventsObserver.isInitialized) {
            return
        }
        // LiveData requires removeObserver to run on the main thread, so the call is made directly
        // or posted there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            eventsLiveData.removeObserver(offerWallEventsObserver)
        } else {
            Handler(Looper.getMainLooper()).post {
                eventsLiveData.removeObserver(offerWallEventsObserver)
            }
        }
    }

    override fun updateWalletBalance(walletBalance: Double) {
        // postValue can be called from any thread, but if several balances are posted before the
        // main thread runs, observers see only the last one.
        OfferWallImpl.walletBalance.postValue(walletBalance)
    }

    override fun initialize(
        offerWallConfig: OfferWallConfig,
        listener: OfferWallInitListener?,
    ) {

        OfferWallLogger.info(tag(this), "SDK Init called")

        // A second call made while a request is in flight returns without invoking its listener,
        // so that caller gets no callback.
        if(state == InitState.INITIALIZING){
            OfferWallLogger.debug(tag(this), "Offerwall SDK is already initializing")
            return
        }

        val appKey = offerWallConfig.sdkAppKey;

        // This runs before the INITIALIZED shortcut, so a null or empty key fails even when the
        // SDK is already initialized.
        if (appKey.isNullOrEmpty()) {
            OfferWallLogger.error(tag(this), "App key should not be empty.")
            listener?.onInitFailed(InitError("App key should not be empty."))
            return
        }

        // Reports success at once from the stored response, and the newly passed config is not
        // applied.
        if (state == InitState.INITIALIZED) {
            OfferWallLogger.debug(tag(this), "Offer Wall SDK is already initialized.")
            listener?.onInitSuccess();
            return;
        }

        // Set before the coroutine starts, so any initialize call made meanwhile stops at the
        // INITIALIZING guard.
        state = InitState.INITIALIZING;

        val start = System.currentTimeMillis()
        Analytics.logEvent("sdk_init_called")

        this.offerWallConfig = offerWallConfig
        scope = scope ?: CoroutineScope(
            Dispatchers.Main
        )
        BitmapLoader.setBackgroundBitmap(offerWallConfig.loaderBackgroundBitmap)
        BitmapLoader.setForegroundBitmap(offerWallConfig.loaderForegroundBitmap)
        scope?.launch {
            // Tracking data is fetched first because the init request below sends it.
            trackingData = TrackingDataProvider.fetchTrackingData(uniqueId = offerWallConfig.uniqueId, offerWallConfig.context)

            InitRepository(offerWallConfig.context).initialize(
                sdkAppKey = offerWallConfig.sdkAppKey!!,
                trackingData,
                object : InitRepository.InitCallback {
                    override fun onSuccess(
                        initResponseBody: InitResponseBody,
                        profileId: String,
                    ) {
                        this@OfferWallImpl.initResponse = initResponseBody;
                        this@OfferWallImpl.profileId = profileId;
                        // Set only after both fields above are stored, so passing launch's state
                        // check means they exist.
                        state = InitState.INITIALIZED;
                        // This code does not fix which thread the callback runs on, so the
                        // listener call is moved to the main thread when needed.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            listener?.onInitSuccess()
                        } else {
                            Handler(Looper.getMainLooper()).post {
                                listener?.onInitSuccess()
                            }
                        }
                        OfferWallLogger.debug(tag(this), "Offer Wall SDK initialized successfully.")

                        // Milliseconds since initialize began; for example, a start of 1000 and
                        // completion at 1350 logs "350".
                        val latency = System.currentTimeMillis() - start;
                        Analytics.logEvent("sdk_init_complete", bundleOf(
                            "latency" to latency.toString(),
                            "is_success" to true,
                            "is_debug" to initResponse.isSandbox
                        ))
                    }

                    override fun onFailed(message: String) {
                        // Going back to UNINITIALIZED instead of a failed state lets the next
                        // initialize retry the whole request.
                        state = InitState.UNINITIALIZED;
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            listener?.onInitFailed(InitError(message))
                        } else {
                            Handler(Looper.getMainLooper()).post {
                                listener?.onInitFailed(InitError(message))
                            }
                        }

                        Analytics.logEvent("sdk_init_complete", bundleOf(
                            "latency" to System.currentTimeMillis() - start,
                            "is_success" to false,
                            "cause" to message
                        ))
                        OfferWallLogger.info(tag(this), "SDK Init failed : $message")
                    }
                },
            )
        }
    }

    override fun launch(activity: Activity, listener: OfferWallListener?) {
        OfferWallLogger.info(tag(this), "Offerwall launch called")

        // Covers both UNINITIALIZED and INITIALIZING, so a launch made during init fails through
        // listener.onFailed.
        if (state != InitState.INITIALIZED) {
            OfferWallLogger.error(
                tag(this),
                "Offer Wall SDK must be initialized before the offer wall can be launched.",
            )
            listener?.onFailed(
                "Offer Wall SDK must be initialized before the offer wall can be launched.",
            )
            return
        }
        val start = System.currentTimeMillis()
        Analytics.logEvent("offerwall_open")

        OfferWallActivity.start(
            activity,
            OfferWallConfigData(
                initResponse.offerwallURL,
                offerWallConfig.sdkAppKey ?: "",
                profileId,
                initResponse.appConfig,
                trackingData,
                offerWallConfig.isFullscreen,
                initResponse.isSandbox
            ),
            start
        )

        // Applies from the second launch onward. LiveData hands a new observer its last stored
        // value at once, so observing the old instance would replay the previous session's last
        // event, such as Closed.
        if (this::offerWallEventsObserver.isInitialized) {
            // Captured in locals so a posted removal still targets the old pair after the fields
            // are reassigned below.
            val oldLiveData = eventsLiveData
            val oldObserver = offerWallEventsObserver
            if (Looper.myLooper() == Looper.getMainLooper()) {
                oldLiveData.removeObserver(oldObserver)
            } else {
                Handler(Looper.getMainLooper()).post {
                    oldLiveData.removeObserver(oldObserver)
                }
            }
            eventsLiveData = MutableLiveData()
        }
        // observeForever keeps the observer active regardless of any lifecycle until destroy or
        // the next launch removes it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            offerWallEventsObserver = OfferWallEventObserver(this, listener)
            eventsLiveData.observeForever(offerWallEventsObserver)
        } else {
            Handler(Looper.getMainLooper()).post{
                offerWallEventsObserver = OfferWallEventObserver(this, listener)
                eventsLiveData.observeForever(offerWallEventsObserver)
            }
        }
    }

    /**
     * Binds the listener from one launch call; owner is used only for the log tag.
     */
    private class OfferWallEventObserver(
        val owner: OfferWallImpl,
        val listener: OfferWallListener?,
    ) :
        Observer<OfferWallEvents> {
        override fun onChanged(event: OfferWallEvents) {
            // Closed and Failed also log analytics, OfferStarted is only logged, and any other
            // event type is ignored.
            when (event) {
                OfferWallEvents.Closed -> {
                    OfferWallLogger.debug(tag(owner), "OfferWall closed.")
                    listener?.onOfferWallClosed()
                    Analytics.logEvent("offerwall_close")
                }

                is OfferWallEvents.Failed -> {
                    OfferWallLogger.error(
                        tag(owner),
                        "OfferWall SDK failed. Error message: ${event.message}.",
                    )
                    listener?.onFailed(event.message)
                    Analytics.logEvent("offerwall_failed", bundleOf(
                        "cause" to event.message
                    ))
                }

                is OfferWallEvents.OfferStarted -> {
                    OfferWallLogger.info(tag(owner), "OfferWall offer ${event.offerId} initiated.")
                }

                is OfferWallEvents.RewardClaimed -> {
                    OfferWallLogger.debug(
                        tag(owner),
                        "OfferWall reward claimed. Reward: ${event.reward.amount} ${event.reward.currency}",
                    )
                    listener?.onRewardClaimed(event.reward)
                }

                OfferWallEvents.Showed -> {
                    OfferWallLogger.debug(tag(owner), "OfferWall showed.")
                    listener?.onOfferWallShowed()
                }

                else -> {}
            }
        }
    }
}
