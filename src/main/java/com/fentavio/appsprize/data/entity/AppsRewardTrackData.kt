/*
 * Bundles reward items with user and device info into one serializable payload under the keys
 * rewards, user and device.
 */
package com.fentavio.appsprize.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AppsRewardTrackData(
    @SerialName("rewards") val rewards: List<AppRewardItem>,
    @SerialName("user") val user: UserInfo,
    @SerialName("device") val device: DeviceInfo
) {
    override fun toString(): String = "AppsRewardTrackData(appRewardItems=$rewards, userInfo=$user, deviceInfo=$device)"

}
