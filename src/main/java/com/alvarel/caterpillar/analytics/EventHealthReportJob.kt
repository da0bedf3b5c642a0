/*
 * Reports a job's outcome as one event_health_report signal. Run serializes it as a one-element
 * JSON list into an AppendBatchRequestV0 for jobId and sends it through the SignalRemote.
 */
package com.alvarel.caterpillar.analytics

import com.google.gson.Gson

class EventHealthReportJob(repo: AnalyticsApi, val jobId: String, val timestamp: Long, val result: JobResult): Batch {

    val repo: SignalRemote = repo

    override suspend fun run(): JobResult {
        // The duration param carries the raw timestamp, and every non-Success result is reported
        // as failure.
        val signal = HoneycombSignal(
            event = "event_health_report",
            sid = "",
            params =  mapOf<String, String>(
                "duration" to timestamp.toString(),
                "result" to when(result) {
                is JobResult.Success -> "success"
                else -> "failure"
            }))
        val json = Gson().toJson(listOf(signal))
        val request = AppendBatchRequestV0(
            jobId = jobId,
            payload = json
        )
        return repo.sendSignal("event_health_report_job", request)
    }
}
