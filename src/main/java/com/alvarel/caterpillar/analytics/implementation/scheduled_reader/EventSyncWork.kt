package com.alvarel.caterpillar.analytics.implementation.scheduled_reader

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.alvarel.caterpillar.analytics.AnalyticsApi
import com.alvarel.caterpillar.analytics.EventHealthReportJob
import com.alvarel.caterpillar.analytics.EventRecord
import com.alvarel.caterpillar.analytics.JobResult
import com.alvarel.caterpillar.analytics.SessionInfo
import com.alvarel.caterpillar.analytics.create
import com.alvarel.caterpillar.analytics.implementation.room.BatchedEventDatabase
import com.google.gson.Gson

/**
 * Sends every stored batch, reporting each one's outcome; asks WorkManager to retry when a batch
 * failed, so failed batches go out again later.
 */
class EventSyncWork(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // Session details come from the work's input data as JSON.
        val sessionInfo = Gson().fromJson(inputData.getString("session_details"), SessionInfo::class.java)
        val dao = BatchedEventDatabase.getInstance(applicationContext).batchedEventDao()
        val runner = EventRecord()
        var failed = false
        // Batches are sent one after another, oldest first; a failed batch doesn't stop the rest.
        for (record in dao.pending()) {
            val start = System.currentTimeMillis()
            val result = runner.process(record.create(dao, sessionInfo))
            // Once a batch fails, failed stays true for the rest of the run.
            failed = failed || result is JobResult.Failure
            // The health report carries the batch's job id, its wall time in ms and its result.
            // The report's own outcome is ignored.
            runner.process(
                EventHealthReportJob(AnalyticsApi.ApiFactory.getInstance(), result.jobId, System.currentTimeMillis() - start, result)
            )
        }
        // A retry reruns the whole worker, which reads the FAILED rows again.
        return if (failed) Result.retry() else Result.success()
    }
}
