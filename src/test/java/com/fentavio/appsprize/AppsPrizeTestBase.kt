package com.fentavio.appsprize

import android.app.Application
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.fentavio.appsprize.config.AppsPrizeConfig
import com.fentavio.appsprize.data.ApiEndpoints
import com.fentavio.appsprize.data.AppsPrizeData
import com.fentavio.appsprize.data.EndpointConstants
import com.fentavio.appsprize.data.entity.ActivityEventType
import com.fentavio.appsprize.data.entity.AppRewardItem
import com.fentavio.appsprize.data.entity.AppUsageInfo
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager
import standin.appsprize.AdServiceStandIn

/**
 * The file name selects the server's campaigns reply; subclasses pass another file.
 */
abstract class AppsPrizeTestBase(private val campaigns: String = "campaigns.json") {
    lateinit var app: Application
    lateinit var server: AdServiceStandIn
    val config = AppsPrizeConfig.Builder().setToken("t").setAdvertisingId("ad-1").setUserId("user-1").setCountry("IN").build()
    val data: AppsPrizeData get() = AppsPrizeData.getInstance(app)

    val events = mutableListOf<String>()

    @Before
    fun start() {
        app = RuntimeEnvironment.getApplication()
        server = AdServiceStandIn("stubs/appsprize/$campaigns")
        // The endpoints point at the local server before init, which reads them.
        ApiEndpoints.defaultEndpoints = EndpointConstants(server.url("campaigns"), server.url("apps"), server.url("reward"))
        AppsPrize.init(app, config, object : AppsPrizeListener {
            override fun onInitialize() { events += "initialized" }
            override fun onInitializationFailed(message: String) { events += "failed" }
        }, object : AppsPrizeRewardListener {
            // Each rewarded package name is added as its own entry.
            override fun onRewardUpdate(rewards: List<AppRewardItem>) { events += rewards.map { it.packageName } }
        })
    }

    @After
    fun stopServer() = server.stop()

    fun waitFor(condition: () -> Boolean) {
        // A 5 s limit; the final assertTrue fails the test if the condition never holds.
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            // Moves the looper clock on 20 ms each pass so that posted work runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /** The app was started at [startTs], last measured at [lastTs], and played from [resumed] to [paused]. */
    fun played(pkg: String, startTs: Long, lastTs: Long, totalTime: Long, resumed: Long, paused: Long) {
        // Seeds the tracked entry with the given start, last-measure and accumulated times.
        data.rewardTrackManager.cacheStorage.saveAppInfos(listOf(AppUsageInfo(101, pkg, startTs, lastTs, ActivityEventType.None, totalTime)))
        val usm = shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        // Event types 1 and 2 are the UsageEvents resumed and paused events.
        listOf(resumed to 1, paused to 2).forEach { (ts, type) ->
            usm.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(pkg).setTimeStamp(ts).setEventType(type).build())
        }
    }
}
