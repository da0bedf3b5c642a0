/*
 * Decodes a server reply carrying two optional string lists read from the keys approve_ids and
 * blocked_ids; a missing key leaves its list null.
 */
package com.fentavio.appsprize.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class RewardTrackResponse(
    @SerialName("approve_ids")
    val approvedIds: List<String>? = null,
    @SerialName("blocked_ids")
    val blockedIds: List<String>? = null
) {
    override fun toString(): String =
        "RewardTrackResponse(approvedPackages=$approvedIds, blockedPackages=$blockedIds)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardTrackResponse) return false
        if (approvedIds != other.approvedIds) return false
        if (blockedIds != other.blockedIds) return false
        return true
    }

    /**
     * Null lists hash as 0, so a response with both keys absent hashes to 0*31+0 = 0.
     */
    override fun hashCode(): Int {
        val result = approvedIds?.hashCode() ?: 0
        return result * 31 + (blockedIds?.hashCode() ?: 0)
    }
}
