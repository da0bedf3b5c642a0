/*
 * Processes batches with a fixed pool of EventRecord workers. Batches queue without limit; a
 * dispatcher loop takes each one, waits for a free record, processes it in a child coroutine,
 * sends the result to the optional result channel and returns the record to the pool.
 */
package com.alvarel.caterpillar.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class EventPipeline(jobScope : CoroutineScope, workerCount : Int, resultChannel: Channel<JobResult>?) {
    private val scope = jobScope
    private val eventChannel: Channel<EventRecord> = Channel(workerCount)
    private val batchChannel: Channel<Batch> = Channel(Channel.UNLIMITED)
    private val jobs: MutableList<Job> = ArrayList()

    suspend fun sendBatch(batch: Batch) {
        batchChannel.send(batch)
    }

    init {
        scope.launch{
            // fill the pool with one record per worker
            for(i in 0 until workerCount){
                scope.launch {
                    eventChannel.send(EventRecord())
                }
            }

            while(true){
                val batch = batchChannel.receive()
                // Suspends until a record is back, so at most workerCount batches run at once.
                val eventRecord = eventChannel.receive()
                val batchJob = launch {
                    val result = eventRecord.process(batch)
                    launch { resultChannel?.send(result) }
                    // return the record to the pool
                    launch { eventChannel.send(eventRecord) }
                }
                jobs.add(batchJob)
            }
        }
    }
}
