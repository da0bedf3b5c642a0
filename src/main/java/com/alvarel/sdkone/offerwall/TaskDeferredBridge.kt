package com.alvarel.sdkone.offerwall

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CompletableDeferred

/** Completes a deferred with the outcome of a finished Play services task. */
object TaskDeferredBridge {
    @JvmStatic
    fun complete(deferred: CompletableDeferred<Any?>, task: Task<*>) {
        // The error is checked before cancellation, and task.result is read only when neither
        // applies, because reading it on a failed task throws.
        val error = task.exception
        when {
            error != null -> deferred.completeExceptionally(error)
            task.isCanceled -> deferred.cancel()
            else -> deferred.complete(task.result)
        }
    }
}
