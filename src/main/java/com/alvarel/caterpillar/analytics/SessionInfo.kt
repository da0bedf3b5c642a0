/*
 * Groups a session id with module, device, geo and app details into one object. Gson uses the
 * SerializedName keys as the JSON field names.
 */
package com.alvarel.caterpillar.analytics

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class SessionInfo(
    @SerializedName("session_id")
    val sessionId: String,
    @SerializedName("module")
    val module: String,
    @SerializedName("device")
    val deviceLog: DeviceLog,
    @SerializedName("geo")
    val geoLog: GeoLog,
    @SerializedName("app")
    val appInfo: AppInfo,
) {
    /**
     * Each create call makes a new random UUID string. Two sessions built from identical inputs
     * therefore still differ in sessionId.
     */
    object SessionInfoFactory {
        fun create(
            module: String,
            deviceLog: DeviceLog,
            geoLog: GeoLog,
            appInfo: AppInfo,
        ): SessionInfo =
            SessionInfo(
                sessionId = UUID.randomUUID().toString(),
                module = module,
                deviceLog = deviceLog,
                geoLog = geoLog,
                appInfo = appInfo,
            )
    }
}
