/*
 * Runs one of four callbacks chosen by kind: 20 and 21 call a ResultListener's onSuccess or
 * onFailure, 22 calls ProtectionCallback.onSuccess, and any other value calls
 * ProtectionCallback.onFailure.
 */
package com.valmenex

import io.privonor.core.net.ResultListener
import io.privonor.protection.core.ProtectionCallback

class DelegatingRunnable(
    val kind: Int,
    val outer: Any?,
    val second: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            20 -> (outer as ResultListener<Any?>).onSuccess(second)
            21 -> (outer as ResultListener<Any?>).onFailure(second as Exception)
            22 -> (outer as ProtectionCallback).onSuccess(second)
            else -> (outer as ProtectionCallback).onFailure(second as Exception)
        }
    }

}
