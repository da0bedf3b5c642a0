package com.fentavio.appsprize.data.managers

import com.fentavio.appsprize.data.entity.AppRewards

internal class RewardsResponseHandler(
    private val manager: NetworkManager,
    private val onSuccess: (AppRewards) -> Unit,
    private val onError: (String) -> Unit
) : (Result<String>) -> Unit {

    override fun invoke(result: Result<String>) {
        result
            .mapCatching {
                manager.json.value.decodeFromString(
                    AppRewards.serializer(), it
                )
            }
            .onSuccess(onSuccess)
            .onFailure {
                onError("TrackAppRewards: failed: $it")
            }
    }

}
