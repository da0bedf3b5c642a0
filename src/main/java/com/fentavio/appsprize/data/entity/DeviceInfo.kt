/*
 * Serializable device description; isTest is written under the key is_test, and the other keys
 * match the property names.
 */
package com.fentavio.appsprize.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class DeviceInfo(
    @SerialName("is_test") val isTest: Boolean,
    val locale: String,
    val country: String,
    val make: String,
    val model: String,
    val os: Map<String, String>
)
