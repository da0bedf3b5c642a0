/*
 * Robolectric UI tests of AppsPrizeActivity on AppsPrizeTestBase, covering the consent dialog, the
 * usage-access banner, the offer and active-app lists, bottom navigation and the intents the
 * screen starts. open() builds an activity through setup(). usageAccess sets, through the
 * AppOpsManager shadow, whether this app's uid and package may read usage stats, which decides
 * whether the banner shows. Dialogs are reached with ShadowDialog.getLatestDialog, so the order in
 * which they open matters.
 */
package com.fentavio.appsprize.ui

import android.app.AppOpsManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Process
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.fentavio.appsprize.AppsPrizeTestBase
import com.fentavio.appsprize.R
import com.fentavio.appsprize.data.entity.AppCampaign
import com.fentavio.appsprize.util.ui.PromoDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppsPrizeActivityTest : AppsPrizeTestBase() {

    private fun open() = Robolectric.buildActivity(AppsPrizeActivity::class.java).setup().get()

    private fun usageAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)

    @Test
    fun rewardsScreenShowsConsentBannerAndOffers() {
        // Usage access is denied, so the banner must appear.
        usageAccess(AppOpsManager.MODE_IGNORED)
        val controller = Robolectric.buildActivity(AppsPrizeActivity::class.java).setup()
        val activity = controller.get()
        val consent = ShadowDialog.getLatestDialog() as PromoDialog
        consent.requireViewById<View>(R.id.apt_accept_button).performClick()
        assertFalse(consent.isShowing)
        // Accepting closes the dialog and stores the consent flag in "apt-permissions".
        assertTrue(app.getSharedPreferences("apt-permissions", 0).getBoolean("apt_consent_permission", false))
        open()
        // Once consent is stored, a second activity opens no new dialog, so the latest dialog is
        // still the first one.
        assertSame(consent, ShadowDialog.getLatestDialog())

        val binding = activity.binding
        assertTrue(binding.aptUsageStatsPermissionView.isVisible)
        binding.aptUsageStatsPermissionView.requireViewById<View>(R.id.apt_enable_usage_stats_access_button).performClick()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)
        usageAccess(AppOpsManager.MODE_ALLOWED)
        // Access is checked again across pause and resume, after which the banner hides.
        controller.pause().resume()
        assertFalse(binding.aptUsageStatsPermissionView.isVisible)

        waitFor { binding.aptOfferAppsRecyclerView.adapter!!.itemCount == 2 }
        val rows = binding.aptOfferAppsRecyclerView
        @Suppress("UNCHECKED_CAST") val shown = data.storage.campaignsLiveData.value as List<AppCampaign>
        // Raising every level's points by one must redraw the first row as "Get 51 coins", so the
        // rows follow LiveData updates.
        data.storage.campaignsLiveData.value = shown.map { it.copy(rewardConfigs = it.rewardConfigs.map { level -> level.copy(points = level.points + 1) }) }
        waitFor { rows.getChildAt(0).requireViewById<TextView>(R.id.apt_initial_reward).text.toString() == "Get 51 coins" }
        // The discover tab starts visible with the offers, while the games tab holds only its
        // empty text; the games nav item swaps the two.
        assertTrue(binding.aptDiscoverViewHolder.isVisible && !binding.aptAppsViewHolder.isVisible)
        assertTrue(binding.aptAppsEmptyText.isVisible && !binding.aptDiscoverEmptyText.isVisible)
        binding.aptBottomNavigation.requireViewById<View>(R.id.apt_nav_games).performClick()
        assertTrue(binding.aptAppsViewHolder.isVisible && !binding.aptDiscoverViewHolder.isVisible)
    }

    @Test
    fun rejectingConsentAsksAgainAndCloseFinishes() {
        val activity = open()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.apt_reject_button).performClick()
        // Rejecting opens an AlertDialog, and its negative button finishes the activity without
        // storing any consent.
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { activity.isFinishing }
        assertFalse(app.getSharedPreferences("apt-permissions", 0).contains("apt_consent_permission"))
    }

    @Test
    fun startingAnOfferTracksItAndOpensTheTrackingUrl() {
        val activity = open()
        val offers = activity.binding.aptOfferAppsRecyclerView
        // The rows must be laid out, not just counted, before a child can be clicked.
        waitFor { offers.adapter!!.itemCount == 2 && offers.childCount > 0 }
        offers.getChildAt(0).requireViewById<View>(R.id.apt_install_cta).performClick()
        // The install button opens the store page as a VIEW intent, records the app for tracking,
        // keeps it in legacy storage and broadcasts to the partner app.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.puzzle", store.dataString)
        waitFor { data.rewardTrackManager.cacheStorage.loadAppInfos()!!.any { it.packageName == "com.example.puzzle" } }
        assertEquals(listOf("com.example.puzzle"), data.rewardTrackManager.legacyStorage.value.loadCampaigns()!!.campaigns!!.map { it.appId })
        assertTrue(shadowOf(app).broadcastIntents.any { it.component?.packageName == "com.example.partner" })
        // Robolectric hands the partner app's broadcast to this app's receiver too
        app.getSharedPreferences("apt-packages", 0).edit().clear().commit()

        // Reopening moves the puzzle from the offers to the active apps, leaving one row in each
        // list.
        data.onApplicationOpen()
        waitFor { activity.binding.aptActiveAppsRecyclerView.adapter!!.itemCount == 1 && offers.adapter!!.itemCount == 1 }
    }

    @Test
    fun playingAnActiveAppShowsProgressAndOpensIt() {
        val now = System.currentTimeMillis()
        // The same play history as in AppsPrizeDataTest must show as 50 of 150 points.
        played("com.example.puzzle", now - 900_000, now - 600_000, 0, now - 500_000, now - 140_000)
        val pm = shadowOf(app.packageManager)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.puzzle")
        // A launcher entry for the puzzle gives its play button an activity to start.
        pm.addResolveInfoForIntent(launch, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.puzzle"; name = "Main" }
        })
        val activity = open()
        // Dismisses the consent dialog so that the detail dialog is the latest one later on.
        ShadowDialog.getLatestDialog().dismiss()
        val apps = activity.binding.aptActiveAppsRecyclerView
        // Active apps live on the games tab.
        activity.binding.aptBottomNavigation.requireViewById<View>(R.id.apt_nav_games).performClick()
        waitFor { apps.childCount == 1 }
        val row = apps.getChildAt(0)
        assertEquals("50/150 points", row.requireViewById<TextView>(R.id.apt_progress_text).text)
        row.requireViewById<View>(R.id.apt_play_button).performClick()
        assertEquals("com.example.puzzle", shadowOf(activity).nextStartedActivity.`package`)

        (row as ViewGroup).getChildAt(0).performClick()
        // Tapping the row's first child opens a PromoDialog with two info rows, and its progress
        // holder also launches the app.
        val detail = ShadowDialog.getLatestDialog() as PromoDialog
        assertEquals(2, detail.requireViewById<ViewGroup>(R.id.apt_info_holder).childCount)
        detail.requireViewById<View>(R.id.apt_progress_holder).performClick()
        assertEquals("com.example.puzzle", shadowOf(activity).nextStartedActivity.`package`)
    }
}
