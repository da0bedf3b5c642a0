package com.fentavio.appsprize.ui

import androidx.core.view.isVisible
import com.fentavio.appsprize.AppsPrizeTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoCampaignsTest : AppsPrizeTestBase("no-campaigns.json") {

    @Test
    fun aReplyWithNoCampaignsShowsBothEmptyTexts() {
        val binding = Robolectric.buildActivity(AppsPrizeActivity::class.java).setup().get().binding
        // An empty campaigns reply still counts as a successful init. Both tabs show their empty
        // texts, and there are no offers.
        waitFor { events.isNotEmpty() }
        assertEquals(listOf("initialized"), events)
        assertTrue(binding.aptAppsEmptyText.isVisible && binding.aptDiscoverEmptyText.isVisible)
        assertEquals(0, binding.aptOfferAppsRecyclerView.adapter!!.itemCount)
    }
}
