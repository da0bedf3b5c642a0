/*
 * Decodes a successful string result into RewardAppData with the manager's shared Json and passes
 * it to onSuccess; a failed request or a decode error goes to onError.
 */
package com.fentavio.appsprize.data.managers

import com.fentavio.appsprize.data.entity.RewardAppData

internal class CampaignListResponseHandler(
    private val manager: NetworkManager,
    private val onSuccess: (RewardAppData) -> Unit,
    private val onError: (String) -> Unit
) : (Result<String>) -> Unit {

    override fun invoke(result: Result<String>) {
        result
            .mapCatching {
                // Reading json.value builds the manager's Json on first use and reuses it
                // afterwards.
                manager.json.value.decodeFromString(
                    RewardAppData.serializer(), it
                )
            }
            .onSuccess(onSuccess)
            .onFailure {
                onError("FetchAppCampaigns: failed:$it")
            }
    }

}
