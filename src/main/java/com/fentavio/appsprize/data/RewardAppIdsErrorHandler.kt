/*
 * Logs a failed reward app id lookup together with its message through AppLogger, then reports
 * null to the callback.
 */
package com.fentavio.appsprize.data

import com.fentavio.appsprize.util.AppLogger

internal class RewardAppIdsErrorHandler(
    private val callback: (List<String>?) -> Unit
) : (String) -> Unit {
    override fun invoke(message: String) {
        val logBuilder = StringBuilder()
        logBuilder.append("retrieve reward app ids failed: ")
        logBuilder.append(message)
        AppLogger.log(logBuilder.toString())
        callback(null)
    }
}
