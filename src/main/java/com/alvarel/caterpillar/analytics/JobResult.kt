/*
 * Closed set of send outcomes, each keeping the id it got.
 */
package com.alvarel.caterpillar.analytics

sealed class JobResult(val jobId: String) {
    class Success(jobId: String) : JobResult(jobId)
    class Failure(jobId: String) : JobResult(jobId)
}
