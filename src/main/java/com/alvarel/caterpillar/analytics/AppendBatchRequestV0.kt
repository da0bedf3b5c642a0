/*
 * Gson request body where the payload is one string beside job_id.
 */
package com.alvarel.caterpillar.analytics

import com.google.gson.annotations.SerializedName

data class AppendBatchRequestV0(
    @SerializedName("job_id")
    val jobId: String,

    @SerializedName("payload")
    val payload: String,
)
