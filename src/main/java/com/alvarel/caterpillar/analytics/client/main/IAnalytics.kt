package com.alvarel.caterpillar.analytics.client.main

import android.os.Bundle

/**
 * The calls an analytics client offers to apps: events, default parameters, user id and user
 * properties.
 */
interface IAnalytics {
    fun logEvent(key: String, bundle: Bundle)
    fun defaultParameters(bundle: Bundle)
    fun isInitialized(): Boolean
    fun removeUserProperty(key: String)
    fun setUserId(value: String)
    fun setUserProperty(key: String, value: String)
}
