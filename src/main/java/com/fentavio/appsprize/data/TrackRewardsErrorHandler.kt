/*
 * Logs a failed reward tracking call with its message, then calls the callback with null, the
 * value RewardTrackingResultHandler treats as failed tracking.
 */
package com.fentavio.appsprize.data

import com.fentavio.appsprize.data.entity.AppRewardItem
import com.fentavio.appsprize.util.AppLogger

internal class TrackRewardsErrorHandler(
    private val callback: (List<AppRewardItem>?) -> Unit
) : (String) -> Unit {
    override fun invoke(message: String) {
        val logBuilder = StringBuilder()
        logBuilder.append("track app rewards failed: ")
        logBuilder.append(message)
        AppLogger.log(logBuilder.toString())
        callback(null)
    }
}
