/*
 * Shows one offer task with its steps, runs the current step, and records install and run-time
 * tracking for it. initData reads the offer id and source type from the intent, shows a loading
 * dialog and asks a TaskPresenter for the task and the ad points, and the presenter answers
 * through the TaskView callbacks below. showTaskDetail fills the step list and sets the action
 * button, either greyed with a countdown or coloured with the payout. onTaskStepStarted opens a
 * link, app, browser or web page according to the step's payout type. It also sets refresh, so
 * that onResume reloads the task and points and polls behind a points dialog.
 */
package net.youmi.overseas.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.valmenex.ClickDispatcher;
import com.valmenex.ErrorConsumer;
import com.valmenex.MultiDispatcher;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.operators.flowable.FlowableInterval;
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.base.YoumiBaseActivity;
import net.youmi.overseas.android.base.YoumiWebActivity;
import net.youmi.overseas.android.mvp.model.GetAdSuccessEntity;
import net.youmi.overseas.android.mvp.model.OfferWallCallbackEntity;
import net.youmi.overseas.android.mvp.model.TaskDetailEntity;
import net.youmi.overseas.android.ui.adapter.TaskDetailStepAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import offerwall.sdk.core.internal.SdkSession;
import offerwall.sdk.lib.core.dialog.LoadingDialog;
import offerwall.sdk.lib.core.dialog.PointsDialog;
import offerwall.sdk.core.internal.mvp.presenter.TaskPresenter;
import offerwall.sdk.core.internal.mvp.view.TaskView;
import offerwall.sdk.internal.core.data.style.StyleConfig;
import offerwall.sdk.lib.core.util.AppLaunchUtils;
import offerwall.sdk.lib.core.util.MarketLinkHandler;
import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;
import offers.wall.sdk.core.network.tracking.InstallTracker;
import offerwall.sdk.internal.core.network.report.RunTimeReporter;
import offers.wall.sdk.core.db.dao.InstallTaskDao;
import offerwall.sdk.internal.core.network.usage.PackageCache;
import offerwall.sdk.internal.core.util.async.TranslationStore;

public class YoumiTaskDetailActivity extends YoumiBaseActivity implements TaskView {

    /**
     * Starting value of both failure counters.
     */
    public static final int defaultValue = 0;

    public TextView titleView;
    public RecyclerView mStepRecy;
    public TextView doText;
    public ConstraintLayout doLayout;
    public ShapeableImageView doBgImage;
    public TextView lastClickTimeText;
    public TaskPresenter taskPresenter;
    /**
     * Offer id from the "oid" extra; stays 0 when the extra is absent and is passed to every task
     * load.
     */
    public long oid;
    /**
     * Null until the first showTaskDetail; onTaskStepStarted and onResume read it afterwards.
     */
    public TaskDetailEntity taskDetail;
    /**
     * One-based step number from the server: every lookup uses get(currentStep - 1), so step 1 is
     * list index 0.
     */
    public int currentStep;
    public TaskDetailStepAdapter adapter;
    /**
     * Subscription of the countdown started by startCountDown; onDestroy disposes it.
     */
    public LambdaSubscriber countDownDis;
    public PointsDialog pointsDialog;
    /**
     * Set once a step has been started; while true, onResume reloads the task, shows the points
     * dialog and starts polling.
     */
    public boolean refresh = false;
    /**
     * Counts load failures shared by onTaskStepError and onTaskDetailError. When either handler
     * pushes it to 4, the screen shows a no-network toast and finishes.
     */
    public int getPointFailTime = defaultValue;
    /**
     * Source type from the "fromType" extra, sent with each task event; onResume replaces it with
     * 4 once a detail is loaded.
     */
    public int fromType;
    public boolean inTask = false;
    /**
     * Subscription of the one-second poll started in onResume; onDestroy disposes it.
     */
    public LambdaSubscriber pollSubscriber;
    /**
     * Failures of loadAdPoint counted by getAdPointException and getAdPointFail together; nothing
     * in this class resets it, so the cap spans all point loads for the activity's life.
     */
    public int refreshPointFailTime = defaultValue;
    /**
     * When non-null, its prefixes replace the string resources for the last-click and payout
     * texts, and it is handed to the step adapter.
     */
    public StyleConfig styleConfig;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_youmi_task_detail;
    }

    @Override
    public final void initViews() {
        RelativeLayout mToolbar = findViewById(R.id.rl_tool_bar);
        titleView = findViewById(R.id.tv_title);
        mStepRecy = findViewById(R.id.rv_task_step);
        doText = findViewById(R.id.tv_do_task);
        doLayout = findViewById(R.id.cl_do_task);
        doBgImage = findViewById(R.id.iv_do_task_bg);
        lastClickTimeText = findViewById(R.id.tv_last_click_time);
        FrameLayout mBackBtn = findViewById(R.id.fl_back);
        // The status bar style and toolbar colours come from SdkSession. Color.parseColor throws on
        // a malformed colour string, so both values must be valid colour strings.
        if (!TextUtils.isEmpty(SdkSession.getInstance().titleBackgroundColor)) {
            setStatusBarStyle(4);
            mToolbar.setBackgroundColor(Color.parseColor(SdkSession.getInstance().titleBackgroundColor));
            if (!TextUtils.isEmpty(SdkSession.getInstance().titleTextColor)) {
                titleView.setTextColor(Color.parseColor(SdkSession.getInstance().titleTextColor));
            }
        } else {
            setStatusBarStyle(0);
        }
        // The action button's click goes to StepActionClickListener, while the back button uses a
        // ClickDispatcher.
        doLayout.setOnClickListener(new StepActionClickListener(this));
        mBackBtn.setOnClickListener(new ClickDispatcher(this, 7));
    }

    @Override
    public final void initData() {
        // Must be balanced by the unregister in onDestroy, or the bus keeps a reference to the
        // finished activity.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            if (getIntent().hasExtra("oid")) {
                // The hasExtra checks leave oid and fromType at 0 when the extras are missing.
                oid = getIntent().getLongExtra("oid", 0L);
            }
            if (getIntent().hasExtra("fromType")) {
                fromType = getIntent().getIntExtra("fromType", 0);
            }
        }
        // pageViewCount and startSensorReporting belong to the base activity and run only when the
        // session enables it.
        if (SdkSession.getInstance().enableCollectDevSnap) {
            pageViewCount = 2;
            startSensorReporting();
        }

        // TranslationStore is read on an io thread and the result is delivered on the main thread
        // to a MultiDispatcher, with errors going to an ErrorConsumer.
        Observable.create(TranslationStore.instance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiDispatcher(this, 7), new ErrorConsumer(21));

        // The loading dialog is created once and cannot be cancelled by the user; dismissHelper
        // hides it when a result arrives.
        if (helper == null) {
            helper = new LoadingDialog(activity);
            helper.setCancelable(false);
        }
        helper.show();
        // The view must be set before the loads, because every result comes back through the
        // TaskView methods of this activity.
        taskPresenter = new TaskPresenter();
        taskPresenter.view = this;
        taskPresenter.loadTask(oid);
        taskPresenter.loadAdPoint();
    }

    /**
     * Starts this screen with request code 101, so the caller receives its result under 101 in
     * onActivityResult.
     */
    public static void launch(Activity activity, long oid, int fromType) {
        Intent intent = new Intent(activity, YoumiTaskDetailActivity.class);
        intent.putExtra("oid", oid);
        intent.putExtra("fromType", fromType);
        activity.startActivityForResult(intent, 101);
    }

    /**
     * Retries the step load for the current step's id. The counter is shared with
     * onTaskDetailError, so two failed detail loads followed by two failed step loads also reach 4
     * and finish.
     */
    @Override
    public final void onTaskStepError() {
        dismissHelper();
        getPointFailTime++;
        if (getPointFailTime == 4) {
            showToast(R.string.youmi_common_no_network);
            finish();
        } else {
            taskPresenter.loadTaskStep(oid, taskDetail.getTaskStepList().get(currentStep - 1).getId());
        }
    }

    /**
     * Unlike onTaskStepError, this leaves the loading dialog up, so it stays visible while the
     * detail load is retried.
     */
    @Override
    public final void onTaskDetailError() {
        getPointFailTime++;
        if (getPointFailTime == 4) {
            showToast(R.string.youmi_common_no_network);
            finish();
        } else {
            taskPresenter.loadTask(oid);
        }
    }

    @Override
    public final void onTaskStepRefused() {
        dismissHelper();
    }

    /**
     * Results can arrive after the activity is gone, hence the isDestroyed check; the whole body
     * is in a try block, so a bad colour string or step index only prints a stack trace and leaves
     * the screen as it was.
     */
    @Override
    public final void showTaskDetail(TaskDetailEntity taskDetailEntity) {
        try {
            if (isDestroyed()) {
                return;
            }
            dismissHelper();
            YoumiTaskDetailActivity.this.taskDetail = taskDetailEntity;
            currentStep = this.taskDetail.getCurrentStep();
            if (this.taskDetail.getTaskStepList() != null) {
                if (!this.taskDetail.getTaskStepList().isEmpty()) {
                    // The adapter and layout manager are created on the first result; later
                    // results, such as reloads from onResume, swap the detail into the existing
                    // adapter and redraw it.
                    if (adapter == null) {
                        mStepRecy.setLayoutManager(new LinearLayoutManager(YoumiTaskDetailActivity.this));
                        adapter = new TaskDetailStepAdapter(YoumiTaskDetailActivity.this, taskDetail, styleConfig);
                        mStepRecy.setAdapter(adapter);
                    } else {
                        adapter.detail = taskDetail;
                        adapter.notifyDataSetChanged();
                    }
                }
                // An empty last-click time hides the line instead of showing an empty label.
                if (TextUtils.isEmpty(YoumiTaskDetailActivity.this.taskDetail.getLastClickTime())) {
                    lastClickTimeText.setVisibility(View.GONE);
                } else {
                    lastClickTimeText.setVisibility(View.VISIBLE);
                    if (styleConfig != null) {
                        lastClickTimeText.setText(styleConfig.titlePrefix + ": " + YoumiTaskDetailActivity.this.taskDetail.getLastClickTime());
                    } else {
                        lastClickTimeText.setText(activity.getString(R.string.youmi_last_click_format, YoumiTaskDetailActivity.this.taskDetail.getLastClickTime()));
                    }
                }
                // A record status of 2 hides the action button; any other status shows it.
                if (YoumiTaskDetailActivity.this.taskDetail.getTaskStepList().get(currentStep - 1).getRecordStatus() == 2) {
                    doLayout.setVisibility(View.GONE);
                } else {
                    doLayout.setVisibility(View.VISIBLE);
                    // A positive remaining interval greys the button and starts a countdown from
                    // that value; otherwise the button takes the session colours, or the defaults
                    // when they are empty.
                    if (YoumiTaskDetailActivity.this.taskDetail.getTaskStepList().get(currentStep - 1).getRemainClickInterval() > 0) {
                        doBgImage.setBackgroundColor(Color.parseColor("#dddddd"));
                        startCountDown(YoumiTaskDetailActivity.this.taskDetail.getTaskStepList().get(currentStep - 1).getRemainClickInterval());
                    } else {
                        if (!TextUtils.isEmpty(SdkSession.getInstance().btnBackgroundColor)) {
                            doBgImage.setBackgroundColor(Color.parseColor(SdkSession.getInstance().btnBackgroundColor));
                        } else {
                            doBgImage.setBackgroundColor(Color.parseColor("#5D5FEF"));
                        }
                        if (!TextUtils.isEmpty(SdkSession.getInstance().btnTextColor)) {
                            doText.setTextColor(Color.parseColor(SdkSession.getInstance().btnTextColor));
                        } else {
                            doText.setTextColor(Color.parseColor("#FFFFFFFF"));
                        }
                        if (styleConfig != null) {
                            // The payout and currency name are joined with no space, so a prefix
                            // "Earn", payout 50 and currency "coins" give "Earn 50coins".
                            doText.setText(styleConfig.payoutPrefix + " " + YoumiTaskDetailActivity.this.taskDetail.getTotPayout() + SdkSession.getInstance().currencyName);
                        } else {
                            doText.setText(activity.getString(R.string.youmi_earn_coins, YoumiTaskDetailActivity.this.taskDetail.getTotPayout() + SdkSession.getInstance().currencyName));
                        }
                    }
                }
            }

            // Sends a task event each time a detail is shown, including the reloads triggered by
            // onResume.
            if (YoumiTaskDetailActivity.this.taskDetail != null) {
                TaskPresenter.reportTaskEvent(fromType,
                        SdkSession.getInstance().userId,
                        SdkSession.getInstance().accountId,
                        taskDetail.getOid(),
                        taskDetail.getPackageName(),
                        SdkUtils.formatDate(new Date()));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called when the server refuses the task detail; it closes the screen once the dialog is
     * dismissed.
     */
    @Override
    public final void onTaskDetailRefused() {
        if (isDestroyed()) {
            return;
        }
        dismissHelper();
        finish();
    }

    /**
     * Called once the presenter has started the current step. From then on inTask and refresh are
     * true, so returning to this screen reloads the task and polls for points.
     */
    @Override
    public final void onTaskStepStarted() {
        if (isDestroyed()) {
            return;
        }
        dismissHelper();
        inTask = true;
        refresh = true;
        // The step id as a string, reused below as the step value stored with tracking records.
        String url = taskDetail.getTaskStepList().get(currentStep - 1).getId() + "";
        String actionLink = taskDetail.getTaskStepList().get(currentStep - 1).getActionLink();
        String actionLinkAndroid = taskDetail.getTaskStepList().get(currentStep - 1).getActionLinkAndroid();
        String title = taskDetail.getTaskStepList().get(currentStep - 1).getTitle();
        int payoutType = taskDetail.getTaskStepList().get(currentStep - 1).getPayoutType();
        int experienceDuration = taskDetail.getTaskStepList().get(currentStep - 1).getExperienceDuration();

        // Payout type 1 prefers the Android-specific link; it then tries the browser when the
        // session allows it, and otherwise falls through to the in-app web page at the end.
        if (payoutType == 1) {
            //WebView
            if (!TextUtils.isEmpty(actionLinkAndroid)) {
                MarketLinkHandler.openTarget(this, actionLinkAndroid);
                return;
            }
            if (SdkSession.getInstance().openWithBrowser) {
                if (AppLaunchUtils.openFallback(this, actionLink)) {
                    return;
                }
            }
        } else {
            if (payoutType == 2) {
                Toast.makeText(this, getString(R.string.youmi_after_open_app), Toast.LENGTH_LONG).show();
            }
            // payoutType == 2, InstallTask
            // payoutType == 3, RunTime
            String step = url;
            long oid = taskDetail.getOid();
            long stepId = taskDetail.getTaskStepList().get(currentStep - 1).getId();
            int action = taskDetail.getTaskStepList().get(currentStep - 1).getStep();
            String shortPkg = taskDetail.getPackageName();

            // Records whether an app or store page was launched; it stays false for an empty link
            // or any scheme other than http, https or android-app.
            boolean opened = false;
            if (TextUtils.isEmpty(actionLink)) {
                opened = false;
            } else if (actionLink.startsWith("https://") || actionLink.startsWith("http://") || actionLink.startsWith("android-app://")) {
                String urlPkg = MarketLinkHandler.extractPackage(actionLink);
                Log.i("youmiOffersWall", "Target pkg: " + shortPkg + ", target url: " + actionLink + ", url pkg:" + urlPkg);
                if (payoutType == 2) {
                    // An android-app link is tried as an intent URI first, then by launching the
                    // package parsed from the link if that package is installed; an exception is
                    // logged and counts as not opened.
                    if (actionLink.startsWith("android-app://")) {
                        try {
                            opened = AppLaunchUtils.openByIntentUri(this, actionLink);

                            if (!opened && !TextUtils.isEmpty(urlPkg)) {
                                if (AppLaunchUtils.isInstalled(this, urlPkg)) {
                                    opened = AppLaunchUtils.openByPackage(this, urlPkg);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("youmiOffersWall", "Open app by intent fail: " + actionLink, e);
                        }

                        if (!opened) {
                            showToast(R.string.task_detail_no_install_app);
                        }
                    } else if (actionLink.startsWith("https://") || actionLink.startsWith("http://")) {
                        // Only store detail links are opened here; other web links are left for
                        // the browser or web page check after this block.
                        if (actionLink.startsWith("https://play.google.com/store/apps/details?")) {
                            try {
                                opened = AppLaunchUtils.openGooglePlayWeb(this, actionLink);
                            } catch (Exception e) {
                                Log.e("youmiOffersWall", "Open app by google play fail: " + actionLink, e);
                            }
                        }
                    }

                    // One install record is kept per user and package, since a record is saved
                    // only when findByPackage finds none.
                    if (!TextUtils.isEmpty(shortPkg)) {
                        String channelId = SdkSession.getInstance().userId;
                        if (InstallTaskDao.findByPackage(channelId, shortPkg) == null) {
                            InstallTracker.INSTANCE.saveInstallTask(channelId, shortPkg, step, oid, stepId, action);
                        }

                        RunTimeReporter.cancelReporting();
                    }

                } else if (payoutType == 3) {
                    // Above Android 10 (API 29) the package is cached, a run-time save is queued
                    // and the target link is opened, whether or not the app is installed.
                    // Durations are converted from seconds to milliseconds, so 30 becomes 30000.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        Log.i("youmiOffersWall", "Target Android Version ： " + Build.VERSION.SDK_INT);
                        PackageCache.cache.addPackage(SdkSession.getInstance().userId, shortPkg);
                        RunTimeReporter reporter = RunTimeReporter.INSTANCE;
                        reporter.enqueueRunTimeSave(SdkSession.getInstance().userId, shortPkg, experienceDuration * 1000, step, oid, stepId, action);
                        RunTimeReporter.cancelReporting();

                        MarketLinkHandler.openTarget(this, actionLink);
                    } else {
                        // On Android 10 and below, a missing app gets an install record with an
                        // empty step and zero ids; an installed app is launched directly, and a
                        // run-time insert is queued only if the launch succeeds.
                        if (!TextUtils.isEmpty(shortPkg)) {
                            if (!AppLaunchUtils.isInstalled(this, shortPkg)) {
                                InstallTracker.INSTANCE.saveInstallTask(SdkSession.getInstance().userId, shortPkg, "", 0, 0, 0);
                            }
                        }
                        if (AppLaunchUtils.isInstalled(this, shortPkg)) {
                            try {
                                opened = AppLaunchUtils.openByPackage(this, shortPkg);
                                if (opened) {
                                    RunTimeReporter reporter = RunTimeReporter.INSTANCE;
                                    reporter.enqueueRunTimeInsert(SdkSession.getInstance().userId, shortPkg, experienceDuration * 1000, step, oid, stepId, action);
                                    RunTimeReporter.cancelReporting();
                                }
                            } catch (Exception e) {
                                Log.e("youmiOffersWall", "Open app by package: " + actionLink, e);
                            }
                        } else if (actionLink.startsWith("android-app://")) {
                            opened = false;
                            try {
                                opened = AppLaunchUtils.openByIntentUri(this, actionLink);
                                if (!opened && !TextUtils.isEmpty(urlPkg)) {
                                    if (AppLaunchUtils.isInstalled(this, urlPkg)) {
                                        opened = AppLaunchUtils.openByPackage(this, urlPkg);
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("youmiOffersWall", "Open app by intent fail: " + actionLink, e);
                            }

                            if (!opened) {
                                showToast(R.string.task_detail_no_install_app);
                            }
                            if (!TextUtils.isEmpty(shortPkg)) {
                                if (opened) {
                                    RunTimeReporter reporter = RunTimeReporter.INSTANCE;
                                    reporter.enqueueRunTimeInsert(SdkSession.getInstance().userId, shortPkg, experienceDuration * 1000, step, oid, stepId, action);
                                } else {
                                    PackageCache.cache.addPackage(SdkSession.getInstance().userId, shortPkg);
                                    RunTimeReporter.INSTANCE
                                            .enqueueRunTimeSave(SdkSession.getInstance().userId, shortPkg, experienceDuration * 1000, step, oid, stepId, action);
                                }
                            }
                        } else if (actionLink.startsWith("https://") || actionLink.startsWith("http://")) {
                            if (actionLink.startsWith("https://play.google.com/store/apps/details?")) {
                                try {
                                    opened = AppLaunchUtils.openGooglePlayWeb(this, actionLink);
                                } catch (Exception e) {
                                    Log.e("youmiOffersWall", "Open app by google play fail: " + actionLink, e);
                                }
                            }
                            if (opened) {
                                PackageCache.cache.addPackage(SdkSession.getInstance().userId, shortPkg);
                                RunTimeReporter reporter = RunTimeReporter.INSTANCE;
                                reporter.enqueueRunTimeSave(SdkSession.getInstance().userId, shortPkg, experienceDuration * 1000, step, oid, stepId, action);
                                RunTimeReporter.cancelReporting();
                            }
                        }
                    }
                }
            }

            // only an install task whose plain web link was not opened goes on to the browser or the web page
            if (opened || TextUtils.isEmpty(actionLink) || actionLink.startsWith("https://play.google.com/store/apps/details?")
                    || actionLink.startsWith("android-app://") || payoutType != 2) {
                return;
            }
            // With the browser option on, the link goes to the browser and the web page is
            // skipped.
            if (SdkSession.getInstance().openWithBrowser) {
                AppLaunchUtils.openFallback(this, actionLink);
                return;
            }
        }

        // Reached by a type 1 step that neither the Android link nor the browser handled, and by
        // an unopened install-task web link when the browser option is off.
        Intent intent = new Intent(YoumiTaskDetailActivity.this, YoumiWebActivity.class);
        intent.putExtra("url", actionLink);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * Only used as a subscriber method: the bus refuses to register a class that has none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String data) {
    }

    /**
     * Each failure reloads the points while the shared counter is below 4: failures 1 to 3 retry
     * and the fourth stops.
     */
    @Override
    public final void getAdPointException(String errMsg) {
        refreshPointFailTime++;
        if (refreshPointFailTime < 4) {
            taskPresenter.loadAdPoint();
        }
    }

    @Override
    public final void getAdPointFail(int errCode) {
        refreshPointFailTime++;
        if (refreshPointFailTime < 4) {
            taskPresenter.loadAdPoint();
        }
    }

    /**
     * Closes the polling dialog, shows the received points in YoumiReceivePointDialog, and posts
     * the third-party user id with the points on the event bus for other listeners.
     */
    @Override
    public final void getAdPointSuccess(GetAdSuccessEntity data) {
        if (pointsDialog != null && pointsDialog.isShowing()) {
            pointsDialog.dismiss();
        }
        String points = data.getPointsFloatStr();
        Intent intent = new Intent(YoumiTaskDetailActivity.this, YoumiReceivePointDialog.class);
        intent.putExtra("point", points);
        // The points screen is started with FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        OfferWallCallbackEntity callbackEntity = new OfferWallCallbackEntity(SdkSession.getInstance().thirdUid, data.getPoints());
        EventBus.getDefault().post(callbackEntity);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The null check skips all of this when the presenter has not been created yet.
        if (taskPresenter != null) {
            if (refresh) {
                taskPresenter.loadTask(oid);
                if (pointsDialog == null) {
                    pointsDialog = new PointsDialog(this);
                }
                pointsDialog.show();

                try {
                    // Ticks every second starting immediately, on an io thread, and delivers each
                    // tick on the main thread to PollDismissConsumer.
                    FlowableInterval observable = (FlowableInterval) Flowable.interval(0L, 1L, TimeUnit.SECONDS);
                    Scheduler scheduler = Schedulers.io();
                    if (scheduler == null) {
                        throw new NullPointerException("scheduler is null");
                    }
                    // same as subscribeOn(scheduler)
                    Flowable<Long> subscribeOn = new FlowableSubscribeOn<>(observable, scheduler,
                            !((Object) observable instanceof FlowableCreate));
                    pollSubscriber = (LambdaSubscriber) subscribeOn.observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new PollDismissConsumer(YoumiTaskDetailActivity.this),
                                    new ErrorConsumer(22), Functions.EMPTY_ACTION,
                                    FlowableInternalHelper.RequestMax.INSTANCE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Asks for the points again; the answer closes the points dialog in
                // getAdPointSuccess.
                taskPresenter.loadAdPoint();
            }

            // Once a detail is loaded, each resume reports the task event with type 4 instead of
            // the intent's value.
            if (taskDetail != null) {
                fromType = 4;
                TaskPresenter.reportTaskEvent(fromType,
                        SdkSession.getInstance().userId,
                        SdkSession.getInstance().accountId,
                        taskDetail.getOid(),
                        taskDetail.getPackageName(),
                        SdkUtils.formatDate(new Date()));
            }
        }
    }

    /**
     * Unregisters from the bus, releases the presenter and disposes both interval subscriptions,
     * so no ticks reach the views after destruction.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(YoumiTaskDetailActivity.this);
        taskPresenter.release();
        if (countDownDis != null) {
            countDownDis.dispose();
            countDownDis = null;
        }
        if (pollSubscriber != null) {
            pollSubscriber.dispose();
            pollSubscriber = null;
        }
    }

    public final void dismissHelper() {
        if (helper != null && helper.isShowing()) {
            helper.dismiss();
        }
    }

    /**
     * Uses an interval with a one-second initial delay and period; CountdownConsumer receives each
     * tick together with the starting remaining time.
     */
    public final void startCountDown(long time) {
        if (isDestroyed()) {
            return;
        }
        try {
            FlowableInterval observable = (FlowableInterval) Flowable.interval(1L, TimeUnit.SECONDS);
            Scheduler scheduler = Schedulers.io();
            if (scheduler == null) {
                throw new NullPointerException("scheduler is null");
            }
            // same as subscribeOn(scheduler)
            Flowable<Long> subscribeOn = new FlowableSubscribeOn<>(observable, scheduler,
                    !((Object) observable instanceof FlowableCreate));
            countDownDis = (LambdaSubscriber) subscribeOn.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CountdownConsumer(YoumiTaskDetailActivity.this, time),
                            new ErrorConsumer(23), Functions.EMPTY_ACTION,
                            FlowableInternalHelper.RequestMax.INSTANCE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
