package com.valmenex

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.TransactionExecutor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.fentavio.appsprize.data.managers.SerialTaskQueue
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.base.Supplier
import com.google.common.util.concurrent.Callables
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.perf.config.DeviceCacheManager
import com.alvarel.caterpillar.analytics.RetryCallback
import com.alvarel.sdkone.offerwall.OfferwallRequestHandler
import io.privonor.core.net.ResultListener
import io.privonor.protection.core.ProtectionCallback
import retrofit2.Call

/**
 * The kind value picks what runs, and outer and second are cast to the types that branch needs;
 * the caller must pair them correctly or run throws ClassCastException.
 */
class DelegatingRunnable(
    val kind: Int,
    val outer: Any?,
    val second: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> TrustedWebActivityServiceConnectionPool.a(
                outer as TrustedWebActivityServiceConnectionPool,
                second as Uri
            )

            1 -> ViewTransition.a(outer as ViewTransition, second as Array<View>)
            2 -> ResourcesCompat.FontCallback.b(outer as ResourcesCompat.FontCallback, second as Typeface)
            3 -> FragmentStrictMode.a(outer as FragmentStrictMode.Policy, second as Violation)
            4 -> FragmentStrictMode.b(outer as String, second as Violation)
            5 -> DispatchQueue.a(outer as DispatchQueue, second as Runnable)
            6 -> ProfileInstallerInitializer.a(outer as ProfileInstallerInitializer, second as Context)
            7 -> `MultiInstanceInvalidationClient$callback$1`.w(
                outer as MultiInstanceInvalidationClient,
                second as Array<String>
            )

            // Here the Runnable comes first and the executor second, the reverse of most branches.
            8 -> TransactionExecutor.a(outer as Runnable, second as TransactionExecutor)
            9 -> WorkerWrapper.a(outer as WorkerWrapper, second as ListenableFuture<*>)
            10 -> TimeLimiter.a(outer as TimeLimiter, second as StartStopToken)
            // The listener list is in outer and the tracker in second.
            11 -> ConstraintTracker.a(outer as List<*>, second as ConstraintTracker<*>)
            12 -> WorkForegroundRunnable.a(outer as WorkForegroundRunnable, second as SettableFuture<*>)
            13 -> ConstraintTrackingWorker.b(outer as ConstraintTrackingWorker, second as ListenableFuture<*>)

            14 -> {
                val queueItem = outer as SerialTaskQueue.QueueItem
                val queue = second as SerialTaskQueue
                // The callback keeps a reference to the queue so the item can report back when it
                // finishes.
                queueItem.execute(SerialTaskQueue.ItemCallback(queue))
            }

            15 -> {
                val service: JobService = outer as JobInfoSchedulerService
                val parameters = second as JobParameters
                // false means the job is not to be rescheduled.
                service.jobFinished(parameters, false)
            }

            16 -> {
                val supplier = outer as Supplier<*>
                val runnable = second as Runnable
                val thread = Thread.currentThread()
                val name = thread.name
                // Run under the supplied thread name, then restore the previous one
                val renamed = Callables.trySetName(supplier.get() as String, thread)
                try {
                    runnable.run()
                } finally {
                    if (renamed) {
                        Callables.trySetName(name, thread)
                    }
                }
            }

            17 -> DeviceCacheManager.a(outer as DeviceCacheManager, second as Context)
            18 -> RetryCallback.execute(outer as Call<*>, second as RetryCallback)
            19 -> OfferwallRequestHandler.execute(outer as Call<*>, second as OfferwallRequestHandler)
            // The value in second goes to onSuccess uncast, so it can be of any type or null.
            20 -> (outer as ResultListener).onSuccess(second)
            21 -> (outer as ResultListener).onError(second as Exception)
            22 -> (outer as ProtectionCallback).onSuccess(second)
            else -> (outer as ProtectionCallback).onFailure(second as Exception)
        }
    }

}
