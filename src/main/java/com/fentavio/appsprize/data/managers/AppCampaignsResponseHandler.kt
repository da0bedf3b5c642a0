/*
 * Decodes a successful string result into AppCampaignsData with the manager's shared Json and
 * passes it to onSuccess; any failure goes to onError as text.
 */
package com.fentavio.appsprize.data.managers

import com.fentavio.appsprize.data.entity.AppCampaignsData

internal class AppCampaignsResponseHandler(
    private val manager: NetworkManager,
    private val onSuccess: (AppCampaignsData) -> Unit,
    private val onError: (String) -> Unit
) : (Result<String>) -> Unit {

    override fun invoke(result: Result<String>) {
        result
            .mapCatching {
                manager.json.value.decodeFromString(
                    AppCampaignsData.serializer(), it
                )
            }
            .onSuccess(onSuccess)
            .onFailure {
                // Reached both for a failed request and for a decode exception caught by
                // mapCatching, so a malformed body does not throw out of invoke.
                onError("FetchAppCampaigns: failed:$it")
            }
    }

}
