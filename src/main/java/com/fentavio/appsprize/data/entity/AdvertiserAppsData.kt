/*
 * Top-level JSON payload of install_app_ids and advertiser_apps; the user and device objects may
 * be missing and then default to null.
 */
package com.fentavio.appsprize.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AdvertiserAppsData(
    @SerialName("install_app_ids") val installAppIds: List<String>,
    @SerialName("advertiser_apps") val advertiserApps: List<AdvertiserApp>,
    @SerialName("user")  val userInfo: UserInfo? = null,
    @SerialName("device") val device: DeviceInfo? = null
)
