package net.youmi.overseas.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import net.youmi.overseas.android.base.YoumiWebActivity;
import net.youmi.overseas.android.mvp.model.OfferWallCallbackEntity;
import net.youmi.overseas.android.mvp.model.TaskEntity;
import net.youmi.overseas.android.ui.activity.YoumiOffersWallActivity;
import net.youmi.overseas.android.ui.activity.YoumiReceivePointDialog;
import net.youmi.overseas.android.ui.activity.YoumiTaskDetailActivity;
import net.youmi.overseas.android.ui.adapter.TaskClickListener;
import net.youmi.overseas.android.ui.fragment.YoumiUserTaskRecordListFragment;

import offers.wall.sdk.core.db.DbManager;
import offers.wall.sdk.core.db.dao.EventDao;
import offers.wall.sdk.core.db.dao.InstallTaskDao;
import offers.wall.sdk.core.db.dao.InstalledPackagesDao;
import offers.wall.sdk.core.db.dao.RunTimeDao;
import offers.wall.sdk.core.network.tracking.EventReportManager;
import offers.wall.sdk.core.network.tracking.InstallTracker;
import offers.wall.sdk.core.network.tracking.RunTimeReportTask;
import offerwall.sdk.core.internal.SdkSession;
import offerwall.sdk.core.internal.base.GyroscopeListener;
import offerwall.sdk.core.internal.base.UrlWebViewClient;
import offerwall.sdk.core.internal.mvp.presenter.InstalledAppsPresenter;
import offerwall.sdk.core.internal.mvp.presenter.TaskPresenter;
import offerwall.sdk.internal.core.data.local.LocalStore;
import offerwall.sdk.internal.core.network.report.RunTimeReporter;
import offerwall.sdk.lib.core.dialog.GuideTaskDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;
import standin.youmi.YoumiServer;

/**
 * Runs the SDK against a local YoumiServer, with singletons reset before every test.
 */
@RunWith(RobolectricTestRunner.class)
public class YoumiOffersWallTest {
    private YoumiServer server;
    private Application app;
    private OfferWallCallbackEntity reward;

    @Before
    public void setUp() throws Exception {
        // The DbManager singleton is cleared by reflection so it is rebuilt for this test's
        // application instead of reusing the previous test's one.
        Field db = DbManager.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
        // Reset for the same reason as DbManager above.
        EventReportManager.instance = null;
        server = new YoumiServer(0);
        app = RuntimeEnvironment.getApplication();
        YoumiOffersWallSdk.init(app, "1001", "gaid-1", "host-7");
        // Set after init; anErrorReplyIsShownInTheEmptyView sets it again after its own init.
        SdkUtils.baseUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        server.stop();
        // Only one test registers. EventBus merely logs a warning when unregistering a subscriber
        // that never registered.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Catches the reward that the SDK posts on the default EventBus while this test is registered.
     */
    @Subscribe
    public void onReward(OfferWallCallbackEntity entity) {
        reward = entity;
    }

    /**
     * Polls up to 500 × 10 ms, idling the main looper each round, and unlike the other helpers
     * fails here on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private YoumiOffersWallActivity openWall() throws InterruptedException {
        YoumiOffersWallActivity wall = Robolectric.buildActivity(YoumiOffersWallActivity.class).setup().get();
        // The wall counts as loaded once the list fragment exists and holds both offers the server
        // returns.
        await(() -> wall.adsListFragment != null && wall.adsListFragment.taskList.size() == 2);
        return wall;
    }

    @Test
    public void openingTheWallRegistersTranslatesAndListsOffers() throws Exception {
        YoumiOffersWallActivity wall = openWall();
        // The popup request goes out after the listing, so it needs its own wait.
        await(() -> server.paths.contains("/v1/popup_ads"));
        assertEquals("70001", SdkSession.getInstance().userId);
        assertTrue(SdkSession.getInstance().newUser);
        assertEquals("My records", wall.recordNavText.getText().toString());
        assertEquals(View.VISIBLE, wall.serviceNav.getVisibility());
    }

    @Test
    public void anErrorReplyIsShownInTheEmptyView() throws Exception {
        // App id 9999 makes the server reply with an error, whose code-5001 string must appear in
        // the empty view.
        YoumiOffersWallSdk.init(app, "9999", "gaid-1", "host-7");
        SdkUtils.baseUrl = server.baseUrl();
        YoumiOffersWallActivity wall = Robolectric.buildActivity(YoumiOffersWallActivity.class).setup().get();
        await(() -> wall.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.youmi_net_err_code_5001), wall.emptyView.statusText.getText().toString());
    }

    @Test
    public void browsingShowsTheGuideAndAnOfferOpensItsDetail() throws Exception {
        YoumiOffersWallActivity wall = openWall();
        // The guide dialog opens by itself on the first browse.
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuideTaskDialog);
        TaskEntity offer = (TaskEntity) wall.adsListFragment.taskList.get(1);
        // The guide title arrives asynchronously; reopening the dialog earlier would show the old
        // title.
        await(() -> "How it works".equals(SdkSession.getInstance().guideTitle));
        wall.adsListFragment.showGuideTaskDialog(offer);
        assertEquals("How it works", ((GuideTaskDialog) ShadowDialog.getLatestDialog()).guideTitleView.getText().toString());
        // A null view is passed on purpose; the listener must not touch it.
        new TaskClickListener(wall.adsListFragment.taskAdapter, offer).onClick(null);
        Intent next = shadowOf(wall).getNextStartedActivity();
        assertEquals(YoumiTaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(502L, next.getLongExtra("oid", 0));
        // The same click also loads a v1/zz? URL in the list fragment's WebView.
        assertTrue(shadowOf(wall.adsListFragment.webView).getLastLoadedUrl().contains("v1/zz?"));
    }

    @Test
    public void startingAWebStepOpensItsPageAndTheRewardIsPosted() throws Exception {
        EventBus.getDefault().register(this);
        openWall();
        ShadowAppOpsManager ops = shadowOf(app.getSystemService(AppOpsManager.class));
        // With usage access denied, starting the step must send the user to the usage access
        // settings first.
        ops.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        Intent intent = new Intent(app, YoumiTaskDetailActivity.class).putExtra("oid", 502L).putExtra("fromType", 2);
        ActivityController<YoumiTaskDetailActivity> controller = Robolectric.buildActivity(YoumiTaskDetailActivity.class, intent).setup();
        YoumiTaskDetailActivity detail = controller.get();
        await(() -> detail.taskDetail != null);
        detail.doLayout.performClick();
        // The settings screen opens only after the prompt is dismissed and the looper has run.
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(detail).getNextStartedActivity().getAction());
        ops.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        detail.doLayout.performClick();
        // refresh turns true once the step has been started.
        await(() -> detail.refresh);
        // the points poll may open the reward popup before or after the page: started screens in any order
        java.util.List<String> started = new java.util.ArrayList<>();
        Intent web = null;
        // Drains every started screen and keeps the web page's intent, whatever order the screens
        // came in.
        for (Intent next; (next = shadowOf(detail).getNextStartedActivity()) != null; started.add(next.getComponent().getClassName()))
            if (YoumiWebActivity.class.getName().equals(next.getComponent().getClassName())) web = next;
        assertEquals(YoumiWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/survey", web.getStringExtra("url"));
        // Returning from the page through pause and resume triggers the points check that posts
        // the reward.
        controller.pause().resume();
        await(() -> reward != null);
        // The reward carries the host user id passed to init, not the registered id 70001.
        assertEquals("host-7", reward.getUserId());
        assertEquals(25f, reward.getPoints(), 0f);
        // The reward popup may also start after the page, so the queue is drained again.
        for (Intent next; (next = shadowOf(detail).getNextStartedActivity()) != null; ) started.add(next.getComponent().getClassName());
        assertTrue(started.contains(YoumiReceivePointDialog.class.getName()));
    }

    @Test
    public void recordsListOngoingAndRewardedSteps() throws Exception {
        YoumiOffersWallActivity wall = openWall();
        // Starting step 9001 of offer 501 creates the ongoing record listed on the first page.
        new TaskPresenter().loadTaskStep(501, 9001);
        await(() -> server.paths.contains("/v1/ads/steps/start"));
        wall.recordNav.performClick();
        await(() -> wall.taskRecordFragment != null && wall.taskRecordFragment.pages != null
                && !((YoumiUserTaskRecordListFragment) wall.taskRecordFragment.pages.get(0)).records.isEmpty()
                && !((YoumiUserTaskRecordListFragment) wall.taskRecordFragment.pages.get(1)).records.isEmpty());
        YoumiUserTaskRecordListFragment ongoing = (YoumiUserTaskRecordListFragment) wall.taskRecordFragment.pages.get(0);
        YoumiUserTaskRecordListFragment rewarded = (YoumiUserTaskRecordListFragment) wall.taskRecordFragment.pages.get(1);
        assertEquals("Install", ongoing.records.get(0).getStepTitle());
        assertEquals("Visit", rewarded.records.get(0).getStepTitle());
        // A full page of records shows the loading footer below them
        ongoing.adapter.hasFooter = true;
        // View type 2 is the footer. Binding the last position with hasFooter set must not throw.
        ongoing.adapter.onBindViewHolder(ongoing.adapter.onCreateViewHolder(ongoing.recyclerView, 2), ongoing.adapter.getItemCount() - 1);
    }

    @Test
    public void sensorReadingsKeepADotInAnyLocale() {
        Locale locale = Locale.getDefault();
        // The German locale writes decimal commas. The readings must still use dots, since commas
        // separate the three values.
        Locale.setDefault(Locale.GERMANY);
        try {
            YoumiUserTaskRecordListFragment fragment = new YoumiUserTaskRecordListFragment();
            new GyroscopeListener(fragment).onSensorChanged(SensorEventBuilder.newBuilder()
                    .setSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE)).setValues(new float[]{0.5f, -1.25f, 2f}).build());
            assertEquals("0.50,-1.25,2.00", fragment.gyroscope);
        } finally {
            // The default locale is process-wide and must be restored for the tests that follow.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void theWebPageLoadsItsUrlAndHandsApkLinksOut() {
        Intent intent = new Intent(app, YoumiWebActivity.class).putExtra("url", "http://127.0.0.1/offer").putExtra("title", "Offer");
        YoumiWebActivity page = Robolectric.buildActivity(YoumiWebActivity.class, intent).setup().get();
        assertEquals("Offer", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView webView = page.webView;
        assertEquals("http://127.0.0.1/offer", shadowOf(webView).getLastLoadedUrl());
        // An .apk link is handed to another app through the intent data, and the page finishes.
        new UrlWebViewClient(page).shouldOverrideUrlLoading(webView, "http://127.0.0.1/game.apk?v=2");
        assertTrue(page.isFinishing());
        assertEquals("http://127.0.0.1/game.apk?v=2", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void eventsAreStoredAndUploadedInBatchesOfTen() throws Exception {
        openWall();
        String userId = SdkSession.getInstance().userId;
        await(() -> server.paths.contains("/v1/ads"));
        for (int i = 0; i < 10; i++) {
            // Ten distinct timestamps, with seconds 0 to 9, give exactly one batch of ten.
            InstalledAppsPresenter.reportEvent(userId, "2026-12-12 10:00:0" + i);
        }
        // The batch counts as uploaded only when the server has all ten and the local event table
        // is empty again.
        await(() -> server.events.size() >= 10 && EventDao.queryAll(userId).isEmpty());
    }

    @Test
    public void installAndRunTimeStepsAreReportedOnceDone() throws Exception {
        openWall();
        String userId = SdkSession.getInstance().userId;
        new TaskPresenter().loadTaskStep(501, 9002);
        new TaskPresenter().loadTaskStep(501, 9003);
        InstallTracker.INSTANCE.saveInstallTask(userId, "com.example.wordquest", "9002", 501, 9002, 2);
        // The task is saved asynchronously, so the package is installed only after the row exists.
        await(() -> InstallTaskDao.findByPackage(userId, "com.example.wordquest") != null);
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.wordquest";
        shadowOf(app.getPackageManager()).installPackage(installed);
        // init re-checks installed packages, finds the new package, reports the step as complete
        // and deletes the task.
        LocalStore.init();
        await(() -> server.paths.contains("/v1/ads/steps/complete") && InstallTaskDao.findByPackage(userId, "com.example.wordquest") == null);
        RunTimeReporter.INSTANCE.enqueueRunTimeInsert(userId, "com.example.wordquest", 0, "9003", 501, 9003, 3);
        await(() -> !RunTimeDao.queryAll().isEmpty());
        // Runs the report task directly instead of waiting for its schedule.
        new RunTimeReportTask(RunTimeReporter.INSTANCE).run();
        await(() -> RunTimeDao.queryAll().isEmpty());
        // The complete request must have been sent at least twice, once for the install step and
        // once for the run-time step.
        assertFalse(server.paths.indexOf("/v1/ads/steps/complete") == server.paths.lastIndexOf("/v1/ads/steps/complete"));
        assertTrue(InstalledPackagesDao.queryPackages(userId).contains("com.example.wordquest"));
        // An update of the app removes it with the replacing flag; its records stay
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.wordquest")).putExtra(Intent.EXTRA_REPLACING, true));
        ShadowLooper.idleMainLooper();
        // Queues a no-op job on the tracker's executor and waits for it, so the check runs after
        // the work the broadcast queued ahead of it.
        InstallTracker.INSTANCE.executor.submit(() -> null).get();
        assertTrue(InstalledPackagesDao.queryPackages(userId).contains("com.example.wordquest"));
        // A removal without the replacing flag drops the package from the records.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.wordquest")));
        await(() -> !InstalledPackagesDao.queryPackages(userId).contains("com.example.wordquest"));
    }
}
