/*
 * Groups the three endpoint strings into one value with data-class equality and copying.
 */
package com.fentavio.appsprize.data

internal data class EndpointConstants(
    val campaignEndpoint: String,
    val rewardAppsEndpoint: String,
    val rewardTrackingEndpoint: String
)
