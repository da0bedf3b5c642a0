package com.alvarel.sdkone.offerwall.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alvarel.sdkone.offerwall.BitmapLoader
import com.alvarel.sdkone.offerwall.OfferWallImpl
import com.alvarel.sdkone.offerwall.models.OfferWallConfigData
import com.alvarel.sdkone.offerwall.models.OfferWallEvents
import com.alvarel.sdkone.offerwall.models.Reward

/**
 * The offer wall page in a WebView; the page reports offers and rewards through the "OfferWall"
 * JavaScript bridge, and the screen reports showing, closing and failing.
 */
class OfferWallActivity : Activity() {
    companion object {
        @JvmStatic
        fun start(activity: Activity, config: OfferWallConfigData, startMillis: Long) {
            activity.startActivity(
                Intent(activity, OfferWallActivity::class.java)
                    .putExtra("config", config).putExtra("start", startMillis)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a config the screen reports the failure and closes instead of loading.
        val config = intent.getSerializableExtra("config") as? OfferWallConfigData
        if (config == null) {
            OfferWallImpl.dispatch(OfferWallEvents.Failed("Offer wall configuration is missing."))
            finish()
            return
        }
        if (config.isFullscreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        val webView = WebView(this)
        // The loader background shows behind the page until the page draws.
        BitmapLoader.background?.let { webView.background = BitmapDrawable(resources, it) }
        webView.settings.javaScriptEnabled = true
        val wallHost = Uri.parse(config.offerwallURL).host
        webView.webViewClient = object : WebViewClient() {
            @Suppress("OVERRIDE_DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val uri = Uri.parse(url)
                // Links on the wall's own host stay in the WebView. Every other link, including
                // one with no host, opens in another app.
                if (uri.host != null && uri.host == wallHost) return false
                try {
                    // When no app handles the link it is dropped, and the WebView still doesn't
                    // load it.
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                }
                return true
            }
        }
        // The bridge is added before loadUrl because an interface added later only reaches pages
        // loaded after that.
        webView.addJavascriptInterface(Bridge(), "OfferWall")
        setContentView(webView)
        // For example, wall-url with key k and profile p loads wall-url?app_key=k&profile_id=p.
        webView.loadUrl("${config.offerwallURL}?app_key=${config.appKey}&profile_id=${config.profileId}")
        OfferWallImpl.dispatch(OfferWallEvents.Showed)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closed is sent every time the activity is destroyed, including through close() from the
        // page.
        OfferWallImpl.dispatch(OfferWallEvents.Closed)
    }

    /**
     * Bridge methods are called on a WebView background thread, not the main thread.
     */
    inner class Bridge {
        @JavascriptInterface
        fun offerStarted(offerId: String) = OfferWallImpl.dispatch(OfferWallEvents.OfferStarted(offerId))

        @JavascriptInterface
        fun rewardClaimed(amount: Double, currency: String) =
            OfferWallImpl.dispatch(OfferWallEvents.RewardClaimed(Reward(amount, currency)))

        @JavascriptInterface
        fun close() = finish()
    }
}
