/*
 * Turns an error message into a null result for the campaigns callback; the message itself is
 * dropped.
 */
package com.fentavio.appsprize.data

import com.fentavio.appsprize.data.entity.AppCampaignsData

internal class CampaignsErrorForwarder(
    private val repository: AppsPrizeData,
    private val callback: (AppCampaignsData?) -> Unit
) : (String) -> Unit {
    override fun invoke(message: String) {
        callback(null)
    }
}
