/*
 * Robolectric tests of the analytics pipeline: what AnalyticsClient initialisation stores, the
 * EventSyncWork upload to a local AlvarelStandIn server, its retry paths, and EventBatcher's batch
 * sizing. start() brings up the server, points the static RetrofitServiceProvider.baseUrl at it
 * and empties the shared DAO's pending rows, so checks such as single() see only the current
 * test's rows. sync() builds WorkerParameters by hand and runs the worker directly, pumping the
 * main looper until its future completes.
 */
package com.alvarel.caterpillar.analytics

import android.os.Looper
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.alvarel.caterpillar.analytics.implementation.room.BatchedEventDatabase
import com.alvarel.caterpillar.analytics.implementation.scheduled_reader.EventSyncWork
import com.google.common.util.concurrent.Futures
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.alvarel.AlvarelStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.Duration
import java.util.Collections
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class CaterpillarTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao = BatchedEventDatabase.getInstance(app).batchedEventDao()
    private lateinit var server: AlvarelStandIn

    @Before
    fun start() {
        server = AlvarelStandIn("stubs/alvarel/apps.properties")
        // This base URL is global state, so it is reset before each test;
        // aRefusedBatchStaysStoredForTheRetry switches it to the "refused/" path afterwards.
        RetrofitServiceProvider.baseUrl = server.baseUrl() + "caterpillar/"
        dao.pending().forEach(dao::delete)
    }

    @After
    fun stop() = server.server.stop(0)

    /** Retries wait on the main looper, so its clock is moved on while waiting. */
    private fun await(done: () -> Boolean) {
        // After 20 s of wall time the loop gives up without failing, and the caller's assertion
        // fails instead. Each pass moves the main looper's clock on by 10 s, so delayed retries
        // run at once, and the short sleep lets the worker threads make progress.
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            Thread.sleep(20)
        }
    }

    private fun sync(): ListenableWorker.Result {
        // One stored batch for "cat-app" holding a single purchase signal with n = 250, the value
        // the success test expects the server to receive.
        dao.insert(BatchedEventRecord("cat-app", Gson().toJson(listOf(HoneycombSignal("purchase", "s1", mapOf("ep" to "x", "n" to 250))))))
        val session = SessionInfo.SessionInfoFactory.create(
            "m", DeviceLog(osVersion = 35f, advId = "a", dm = "d", os = "15"), GeoLog("UTC"), AppInfo(1, "1.0", "p")
        )
        val input = Data.Builder().putString("session_details", Gson().toJson(session)).putString("app_id", "cat-app").build()
        val executor = Executors.newSingleThreadExecutor()
        // One single-thread executor serves as both the background and the task executor, and both
        // updaters return finished futures, so any progress or foreground call completes at once.
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> Futures.immediateVoidFuture() }, ForegroundUpdater { _, _, _ -> Futures.immediateVoidFuture() }
        )
        val result = EventSyncWork(app, params).startWork()
        // startWork returns a future; get() blocks if await timed out before the future finished.
        await { result.isDone }
        return result.get()
    }

    @Test
    fun initialisingBatchesSessionStartAndFirstOpenInTheDatabase() {
        AnalyticsClient.instance = null
        AnalyticsClient.Initializer.initialize(app, "cat-app")
        await { dao.pending().filter { it.appKey == "cat-app" }.joinToString { it.payload }.let { it.contains("first_open") && it.contains("session_start") } }
        val stored = dao.pending().filter { it.appKey == "cat-app" }.joinToString { it.payload }
        assertTrue(stored.contains("\"event\":\"session_start\"") && stored.contains("\"event\":\"first_open\""))
        assertFalse(AdvIdPreferences.create(app).isFirstOpen())
    }

    @Test
    fun aSyncSendsTheBatchEncryptedReportsItAndRemovesIt() {
        assertEquals(ListenableWorker.Result.success(), sync())
        // Exactly one batch reaches the server, and its first event's n prints from the JSON
        // number as 250.
        assertEquals("250", server.batches.single()["events"].asJsonArray[0].asJsonObject["params"].asJsonObject["n"].toString())
        assertTrue(server.signals[0]["payload"].asString.contains("event_health_report"))
        assertTrue(dao.pending().none { it.payload.contains("purchase") })
    }

    @Test
    fun aRefusedBatchStaysStoredForTheRetry() {
        RetrofitServiceProvider.baseUrl = server.baseUrl() + "refused/"
        assertEquals(ListenableWorker.Result.retry(), sync())
        assertEquals(1, dao.pending().single().retryCount)
    }

    @Test
    fun aFailedSyncIsRetriedAndTheEventsStayStored() {
        // The server is down before the sync, so the row stays, marked FAILED with one retry;
        // stop() later stops the server a second time.
        server.server.stop(0)
        assertEquals(ListenableWorker.Result.retry(), sync())
        val kept = dao.pending().single { it.payload.contains("purchase") }
        assertEquals(BatchedEventRecord.Status.FAILED, kept.status)
        assertEquals(1, kept.retryCount)
        assertTrue(kept.payload.contains("purchase"))
    }

    @Test
    fun batchesNeverPassTheirSizeAndGoOutWithoutWaitingForTheTimeout() {
        val batcher = EventBatcher(60_000L, 2)
        val received = Collections.synchronizedList(mutableListOf<List<HoneycombSignal>>())
        // UNDISPATCHED runs the collector on this thread up to its first suspension, so it is
        // already collecting before the enqueues. The synchronized list is written from the IO
        // thread and read here.
        CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) { batcher.batches.collect { received.add(it) } }
        repeat(10) { batcher.enqueue(HoneycombSignal("e$it", "s1", emptyMap())) }
        val end = System.currentTimeMillis() + 5000
        // With a batch size of 2, ten signals must arrive as five full batches well inside 5 s,
        // far below the 60_000 first argument, so a full batch goes out without waiting.
        while (received.sumOf { it.size } < 10 && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(listOf(2, 2, 2, 2, 2), received.map { it.size })
    }
}
