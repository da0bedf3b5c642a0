/*
 * Serializes three required identifiers under the keys ad_id, user_id and device_id; none has a
 * default, so decoding fails when any key is missing.
 */
package com.fentavio.appsprize.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class UserInfo(
    @SerialName("ad_id")
    val advertisingId: String,
    @SerialName("user_id")
    val userId: String,
    @SerialName("device_id")
    val deviceId: String
) {
    override fun toString(): String =
        "UserInfo(advertisingId=$advertisingId, userId=$userId, deviceId=$deviceId)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfo) return false
        if (advertisingId != other.advertisingId) return false
        if (userId != other.userId) return false
        if (deviceId != other.deviceId) return false
        return true
    }

    /**
     * Folds the three ids in declaration order with factor 31, so swapping two values usually
     * changes the hash, matching equals, which compares field by field.
     */
    override fun hashCode(): Int {
        var result = advertisingId.hashCode()
        result = result * 31 + userId.hashCode()
        result = result * 31 + deviceId.hashCode()
        return result
    }
}
