package com.alvarel.sdkone.offerwall

import android.app.Activity
import android.os.Looper
import com.alvarel.sdkone.offerwall.models.OfferWallInitListener
import com.alvarel.sdkone.offerwall.models.OfferWallListener
import com.alvarel.sdkone.offerwall.models.Reward
import com.alvarel.sdkone.offerwall.models.errors.InitError
import com.alvarel.sdkone.offerwall.ui.OfferWallActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.alvarel.AlvarelStandIn

@RunWith(RobolectricTestRunner::class)
class OfferWallTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<String>()
    private val listener = object : OfferWallListener {
        override fun onOfferWallShowed() { events += "showed" }
        override fun onOfferWallClosed() { events += "closed" }
        override fun onFailed(message: String) { events += message }
        override fun onRewardClaimed(reward: Reward) { events += "reward ${reward.amount}" }
    }
    private lateinit var server: AlvarelStandIn

    @Before
    fun start() {
        server = AlvarelStandIn("stubs/alvarel/apps.properties")
        InitRepository.baseUrl = server.baseUrl() + "sdkone/"
        // Clears any init left by an earlier test, so each test starts uninitialised.
        OfferWall.destroy()
    }

    @After
    fun stop() = server.server.stop(0)

    private fun init(key: String): String {
        var outcome = ""
        OfferWall.init(OfferWallConfig(activity, key, "user-1"), object : OfferWallInitListener {
            override fun onInitSuccess() { outcome = "ok" }
            override fun onInitFailed(error: InitError) { outcome = error.message }
        })
        // A 10 s limit. On timeout "" is returned, and the caller's assertEquals then fails.
        val end = System.currentTimeMillis() + 10000
        while (outcome.isEmpty() && System.currentTimeMillis() < end) {
            // The init callbacks arrive on the main looper, so it is idled on every pass.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return outcome
    }

    @Test
    fun theWallOpensAfterInitAndItsEventsReachTheListener() {
        assertEquals("ok", init("sdk-demo-key"))
        OfferWall.launch(activity, listener)
        // Robolectric only records the started intent, so the wall activity is built from it by
        // hand.
        val intent = shadowOf(activity).nextStartedActivity
        val wall = Robolectric.buildActivity(OfferWallActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // Each reward reaches the listener separately and in order.
        wall.get().Bridge().run { rewardClaimed(5.0, "coins"); rewardClaimed(2.0, "coins") }
        shadowOf(Looper.getMainLooper()).idle()
        // Destroying the wall is what produces "closed".
        wall.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("showed", "reward 5.0", "reward 2.0", "closed"), events)
    }

    @Test
    fun initWithAnUnknownKeyFailsAndLaunchThenFails() {
        // A key the server does not know gets HTTP 401, and init reports it in this message.
        assertEquals("Init failed with HTTP 401", init("unknown"))
        OfferWall.launch(activity, listener)
        // Launching without a successful init reports through onFailed and starts nothing.
        assertEquals(listOf("Offer Wall SDK must be initialized before the offer wall can be launched."), events)
    }
}
