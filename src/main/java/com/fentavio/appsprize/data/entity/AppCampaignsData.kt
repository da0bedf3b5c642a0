/*
 * Wraps the campaign list of a decoded response; a missing list decodes as null.
 */
package com.fentavio.appsprize.data.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AppCampaignsData(var campaigns: List<AppCampaign>? = null)
