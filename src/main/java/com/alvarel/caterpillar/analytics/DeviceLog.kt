/*
 * Describes the device, and Gson serializes it under the short SerializedName keys. Browser,
 * browser version and platform have defaults, so only osVersion, advId, dm and os must be given.
 */
package com.alvarel.caterpillar.analytics

import com.google.gson.annotations.SerializedName

data class DeviceLog constructor(
    @SerializedName("browser") val browser: String = "",
    @SerializedName("browser_v") val browserVersion: Int = 0,
    @SerializedName("os_v") val osVersion: Float,
    @SerializedName("advid") val advId: String,
    @SerializedName("platform") val platform: String = "android",
    @SerializedName("dm") val dm: String,
    @SerializedName("os") val os: String,
)
