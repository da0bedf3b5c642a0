package com.alvarel.sdkone.offerwall.network.models

import com.google.gson.annotations.SerializedName

/**
 * Field names map to the server's snake_case keys. Gson may leave the non-null fields null when a
 * key is missing.
 */
data class InitResponseBody(
    @SerializedName("offerwall_url") val offerwallURL: String,
    @SerializedName("app_config") val appConfig: String?,
    @SerializedName("is_sandbox") val isSandbox: Boolean,
    @SerializedName("profile_id") val profileId: String,
)
