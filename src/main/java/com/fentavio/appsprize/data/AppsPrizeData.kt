package com.fentavio.appsprize.data

import android.app.usage.UsageEvents
import android.content.Context
import android.os.Build
import com.android.volley.Request
import com.fentavio.appsprize.AppsPrizeInstallReceiver
import com.fentavio.appsprize.AppsPrizeListener
import com.fentavio.appsprize.AppsPrizeRewardListener
import com.fentavio.appsprize.config.AppsPrizeConfig
import com.fentavio.appsprize.data.entity.ActivityEventType
import com.fentavio.appsprize.data.entity.AppCampaign
import com.fentavio.appsprize.data.entity.AppCampaignsData
import com.fentavio.appsprize.data.entity.AppRewardItem
import com.fentavio.appsprize.data.entity.AppUsageInfo
import com.fentavio.appsprize.data.entity.AppsRewardTrackData
import com.fentavio.appsprize.data.entity.DeviceInfo
import com.fentavio.appsprize.data.entity.UserInfo
import com.fentavio.appsprize.data.managers.AppCampaignsResponseHandler
import com.fentavio.appsprize.data.managers.CampaignListResponseHandler
import com.fentavio.appsprize.data.managers.ManagerRegistry
import com.fentavio.appsprize.data.managers.NetworkManager
import com.fentavio.appsprize.data.managers.RewardsResponseHandler
import com.fentavio.appsprize.data.managers.SerialTaskQueue
import com.fentavio.appsprize.data.storage.StorageCache
import com.fentavio.appsprize.util.InstallIdProvider
import com.valmenex.RewardTrackCallback
import java.util.Locale

/**
 * The SDK's repository: campaigns and reward app ids from the ad service, play time of the
 * started apps from UsageStatsManager, and the reward reports.
 */
class AppsPrizeData private constructor(private val context: Context) {

    /**
     * getInstance keeps the first instance it creates. init always replaces the instance with a
     * fresh one that holds the config.
     */
    companion object Factory {
        private var instance: AppsPrizeData? = null

        fun getInstance(context: Context): AppsPrizeData =
            instance ?: AppsPrizeData(context.applicationContext).also { instance = it }

        internal fun init(context: Context, config: AppsPrizeConfig): AppsPrizeData =
            AppsPrizeData(context.applicationContext).also { it.config = config; instance = it }

        fun useData(block: (AppsPrizeData?) -> Unit) = block(instance)
    }

    var config: AppsPrizeConfig? = null
    internal var listener: AppsPrizeListener? = null
    internal var rewardListener: AppsPrizeRewardListener? = null
    val storage = StorageCache()
    internal val managers = SerialTaskQueue()
    /**
     * Lazy and dependent on config: first use before config is set throws.
     */
    val rewardTrackManager by lazy { ManagerRegistry(context, config!!) }
    private val network by lazy { NetworkManager(context, config!!) }
    /**
     * Null when there is no token, so requests then go out without an Authorization header.
     */
    private val headers get() = config?.token?.let { mapOf("Authorization" to "Bearer $it") }

    fun rewardTrack(campaign: AppCampaign) {
        // The report is queued behind any earlier tasks.
        managers.addTask(RewardTrackCallback(this, campaign, 0))
        // The other apps of the reward network stop offering the started app
        storage.rewardAppData?.apps?.filter { it != context.packageName }?.forEach {
            AppsPrizeInstallReceiver.sendBlockBroadcast(context, it, listOf(campaign.appId))
        }
    }

    fun trackInstalledApplications(packageNames: List<String>) =
        managers.addTask(RewardTrackCallback(this, packageNames, 1))

    fun onApplicationOpen() {
        // Without a config nothing is queued, because the network and the managers both need it.
        if (config == null) return
        managers.addTask(object : SerialTaskQueue.Task {
            override fun start(onFinished: () -> Unit) = refresh(onFinished)
        })
    }

    /**
     * The reward app id request and the campaign request run side by side. The task finishes only
     * after the campaigns, or their failure, reach trackRewards.
     */
    private fun refresh(onFinished: () -> Unit) {
        val endpoints = ApiEndpoints.defaultEndpoints
        network.sendRequest(
            endpoints.rewardAppsEndpoint, Request.Method.GET, null, headers,
            CampaignListResponseHandler(network, RewardAppIdsHandler(this) {}, RewardAppIdsErrorHandler {})
        )
        val onCampaigns = { data: AppCampaignsData? -> trackRewards(data, onFinished) }
        network.sendRequest(
            endpoints.campaignEndpoint, Request.Method.GET, null, headers,
            AppCampaignsResponseHandler(network, CampaignsDataForwarder(this, onCampaigns), CampaignsErrorForwarder(this, onCampaigns))
        )
    }

    // Shows the campaigns with the play time of the started ones and reports that time
    private fun trackRewards(data: AppCampaignsData?, onFinished: () -> Unit) {
        // The init listener hears only once, on the first refresh; later refreshes find it null.
        listener?.run { if (data != null) onInitialize() else onInitializationFailed("campaigns not loaded") }
        listener = null
        val manager = rewardTrackManager
        val blocked = manager.preferenceStorage.loadBooleanPrefs().orEmpty()
        // Blocked app ids are filtered out. When the campaigns failed to load, the saved campaigns
        // are used.
        val campaigns = (data ?: manager.legacyStorage.value.loadCampaigns())?.campaigns?.filter { it.appId !in blocked }
        val now = System.currentTimeMillis()
        // Play time is brought up to now and saved before the report goes out, so the same
        // interval is never measured twice.
        val infos = manager.cacheStorage.loadAppInfos().orEmpty().onEach { measurePlayTime(it, now) }
        manager.cacheStorage.saveAppInfos(infos)
        // Only apps with a current campaign are reported, e.g. 900000 ms total with 600000 ms
        // reported leaves 300000 ms to reward.
        val rewardApps = infos.mapNotNull { info ->
            campaigns?.find { it.appId == info.packageName }?.let { campaign ->
                // The time played since the last reported total is not rewarded yet
                AppRewardItem(campaign.id, info.packageName, info.startTs, info.totalTime, info.totalTime - info.reportedTime)
                    .also(campaign::fillRewardItem)
            }
        }
        storage.campaignsLiveData.value = campaigns
        // onFinished is called on every path, including this one with nothing to report.
        if (rewardApps.isEmpty()) return onFinished()
        // The measured infos are kept on the manager while the report is out.
        manager.pendingTasks = infos
        val body = network.json.value.encodeToString(AppsRewardTrackData.serializer(), AppsRewardTrackData(rewardApps, user(), device()))
        val handler = RewardTrackingResultHandler(this, AppCampaignsData(campaigns), rewardApps, onFinished)
        network.sendRequest(
            ApiEndpoints.defaultEndpoints.rewardTrackingEndpoint, Request.Method.POST, body, headers,
            RewardsResponseHandler(network, RewardAppFilter(rewardApps) {
                // Listeners hear only non-empty reward lists, but the handler always runs.
                if (it.isNotEmpty()) rewardListener?.onRewardUpdate(it)
                handler(it)
            }, TrackRewardsErrorHandler(handler))
        )
    }

    // Adds the foreground time of the app since the last aggregation
    private fun measurePlayTime(info: AppUsageInfo, now: Long) {
        val events = rewardTrackManager.usageStatsHolder.value.usageStatsManager.value
            .queryEvents(info.lastAggregationTs, now)
        val event = UsageEvents.Event()
        // A Resumed state left open at the last aggregation counts from that aggregation time.
        var resumedAt = if (info.lastEventType == ActivityEventType.Resumed) info.lastAggregationTs else null
        // Example: Resumed at 1000 and Paused at 4000 adds 3000 ms. A second Resumed while a span
        // is open keeps the first start.
        while (events != null && events.getNextEvent(event)) {
            val type = ActivityEventType.fromCode(event.eventType)
            // Other apps' events and unknown event types change nothing.
            if (event.packageName != info.packageName || type == ActivityEventType.None) continue
            val start = resumedAt
            if (type == ActivityEventType.Paused && start != null) info.totalTime += event.timeStamp - start
            resumedAt = if (type == ActivityEventType.Resumed) start ?: event.timeStamp else null
            info.lastEventType = type
        }
        // An app still in the foreground counts up to now, and its span restarts from now on the
        // next run.
        resumedAt?.let { info.totalTime += now - it }
        info.lastAggregationTs = now
    }

    private fun user() = UserInfo(
        config?.advertisingId.orEmpty(), config?.userId.orEmpty(), InstallIdProvider.getOrCreateInstallId(context)
    )

    /**
     * Test mode is false when there is no config.
     */
    private fun device() = DeviceInfo(
        config?.isTestMode == true, Locale.getDefault().toString(), config?.country.orEmpty(),
        Build.MANUFACTURER, Build.MODEL, mapOf("name" to "android", "version" to Build.VERSION.RELEASE)
    )
}
