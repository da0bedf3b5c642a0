/*
 * Decodes a successful string result into RewardTrackResponse using the manager's shared Json and
 * forwards it to onSuccess. A failed request, or a decode exception caught by mapCatching, is
 * reported to onError as a prefixed message.
 */
package com.fentavio.appsprize.data.managers

import com.fentavio.appsprize.data.entity.RewardTrackResponse

internal class RewardsResponseHandler(
    private val manager: NetworkManager,
    private val onSuccess: (RewardTrackResponse) -> Unit,
    private val onError: (String) -> Unit
) : (Result<String>) -> Unit {

    override fun invoke(result: Result<String>) {
        result
            .mapCatching {
                manager.json.value.decodeFromString(
                    RewardTrackResponse.serializer(), it
                )
            }
            .onSuccess(onSuccess)
            .onFailure {
                onError("TrackRewardTrackResponse: failed: $it")
            }
    }

}
