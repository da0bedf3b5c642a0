/*
 * Builds an upload job for a stored batch record, passing its DAO, the session info and the API
 * from AnalyticsApi.ApiFactory.
 */
package com.alvarel.caterpillar.analytics

import com.alvarel.caterpillar.analytics.implementation.scheduled_reader.BatchedEventJob

fun BatchedEventRecord.create(dao: BatchedEventDao, sessionInfo: SessionInfo): BatchedEventJob {
    return BatchedEventJob(this, dao, sessionInfo, AnalyticsApi.ApiFactory.getInstance())
}
