package com.valmenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.valmenex.activity.PlaytimeOfferWallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OfferWallActivityTest extends PlaytimeTestBase {
    @Before
    public void giveConsent() {
        prefs.edit().putBoolean("IS_CONSENT_GIVEN", true).apply();
    }

    private PlaytimeJsBridge bridge(PlaytimeOfferWallActivity activity) {
        // The bridge is registered in the page under the name "ValmeNex".
        return (PlaytimeJsBridge) shadowOf(activity.webView).getJavascriptInterface("ValmeNex");
    }

    @Test
    public void loadsOfferWallAndOpensDeepLinksOutside() {
        PlaytimeOfferWallActivity activity = open();
        ShadowWebView web = shadowOf(activity.webView);
        // The web view loads the OFFERWALL_URL seeded by the base class.
        assertEquals(server.baseUrl() + "offerwall", web.getLastLoadedUrl());
        // http(s) links stay in the web view (false). A market: link is handed to the system as
        // ACTION_VIEW (true).
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, "https://offers.test/next"));
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, "market://details?id=com.example.puzzlequest"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.example.puzzlequest", intent.getDataString());
    }

    @Test
    public void offlineStartShowsOfflinePaneUntilRefreshFindsNetwork() {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network means the wall starts offline. The old network is kept so it can be
        // restored.
        shadowOf(manager).setActiveNetworkInfo(null);
        PlaytimeOfferWallActivity activity = open();
        assertEquals(View.VISIBLE, activity.errorLayout.getVisibility());
        assertEquals(View.GONE, activity.webView.getVisibility());
        assertTrue(activity.messageView.getText().toString().startsWith("No internet"));
        shadowOf(manager).setActiveNetworkInfo(network);
        // Fifteen seconds of main-looper time lets the retry run once the network is back. The
        // pane hides and the wall loads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(View.GONE, activity.errorLayout.getVisibility());
        assertEquals(server.baseUrl() + "offerwall", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void vpnShowsVpnPane() {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        // A VPN transport on the active network alone keeps the wall hidden.
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        PlaytimeOfferWallActivity activity = open();
        assertTrue(activity.messageView.getText().toString().contains("VPN"));
        assertEquals(View.GONE, activity.webView.getVisibility());
    }

    @Test
    public void bridgeOpensOneLinkPerSecond() {
        PlaytimeOfferWallActivity activity = open();
        bridge(activity).openUrl("https://help.test/faq");
        // The second link comes within one second of the first, so only the first is started.
        bridge(activity).openUrl("https://help.test/other");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://help.test/faq", shadowOf(activity).getNextStartedActivity().getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void offerRedirectChainEndsAtStoreLink() {
        PlaytimeOfferWallActivity activity = open();
        bridge(activity).openOffer("https://tracker.test/click?offer=101");
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh client is fed the redirect pages directly. The https hop is followed silently
        // and only the market: link is opened.
        DeepLinkWebViewClient client = new DeepLinkWebViewClient();
        client.onPageStarted(activity.webView, "https://tracker.test/hop", null);
        client.onPageStarted(activity.webView, "market://details?id=com.example.puzzlequest", null);
        assertEquals("market://details?id=com.example.puzzlequest", shadowOf(activity).getNextStartedActivity().getDataString());
        // Twenty seconds later nothing else starts, so reaching the store link ends the chain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void countdownEndsInSavedPlaytimeAndReload() throws Exception {
        PlaytimeOfferWallActivity activity = open();
        bridge(activity).startTimer(1, "101", 2);
        // One minute of looper time runs the countdown out. Playtime for offer 101 is then saved
        // under u1 and the page reloads once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        await(() -> shadowOf(activity.webView).getReloadInvocations() == 1);
        assertEquals(List.of("101"), server.playtime.get("u1"));
    }
}
