/*
 * Robolectric tests of the AppsPrize data layer, built on AppsPrizeTestBase's data, server,
 * events, played and waitFor. They check what initialisation loads and reports, how play time is
 * counted, the fallback to stored campaigns when the server is down, blocking through the install
 * receiver, and the install id. Results arrive asynchronously, so each check first polls with
 * waitFor.
 */
package com.fentavio.appsprize.data

import android.util.Base64
import com.fentavio.appsprize.AppsPrize
import com.fentavio.appsprize.AppsPrizeInstallReceiver
import com.fentavio.appsprize.AppsPrizeTestBase
import com.fentavio.appsprize.data.entity.ActivityEventType
import com.fentavio.appsprize.data.entity.AppCampaign
import com.fentavio.appsprize.data.entity.AppCampaignsData
import com.fentavio.appsprize.data.entity.AppRewardItem
import com.fentavio.appsprize.util.InstallIdProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppsPrizeDataTest : AppsPrizeTestBase() {

    /**
     * The LiveData value is cast without a check; null means no campaigns have been published yet.
     */
    @Suppress("UNCHECKED_CAST")
    private fun campaigns() = data.storage.campaignsLiveData.value as List<AppCampaign>?

    @Test
    fun serverCallsLoadAppIdsAndCampaignsAndReportPlayTimeLevels() {
        val now = System.currentTimeMillis()
        // The expected total of 360_000 equals the span from now-500_000 to now-140_000.
        played("com.example.puzzle", now - 900_000, now - 600_000, 0, now - 500_000, now - 140_000)
        waitFor { server.points["user-1"] == 50 }
        assertEquals(listOf("com.solvarex.reward.mgamer", "com.example.partner"), data.storage.rewardAppData.apps)
        val item = campaigns()!!.first { it.appId == "com.example.puzzle" }.rewardItem!!
        assertEquals(360_000L, item.totalTime)
        // Level 1 counts as completed and level 2 is the segment in progress.
        assertEquals(listOf(1), item.completedLevels.map { it.level })
        assertEquals(2, item.currentSegment!!.level)
        waitFor { data.storage.rewardItems != null }
        assertEquals(listOf("initialized"), events)
        // A second init publishes the campaigns again, and the puzzle's completed levels then come
        // back empty.
        AppsPrize.init(app, config)
        waitFor { campaigns() != null }
        assertEquals(listOf<Any>(), campaigns()!!.first { it.appId == "com.example.puzzle" }.rewardItem!!.completedLevels)
    }

    @Test
    fun aCampaignWithoutLevelsTakesItsPlayTime() {
        val campaign = AppCampaign(9, "com.example.new", "New")
        campaign.fillRewardItem(AppRewardItem(9, "com.example.new", 0, 60_000, 60_000))
        // A campaign without reward levels has no current segment.
        assertEquals(null, campaign.rewardItem!!.currentSegment)
    }

    @Test
    fun playTimeCountsAnOpenSessionAndApprovedAppsLeaveTracking() {
        val now = System.currentTimeMillis()
        played("com.example.puzzle", now - 2_000_000, now - 1_000_000, 500_000, now - 990_000, now - 10_000)
        played("com.example.other", now - 2_000_000, now - 1_000_000, 0, now - 990_000, now - 10_000)
        data.rewardTrackManager.cacheStorage.loadAppInfos()!!.first { it.packageName == "com.example.other" }.let {
            it.lastEventType = ActivityEventType.Resumed
            data.rewardTrackManager.cacheStorage.saveAppInfos(listOf(it))
        }
        waitFor { events.contains("com.example.puzzle") }
        // The puzzle's reward raises the user's points to 150.
        assertEquals(150, server.points["user-1"])
        val storage = data.rewardTrackManager
        assertTrue(storage.preferenceStorage.loadBooleanPrefs()!!.containsKey("com.example.puzzle"))
        val infos = storage.cacheStorage.loadAppInfos()!!
        // Only the resumed app stays tracked; the approved puzzle is dropped and kept in the
        // boolean prefs.
        assertEquals(listOf("com.example.other"), infos.map { it.packageName })
        // resumed before the last measure: counted from it to the pause
        assertEquals(990_000L, infos[0].totalTime)
        // Both played apps leave the offer list, which keeps only racer.
        assertEquals(listOf("com.example.racer"), campaigns()!!.map { it.appId })
    }

    @Test
    fun serviceDownFailsInitAndShowsTheStoredCampaigns() {
        // Stopping the server before init takes the failure path, which then shows the campaigns
        // saved in legacy storage.
        server.stop()
        data.rewardTrackManager.legacyStorage.value.saveCampaigns(AppCampaignsData(listOf(AppCampaign(7, "com.example.saved", "Saved"))))
        waitFor { events.isNotEmpty() }
        assertEquals(listOf("failed"), events)
        assertEquals(listOf("com.example.saved"), campaigns()!!.map { it.appId })
    }

    @Test
    fun installReceiverBlocksTheOffersOfOtherApps() {
        // racer is blocked through the receiver; after reopening, only the puzzle remains among
        // the campaigns.
        AppsPrizeInstallReceiver.sendBlockBroadcast(app, app.packageName, listOf("com.example.racer"))
        waitFor { events.isNotEmpty() }
        assertTrue(data.rewardTrackManager.preferenceStorage.loadBooleanPrefs()!!.containsKey("com.example.racer"))
        data.onApplicationOpen()
        waitFor { campaigns()?.size == 1 }
        assertEquals("com.example.puzzle", campaigns()!![0].appId)
    }

    @Test
    fun installIdIsCreatedOnceAndKept() {
        val id = InstallIdProvider.getOrCreateInstallId(app)
        assertEquals(id, InstallIdProvider.getOrCreateInstallId(app))
        // The id is Base64, without line wraps, of "apt-" followed by 36 hex digits and dashes.
        assertTrue(String(Base64.decode(id, Base64.NO_WRAP)).matches(Regex("apt-[0-9a-f-]{36}")))
    }
}
