/*
 * Passes received campaign data unchanged to the wrapped callback, and can stand wherever an
 * (AppCampaignsData) -> Unit is expected.
 */
package com.fentavio.appsprize.data

import com.fentavio.appsprize.data.entity.AppCampaignsData

internal class CampaignsDataForwarder(
    private val repository: AppsPrizeData,
    private val callback: (AppCampaignsData) -> Unit
) : (AppCampaignsData) -> Unit {
    override fun invoke(appCampaignsData: AppCampaignsData) {
        repository.storage
        callback(appCampaignsData)
    }
}
