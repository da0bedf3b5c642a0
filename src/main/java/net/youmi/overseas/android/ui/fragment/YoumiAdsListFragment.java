package net.youmi.overseas.android.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmenex.MultiDispatcher;
import com.valmenex.SwitchClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.YoumiOffersWallSdk;
import net.youmi.overseas.android.base.YoumiBaseFragment;
import net.youmi.overseas.android.mvp.model.GetAdSuccessEntity;
import net.youmi.overseas.android.mvp.model.OfferWallCallbackEntity;
import net.youmi.overseas.android.mvp.model.TaskEntity;
import net.youmi.overseas.android.ui.activity.YoumiOffersWallActivity;
import net.youmi.overseas.android.ui.activity.YoumiReceivePointDialog;
import net.youmi.overseas.android.ui.adapter.TaskAdapter;
import net.youmi.overseas.android.utils.NetworkTypeEnum;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import offerwall.sdk.core.internal.SdkSession;
import offerwall.sdk.lib.core.dialog.GuideTaskDialog;
import offerwall.sdk.lib.core.dialog.GuideTaskCloseClickListener;
import offerwall.sdk.core.internal.base.AccelerometerListener;
import offerwall.sdk.core.internal.base.GyroscopeListener;
import offerwall.sdk.core.internal.base.LightListener;
import offerwall.sdk.core.internal.base.MagneticFieldListener;
import offerwall.sdk.core.internal.base.OrientationListener;
import offerwall.sdk.core.internal.base.ReportTimer;
import offerwall.sdk.core.internal.base.RotationVectorListener;
import offerwall.sdk.core.internal.mvp.presenter.AdSuccessConsumer;
import offerwall.sdk.core.internal.mvp.presenter.InstalledAppsPresenter;
import offerwall.sdk.core.internal.mvp.view.AdsListView;
import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;

public class YoumiAdsListFragment extends YoumiBaseFragment implements AdsListView {
    public TaskAdapter taskAdapter;
    public InstalledAppsPresenter presenter;

    public RecyclerView recyclerView;
    public WebView webView;
    public SwipeRefreshLayout refreshLayout;
    public final ArrayList taskList = new ArrayList();


    public YoumiAdsListFragment() {

    }


    public int pageIndex = 1;

    public boolean shown = true;

    @Override
    public int getContentLayoutId() {

        return R.layout.fragment_youmi_ads_list;
    }

    @Override
    public void bindViews(View rootView) {
        this.recyclerView = rootView.findViewById(R.id.rv_task);
        this.refreshLayout = rootView.findViewById(R.id.swipeRefresh);
        this.webView = rootView.findViewById(R.id.web_task_detail);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                NetworkTypeEnum networkType = SdkUtils.getNetworkType(YoumiOffersWallSdk.getApp());
                // Without a network no request is sent. The spinner is stopped here, since no
                // response callback will arrive to stop it.
                if (networkType == NetworkTypeEnum.NO_NETWORK) {
                    refreshLayout.setRefreshing(false);
                    showNetErrDialog();
                } else {
                    // Resetting to 1 makes the next successful response clear the list and stop
                    // the refresh spinner, instead of appending.
                    pageIndex = 1;
                    YoumiAdsListFragment.this.presenter.loadOfferPage(pageIndex);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int itemCount = layoutManager.getItemCount();
                    // Only load more once scrolling has stopped with the last row visible and the
                    // last page was full. Checking only on idle avoids firing a request on every
                    // scroll frame.
                    if (layoutManager.findLastVisibleItemPosition() == itemCount - 1 && taskAdapter.hasFooter) {
                        // pageIndex is advanced before the call. showTaskListSuccess and
                        // showTaskListError then see a value other than 1 and treat the response
                        // as an appended page.
                        YoumiAdsListFragment.this.presenter.loadOfferPage(++pageIndex);
                    }
                }
            }

            @Override
            public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        presenter = new InstalledAppsPresenter();
        presenter.view = this;
        // The adapter keeps this same list instance. Rows are changed through taskList followed by
        // notifyDataSetChanged, and the list is never replaced.
        taskAdapter = new TaskAdapter(requireActivity(), taskList);
        taskAdapter.adsListener = new AdsListCallback(this);
        recyclerView.setAdapter(taskAdapter);
        YoumiAdsListFragment.this.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

        // The first page is requested before any sensor setup, so list loading does not depend on
        // the sensor config.
        presenter.loadOfferPage(pageIndex);

        if (SdkSession.getInstance().enableCollectDevSnap) {
            reportState = 1;
            int reportTimes = SdkSession.getInstance().dailyLimit;
            int reportInterval = SdkSession.getInstance().collectInterval;
            // Sensor listeners and the report timer start only when both values are non-zero. A
            // zero in either leaves every sensor unregistered, although reportState is already 1.
            if (reportTimes != 0 && reportInterval != 0) {
                maxReportCount = reportTimes;
                // totalTime is in seconds. For example, 10 reports at 5 seconds apart give 50,
                // passed below as a 50000 ms total with a 5000 ms tick.
                int totalTime = reportTimes * reportInterval;
                Log.i("youmiOffersWall", "reportTimes = " + reportTimes + ", reportInterval = " + reportInterval + ", totalTime = " + totalTime);
                {
                    // Each sensor type has its own manager field and listener so it can be
                    // registered separately. getDefaultSensor may return null where the device
                    // lacks that sensor.
                    this.sensorManager = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);
                    this.accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                    this.accelerometerListener = new AccelerometerListener(this);
                    sensorManager.registerListener(accelerometerListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
                }
                {
                    this.sensorManager1 = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);
                    this.gyroscopeSensor = sensorManager1.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
                    this.gyroscopeListener = new GyroscopeListener(this);
                    sensorManager1.registerListener(gyroscopeListener, gyroscopeSensor, SensorManager.SENSOR_DELAY_NORMAL);
                }

                {
                    this.sensorManager2 = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);
                    this.lightSensor = sensorManager2.getDefaultSensor(Sensor.TYPE_LIGHT);
                    this.lightListener = new LightListener(this);
                    sensorManager2.registerListener(lightListener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
                }

                {
                    this.sensorManager3 = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);
                    this.magneticFieldSensor = sensorManager3.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                    this.magneticFieldListener = new MagneticFieldListener(this);
                    sensorManager3.registerListener(magneticFieldListener, magneticFieldSensor, SensorManager.SENSOR_DELAY_NORMAL);
                }

                {
                    this.sensorManager4 = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);
                    this.orientationSensor = sensorManager4.getDefaultSensor(Sensor.TYPE_ORIENTATION);
                    this.orientationListener = new OrientationListener(this);
                    sensorManager4.registerListener(orientationListener, orientationSensor, SensorManager.SENSOR_DELAY_NORMAL);
                }
                {
                    this.sensorManager5 = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);
                    this.rotationVectorSensor = sensorManager5.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
                    this.rotationVectorListener = new RotationVectorListener(this);
                    sensorManager5.registerListener(rotationVectorListener, rotationVectorSensor, SensorManager.SENSOR_DELAY_NORMAL);
                }
                // The null check keeps a second initData call from starting another timer while
                // one already exists.
                if (this.reportTimer == null) {
                    this.reportTimer = new ReportTimer(this, totalTime * 1000L, reportInterval * 1000L);
                    this.reportTimer.start();
                }
            }

        }

    }

    @SuppressLint({})
    @Override
    public void loadAntiCheating(String antiCheatingUrl) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.loadUrl(antiCheatingUrl);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A RESULT_OK return turns the refresh spinner on and reloads the first page, whose
            // response stops the spinner.
            refreshLayout.setRefreshing(true);
            pageIndex = 1;
            presenter.loadOfferPage(pageIndex);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering from EventBus here matches the register call in initData. The presenter is
        // released so its callbacks stop reaching destroyed views.
        EventBus.getDefault().unregister(this);
        presenter.release();
        // The WebView is destroyed with the view. Loading the anti-cheating page after this point
        // is not valid.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {

    }

    public void showLoadingDialog() {

    }

    public void dismissLoadingDialog() {

    }

    @Override
    public void getAdPointSuccess(GetAdSuccessEntity getAdSuccessEntity) {
        Context context = requireActivity();
        Intent intent = new Intent(context, YoumiReceivePointDialog.class);
        intent.putExtra("point", getAdSuccessEntity.getPointsFloatStr());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // The posted callback carries the numeric points, while the dialog gets the formatted
        // string.
        EventBus.getDefault().post(new OfferWallCallbackEntity(SdkSession.getInstance().thirdUid, getAdSuccessEntity.getPoints()));
    }

    @Override
    public void getAdPointFail(int errCode) {

    }

    @Override
    public void getAdPointException(String msg) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show changes do not call onResume, so the visit event is reported here as well.
        // The shown flag stops onResume from reporting while the fragment is hidden.
        shown = !hidden;
        SdkUtils.logInfo("YoumiAdsListFragment", "--------------> onHiddenChanged--->" + hidden);
        if (shown) presenter.reportEvent(SdkSession.getInstance().userId, SdkUtils.formatDate(new Date()));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shown) presenter.reportEvent(SdkSession.getInstance().userId, SdkUtils.formatDate(new Date()));
        SdkUtils.logInfo("YoumiAdsListFragment", "--------------> onResume");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SdkUtils.logInfo("YoumiAdsListFragment", "--------------> setUserVisibleHint--->" + isVisibleToUser);
    }


    @SuppressLint({})
    @Override
    public void showTaskListSuccess(List<TaskEntity> taskList) {
        // The response may arrive after the activity has gone. Touching views or casting
        // requireActivity() then would throw, so the whole update is skipped.
        if (getActivity() != null) {
            if (!getActivity().isDestroyed() && !getActivity().isFinishing()) {
                //引导新手任务弹窗
                if (!taskList.isEmpty() && SdkSession.getInstance().newUserGuidePopup) {
                    showGuideTaskDialog(taskList.get(0));
                }

                // Page 1 replaces the list, whether from the first load or a pull-to-refresh.
                // Later pages are appended, and the spinner is left to earlier handling.
                if (pageIndex == 1) {
                    this.taskList.clear();
                    refreshLayout.setRefreshing(false);
                }
                // A full page holds 20 items, so a shorter page means the server has nothing
                // further. The scroll listener reads hasMore to decide whether to request the next
                // page.
                this.taskAdapter.hasFooter = (taskList.size() == 20);
                this.taskList.addAll(taskList);
                this.taskAdapter.notifyDataSetChanged();

                // The host must be a YoumiOffersWallActivity. The cast throws ClassCastException
                // otherwise.
                YoumiOffersWallActivity activity = (YoumiOffersWallActivity) requireActivity();
                activity.initialized = false;
                activity.emptyView.setVisibility(View.GONE);
                //每次请求列表成功后上报
                this.presenter.clearDisposable();
                HashMap params = SdkUtils.buildSignedParams(null);
                this.presenter.subscription = SdkUtils.getApiService().reportInstalledApps(params).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new AdSuccessConsumer(this.presenter), new MultiDispatcher(this.presenter, 13));
            }
        }
    }

    @SuppressLint({})
    @Override
    public void showTaskListError(int errCode, String msg) {
        if (pageIndex == 1) refreshLayout.setRefreshing(false);
        // A -1300 code on a later page only ends paging and keeps the rows already shown. The same
        // code on page 1 falls through and shows the empty state.
        if (errCode == -1300 && pageIndex != 1) {
            taskAdapter.hasFooter = false;
        } else {
            // Every other error discards all loaded rows, including earlier pages, before the
            // status view is filled in.
            taskList.clear();
            taskAdapter.notifyDataSetChanged();
            YoumiOffersWallActivity activity = (YoumiOffersWallActivity) requireActivity();
            // Return before touching resources, because the response can land after the activity
            // is destroyed.
            if (activity.isDestroyed()) return;
            try {
                switch (errCode) {
                    case -1300:
                        activity.emptyView.setListStatusContent(activity.getString(R.string.youmi_net_err_code_1300));
                        activity.emptyView.setListStatusImg(R.mipmap.ic_empty);
                        break;
                    case -5001:
                        activity.emptyView.setListStatusContent(activity.getString(R.string.youmi_net_err_code_5001));
                        activity.emptyView.setListStatusImg(R.mipmap.ic_error);
                        break;
                    case -5002:
                        activity.emptyView.setListStatusContent(activity.getString(R.string.youmi_net_err_code_5002));
                        activity.emptyView.setListStatusImg(R.mipmap.ic_error);
                        break;
                    // Code -6102 is shown with the youmi_net_err_code_5006 text.
                    case -6102:
                        activity.emptyView.setListStatusContent(activity.getString(R.string.youmi_net_err_code_5006));
                        activity.emptyView.setListStatusImg(R.mipmap.ic_error);
                        break;
                    default:
                        activity.emptyView.setListStatusContent(msg);
                        activity.emptyView.setListStatusImg(R.mipmap.ic_error);
                }
                // The status view is made visible only while the activity's list fragment is
                // attached and visible. The initialized flag is set regardless.
                if (activity.adsListFragment != null) {
                    if (activity.adsListFragment.isAdded() && activity.adsListFragment.isVisible())
                        activity.emptyView.setVisibility(View.VISIBLE);
                }
                activity.initialized = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showNetErrDialog() {
        if (getActivity() != null) {
            if (getActivity().isDestroyed() || getActivity().isFinishing()) {
                return;
            }
            refreshLayout.setRefreshing(false);
            // Hiding the empty view and clearing initialized leaves the list area blank until a
            // network error dialog or retry takes over.
            YoumiOffersWallActivity activity = (YoumiOffersWallActivity) requireActivity();
            activity.initialized = false;
            activity.emptyView.setVisibility(View.GONE);
        }
    }


    public void showGuideTaskDialog(TaskEntity task) {
        GuideTaskDialog guideTaskDialog = new GuideTaskDialog(requireActivity());
        guideTaskDialog.guideTitleView.setText(SdkSession.getInstance().guideTitle);
        SdkUtils.loadImage(guideTaskDialog.context, task.getIcon(), guideTaskDialog.logoView);
        guideTaskDialog.titleView.setText(task.getName());
        guideTaskDialog.contentView.setText(task.getConversionFlow());
        guideTaskDialog.clickView.setOnClickListener(new SwitchClickListener(7, guideTaskDialog, task));
        guideTaskDialog.closeView.setOnClickListener(new GuideTaskCloseClickListener(guideTaskDialog));
        // The dialog can be closed only through its close view or its click view, not by tapping
        // outside it.
        guideTaskDialog.setCanceledOnTouchOutside(false);
        guideTaskDialog.show();
    }
}
