/*
 * Groups enqueued HoneycombSignal events into lists and publishes each list on a shared flow.
 * enqueue sends into an unbounded channel. Two coroutines started in init take events from it, add
 * them to pendingEvents under the mutex and flush once maxBatchSize is reached. The select loop
 * also flushes whatever is pending after timeout milliseconds with no new event. flush swaps in a
 * fresh list and emits the old one from a new coroutine that does not hold the mutex.
 */
package com.alvarel.caterpillar.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class EventBatcher(
    timeout: Long = 3000L,
    private val maxBatchSize: Int = 10,
) {
    private val scope = CoroutineScope(Dispatchers.IO)
    private val mutex = Mutex()
    /**
     * Guarded by mutex, and replaced rather than cleared on flush so that an already emitted list
     * gets no more additions.
     */
    private var pendingEvents = mutableListOf<HoneycombSignal>()
    /**
     * replay = 1 hands a new collector the latest batch, and the extra buffer lets 10 batches
     * queue before emit suspends.
     */
    private val batchFlow =
        MutableSharedFlow<List<HoneycombSignal>>(
            replay = 1,
            extraBufferCapacity = 10,
            onBufferOverflow = BufferOverflow.SUSPEND,
        )
    val batches: MutableSharedFlow<List<HoneycombSignal>> = batchFlow

    /**
     * An unlimited capacity means send never suspends.
     */
    private val eventChannel = Channel<HoneycombSignal>(Channel.UNLIMITED)

    var batchId = ""

    init {
        // This collector and the select loop both receive from eventChannel, so each event is
        // handled by exactly one of them.
        scope.launch { collectChannel(this@EventBatcher) }
        scope.launch {
            val channel = this@EventBatcher
            do {
                val shouldContinue =
                    select<Boolean> {
                        eventChannel.onReceive { event ->
                            channel.mutex.withLock {
                                channel.pendingEvents.add(event)
                                // With the default of 10, the tenth pending event triggers a
                                // flush.
                                if (channel.pendingEvents.size >= channel.maxBatchSize) {
                                    flush(channel)
                                }
                            }
                            true
                        }
                        // The timeout restarts on each pass, so it fires only after timeout ms
                        // without an event.
                        onTimeout(timeout) {
                            channel.mutex.withLock { flush(channel) }
                            true
                        }
                    }
            } while (shouldContinue)
        }
    }

    companion object {
        private suspend fun collectChannel(channel: EventBatcher) {
            channel.eventChannel.receiveAsFlow().collect { event ->
                channel.mutex.withLock {
                    channel.pendingEvents.add(event)
                    if (channel.pendingEvents.size >= channel.maxBatchSize) {
                        flush(channel)
                    }
                }
            }
        }

        private fun flush(channel: EventBatcher) {
            // Skips emitting an empty batch, as when a timeout passes with nothing pending.
            if (channel.pendingEvents.isEmpty()) return
            val eventsToSend = channel.pendingEvents
            channel.pendingEvents = mutableListOf()
            channel.scope.launch {
                channel.batchFlow.emit(eventsToSend)
            }
        }
    }

    fun enqueue(event: HoneycombSignal) {
        // Each send runs in its own coroutine, so concurrent enqueue calls may reach the channel
        // in a different order.
        scope.launch {
            eventChannel.send(event)
        }
    }
}
