/*
 * Serializable holder for app identifiers under the key apps, which decodes to null when the key
 * is absent.
 */
package com.fentavio.appsprize.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RewardAppData(
    @SerialName("apps") val apps: List<String>? = null
) {
    override fun toString(): String = "RewardAppData(rewardAppIds=$apps)"
}
