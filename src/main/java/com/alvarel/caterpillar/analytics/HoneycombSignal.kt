/*
 * One analytics event for Gson; when not passed, uid is a fresh random UUID and client_timestamp
 * is the creation time in epoch milliseconds.
 */
package com.alvarel.caterpillar.analytics

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class HoneycombSignal(
    @SerializedName("event")
    val event: String,

    @SerializedName("sid")
    val sid: String,

    @SerializedName("params")
    val params: Map<String, Any?>,

    @SerializedName("uid")
    val uid: String = UUID.randomUUID().toString(),

    @SerializedName("client_timestamp")
    val timestamp: Long = System.currentTimeMillis()
)
