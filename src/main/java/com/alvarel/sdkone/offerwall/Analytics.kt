package com.alvarel.sdkone.offerwall

import android.os.Bundle
import com.alvarel.caterpillar.analytics.AnalyticsClient

/** The SDK's events go to the caterpillar analytics client once the app has initialised it. */
internal object Analytics {
    /**
     * Events are dropped while AnalyticsClient has no instance.
     */
    fun logEvent(name: String, bundle: Bundle = Bundle()) {
        AnalyticsClient.instance?.logEvent(name, bundle)
    }
}
