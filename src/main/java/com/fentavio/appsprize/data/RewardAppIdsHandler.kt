/*
 * Saves a received RewardAppData in the repository's storage, then passes its apps list to the
 * callback.
 */
package com.fentavio.appsprize.data

import com.fentavio.appsprize.data.entity.RewardAppData

internal class RewardAppIdsHandler(
    private val repository: AppsPrizeData,
    private val callback: (List<String>?) -> Unit
) : (RewardAppData) -> Unit {
    override fun invoke(response: RewardAppData) {
        val storage = repository.storage
        // Saved before the callback runs, so the callback can already read it from storage.
        storage.rewardAppData = response
        val ids = response.apps
        callback(ids)
    }
}
