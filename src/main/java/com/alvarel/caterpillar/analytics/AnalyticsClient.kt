/*
 * Collects analytics events for one app key, hands them to storage, then schedules a one-time
 * background job that needs a network connection to upload them. Construction starts an IO
 * coroutine that builds the session details, packs them with the app key into the job's input data
 * and sets the session id. Until that id exists, logEvent drops events with an error log. Each
 * accepted event is merged with user properties and default parameters and stored off the caller's
 * thread. The sync job is then enqueued unless work with the fixed id is still pending.
 * Initializer builds the instance held in the companion.
 */
package com.alvarel.caterpillar.analytics

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.startup.AppInitializer
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import com.google.gson.Gson
import com.alvarel.caterpillar.analytics.client.main.IAnalytics
import com.alvarel.caterpillar.analytics.implementation.scheduled_reader.EventSyncWork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnalyticsClient(
    private val application: Application,
    private val appKey: String,
    transformer: BundleParamsMapper,
    repo: SignalStorage,
    networkRepository: AnalyticsApi,
    sharedPrefHelper: AdvIdPreferences,
    private val workerManager: WorkManager,
    alarmManager: AppContextValidator
) : IAnalytics {
    /**
     * Process-wide state: instance is filled only by Initializer, and enabled decides whether
     * getDeviceInfo tries the advertising id.
     */
    companion object {
        private var enabled = true
        internal var instance: IAnalytics? = null
    }

    private val transformer: ParamMapper = transformer
    private val repo: SignalSink = repo
    private val sharedPrefHelper: AdvIdStore = sharedPrefHelper

    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Lifecycle events go through logEvent, so they pass the same initialization check as events
     * from callers.
     */
    private val lifecycleCallbacks = ActivityLifecycleLogger { key, bundle -> logEvent(key, bundle) }

    private lateinit var sessionId: String
    private var syncWorkRequest: OneTimeWorkRequest? = null

    /**
     * Both start empty, and sendEvent merges them into every event.
     */
    private var userProperties: Bundle? = Bundle()
    private var defaultParams: Bundle? = Bundle()

    /**
     * Uploads wait for a connected network. Setup runs on the IO scope, so the constructor returns
     * before the session id is ready.
     */
    init {
        val constraints =
            androidx.work.Constraints.Builder().setRequiredNetworkType(androidx.work.NetworkType.CONNECTED)
                .build()

        scope.launch {
            initialize(constraints)
        }
    }

    override fun logEvent(key: String, bundle: Bundle) {
        if (!::sessionId.isInitialized) {
            Log.e(
                "HCMB_LOGGER",
                "Wait for SDK to initialize before sending events."
            )
            return
        }

        sendEvent(key, bundle)
        val workInfo = workerManager.getWorkInfoById(WORKER_MAN_UNIQUE_SYNC_JOB_UUID).get()
        // This is true when no work has that id (null info) or the work has finished. An enqueued,
        // blocked or running job gives false, so no second upload is queued.
        if (workInfo?.state?.isFinished != false) {
            syncWorkRequest?.also {
                // KEEP leaves any unfinished work under this unique name in place and drops the
                // new request.
                workerManager.beginUniqueWork(
                    "483eec74-29f4-11ee-be56-0242ac120002",
                    ExistingWorkPolicy.KEEP,
                    it
                ).enqueue()
            }
        }
    }

    private suspend fun initialize(constraints: androidx.work.Constraints) {
        var sessionInfo = getAppInfo(
            application.applicationContext,
            enabled = enabled,
            sharedPrefHelper
        )

        val data = Data.Builder()
            .putString(
                "session_details",
                Gson().toJson(sessionInfo)
            )
            .putString("app_id", appKey).build()

        // The request is built before sessionId is set, so once logEvent's initialization check
        // passes, the request is there to enqueue.
        syncWorkRequest =
            OneTimeWorkRequest.Builder(EventSyncWork::class.java).setId(WORKER_MAN_UNIQUE_SYNC_JOB_UUID)
                .setInputData(data).setConstraints(constraints)
                .build()

        sessionId = sessionInfo.sessionId

        // Callbacks are registered only after the session id exists, so events from activity
        // callbacks are not rejected.
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)

        Bundle().apply {
            putLong("at", java.lang.System.currentTimeMillis())
            sendEvent("session_start", this)
        }
        // first_open is sent after session_start, and the flag is cleared right away, so later
        // launches skip it.
        if (sharedPrefHelper.isFirstOpen()) {
            Bundle().apply {
                putLong("at", java.lang.System.currentTimeMillis())
                sendEvent("first_open", this)
                sharedPrefHelper.markFirstOpenDone()
            }
        }
    }

    private fun sendEvent(key: String, bundle: Bundle) {
        // Parameters are built on the caller's thread before the coroutine starts. Only building
        // the signal and storing it run on IO.
        var params =
            transformer.buildParams(userProperties ?: Bundle(), bundle, defaultParams ?: Bundle())

        scope.launch {
            val signal = HoneycombSignal(
                event = key, sid = sessionId, params
            )
            repo.store(appKey, signal)
        }
    }

    override fun defaultParameters(bundle: Bundle) {
        defaultParams = bundle
    }

    override fun isInitialized(): Boolean {
        return ::sessionId.isInitialized
    }

    override fun removeUserProperty(key: String) {
        userProperties?.remove(key)
    }

    override fun setUserId(value: String) {
        userProperties?.putString("app_uid", value)
    }

    override fun setUserProperty(key: String, value: String) {
        userProperties?.putString(key, value)
    }

    object Initializer {
        @JvmStatic
        fun initialize(context: Application, appId: String) {
            // Later calls keep the first client, even when they pass a different appId.
            if (instance != null)
                return
            val mapperFactoryImpl = BundleParamsMapper.MapperFactory.create()
            val repo = SignalStorage.StorageFactory.create(context)
            val api = AnalyticsApi.ApiFactory.getInstance()
            val sharedPrefHelper = AdvIdPreferences.Factory.create(context)
            // WorkManager starts on first use, as the startup provider does not list it.
            AppInitializer.getInstance(context).initializeComponent(WorkManagerInitializer::class.java)
            val workManager = WorkManager.getInstance(context)
            val alarmManager = AppContextValidator(context)
            instance = AnalyticsClient(
                context, appId, mapperFactoryImpl, repo, api, sharedPrefHelper, workManager, alarmManager
            )
        }
    }
}
