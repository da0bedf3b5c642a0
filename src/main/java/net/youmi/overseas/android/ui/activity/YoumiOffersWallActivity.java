/*
 * Hosts the offer wall screen: a drawer with task and record entries, a content area for the ads
 * list, and links to customer service and the user agreement. initData sends a signed description
 * of the device and app and asks the presenter for translations; the presenter then reports back
 * through the OfferWallView callbacks below, and showTranslations ends by requesting settings.
 * showConfig applies the returned theme, stores settings in the shared SdkSession, adds the ads
 * list fragment and posts one environment check code. The callbacks use the views bound in
 * initViews, so they assume it has run; onDestroy queues an event upload and releases the
 * presenter.
 */
package net.youmi.overseas.android.ui.activity;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.valmenex.ApiResponseHandler;
import com.valmenex.MultiFunctionAdapter;
import com.valmenex.NavClickListener;
import com.valmenex.MultiDispatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.YoumiOffersWallSdk;
import net.youmi.overseas.android.base.YoumiBaseActivity;
import net.youmi.overseas.android.mvp.model.ConfigEntity;
import net.youmi.overseas.android.mvp.model.TaskListEntity;
import net.youmi.overseas.android.mvp.model.TranslateEntity;
import net.youmi.overseas.android.ui.fragment.YoumiAdsListFragment;
import net.youmi.overseas.android.ui.fragment.YoumiUserTaskRecordFragment;
import net.youmi.overseas.android.utils.NetworkTypeEnum;
import net.youmi.overseas.android.view.YoumiEmptyView;

import offerwall.sdk.core.internal.SdkSession;
import rallarel.rallarel.rallarel.rallarel.ym_break.DeviceInfo;
import offerwall.sdk.core.internal.base.BasePresenter;
import offerwall.sdk.core.internal.mvp.presenter.OfferWallPresenter;
import offerwall.sdk.core.internal.mvp.view.OfferWallView;
import offerwall.sdk.lib.core.dialog.UnfinishedTaskDialog;
import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;
import offers.wall.sdk.core.network.tracking.EventReportManager;
import offers.wall.sdk.core.network.tracking.EventUploadTask;

/**
 * <p>Offer Wall Activity</p>
 * <p>Main container activity for task list and user records</p>
 */
public class YoumiOffersWallActivity extends YoumiBaseActivity implements OfferWallView {

    /**
     * Code posted by showConfig when none of its environment checks matches.
     */
    public static final int DEFAULT_CODE = 0;
    public boolean initialized = false;
    /**
     * Created in initData with its view pointed back at this activity; onDestroy calls release on
     * it.
     */
    public OfferWallPresenter presenter;
    /**
     * One-shot guard, so the device snapshot setting is read only on the first switch to the
     * record entry.
     */
    public boolean collectChecked = false;
    /**
     * Last value passed to showTranslations, possibly null; it is handed to UnfinishedTaskDialog
     * unchanged.
     */
    public TranslateEntity translateEntity;

    public DrawerLayout drawerLayout;
    public ConstraintLayout titleBar;
    public TextView titleText;

    public LinearLayout taskNav;
    public ImageView taskNavIcon;
    public TextView taskNavText;
    public ImageView taskNavArrow;

    public ConstraintLayout recordNav;
    public ImageView recordNavIcon;
    public TextView recordNavText;
    public ImageView recordRedPoint;
    public ImageView recordNavArrow;

    public YoumiEmptyView emptyView;
    public ImageView menuRedPoint;

    public LinearLayout serviceNav;
    public LinearLayout agreementNav;
    public TextView serviceNavText;
    public TextView agreementNavText;

    /**
     * Set by setCustomerServiceUrl; an empty or null value also hides the matching drawer entry.
     */
    public String serviceUrl;
    /**
     * Set by setUserAgreementUrl; an empty or null value also hides the matching drawer entry.
     */
    public String agreementUrl;
    /**
     * Created lazily in showConfig and added to the container once, then reused by later configs.
     */
    public YoumiAdsListFragment adsListFragment;
    /**
     * Only read in showConfig, where it is hidden if it has been added.
     */
    public YoumiUserTaskRecordFragment taskRecordFragment;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_youmi_offers_wall;
    }

    @Override
    public final void initViews() {
        // Style 0 is also what showConfig uses when no title background colour arrives; a custom
        // colour switches it to 4.
        setStatusBarStyle(0);

        drawerLayout = findViewById(R.id.dl_main);
        ImageView navMenu = findViewById(R.id.iv_nav_menu);
        ImageView navClose = findViewById(R.id.iv_close);
        titleBar = findViewById(R.id.cl_title);
        titleText = findViewById(R.id.tv_title);

        emptyView = findViewById(R.id.empty_view);
        menuRedPoint = findViewById(R.id.iv_menu_red_point);
        taskNav = findViewById(R.id.ll_task_nav);
        taskNavIcon = findViewById(R.id.iv_task_nav);
        taskNavText = findViewById(R.id.tv_task_nav);
        taskNavArrow = findViewById(R.id.iv_task_arrow_nav);
        recordNav = findViewById(R.id.cl_record_nav);
        recordNavIcon = findViewById(R.id.iv_record_nav);
        recordNavText = findViewById(R.id.tv_record_nav);
        recordRedPoint = findViewById(R.id.iv_record_red_point);
        recordNavArrow = findViewById(R.id.iv_record_arrow_nav);

        serviceNav = findViewById(R.id.ll_service_nav);
        agreementNav = findViewById(R.id.ll_agreement_nav);
        serviceNavText = findViewById(R.id.tv_service_nav);
        agreementNavText = findViewById(R.id.tv_agreement_nav);

        // Must follow the lookups above, because selectTab dereferences every nav view; the screen
        // opens with the task entry highlighted.
        selectTab(0);
        // The second argument tells the shared NavClickListener which of the six controls was
        // tapped; the handling itself lives in that class.
        navMenu.setOnClickListener(new NavClickListener(this, 0));
        navClose.setOnClickListener(new NavClickListener(this, 1));
        taskNav.setOnClickListener(new NavClickListener(this, 2));
        recordNav.setOnClickListener(new NavClickListener(this, 3));
        serviceNav.setOnClickListener(new NavClickListener(this, 4));
        agreementNav.setOnClickListener(new NavClickListener(this, 5));
    }

    /**
     * Position 0 highlights the task entry and dims the record entry; any other value does the
     * reverse. It returns without touching views once the activity is destroyed.
     */
    public final void selectTab(int position) {
        if (isDestroyed()) {
            return;
        }
        if (position == 0) {
            taskNav.setSelected(true);
            taskNavIcon.setSelected(true);
            taskNavArrow.setSelected(true);
            taskNavText.setTextColor(getResources().getColor(R.color.youmi_white));

            recordNav.setSelected(false);
            recordNavIcon.setSelected(false);
            recordNavArrow.setSelected(false);
            recordNavText.setTextColor(getResources().getColor(R.color.youmi_gray_99));

        } else {
            taskNav.setSelected(false);
            taskNavIcon.setSelected(false);
            taskNavArrow.setSelected(false);
            taskNavText.setTextColor(getResources().getColor(R.color.youmi_gray_99));

            recordNav.setSelected(true);
            recordNavIcon.setSelected(true);
            recordNavArrow.setSelected(true);
            recordNavText.setTextColor(getResources().getColor(R.color.youmi_white));
            // Only on the first switch to a non-zero position: if the session enables device
            // snapshots, pageViewCount is set to 3 and sensor reporting starts. collectChecked is
            // set either way, so a snapshot flag that arrives later in showConfig is not seen by
            // this activity.
            if (!collectChecked) {
                if (SdkSession.getInstance().enableCollectDevSnap) {
                    pageViewCount = 3;
                    startSensorReporting();
                }
                collectChecked = true;
            }

        }
    }

    @Override
    public final void initData() {
        // A missing gaid only shows a warning; initialisation continues and gaid is sent as an
        // empty string.
        if (TextUtils.isEmpty(SdkSession.getInstance().gaid)) {
            Toast.makeText(this, getString(R.string.youmi_unable_to_get_gaid), Toast.LENGTH_LONG).show();

        }
        // The view link is set before loadTranslations, so the translation result can reach
        // showTranslations here.
        presenter = new OfferWallPresenter();
        presenter.view = this;
        presenter.loadTranslations();

        HashMap map = new HashMap<>();
        map.put("aid", SdkSession.getInstance().accountId);
        map.put("osv", Build.VERSION.RELEASE);
        map.put("model", Build.MODEL);
        map.put("brand", Build.BRAND);
        map.put("device_name", DeviceInfo.getDeviceName(YoumiOffersWallSdk.getApp()));
        boolean gaidEmpty = TextUtils.isEmpty(SdkSession.getInstance().gaid);
        // A null or empty gaid is sent as "" rather than null.
        map.put("gaid", gaidEmpty ? "" : SdkSession.getInstance().gaid);
        map.put("android_id", DeviceInfo.getAndroidId(YoumiOffersWallSdk.getApp()));
        Context app = YoumiOffersWallSdk.getApp();
        // A null application context yields an empty package name instead of failing here.
        map.put("package", app != null ? app.getPackageName() : "");
        map.put("third_uid", SdkSession.getInstance().thirdUid);
        map.put("lang", Locale.getDefault().getLanguage());
        map.put("device_country", Locale.getDefault().getCountry());

        // Stays "" when the package lookup throws NameNotFoundException.
        String firstInstallTime = "";
        Context context = YoumiOffersWallSdk.getApp();
        try {
            // firstInstallTime is epoch milliseconds, formatted in GMT as yyyy-MM-dd HH:mm:ss; for
            // example, 0 becomes 1970-01-01 00:00:00.
            long installTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            firstInstallTime = format.format(Long.valueOf(installTime));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        map.put("first_install_time", firstInstallTime);

        NetworkTypeEnum networkType = SdkUtils.getNetworkType(YoumiOffersWallSdk.getApp());
        // Maps each known network type to its label; any other value, including null, falls
        // through every comparison and is sent as "no_network".
        map.put("network",
                networkType == NetworkTypeEnum.MOBILE_2G ? "2G"
                : networkType == NetworkTypeEnum.MOBILE_3G ? "3G"
                : networkType == NetworkTypeEnum.MOBILE_4G ? "4G"
                : networkType == NetworkTypeEnum.MOBILE_5G ? "5G"
                : networkType == NetworkTypeEnum.MOBILE ? "mobile"
                : networkType == NetworkTypeEnum.WIFI ? "wifi"
                : networkType == NetworkTypeEnum.UNKNOWN ? "unknown" : "no_network");
        // Sent as the string "1" for a rooted device and "0" otherwise.
        map.put("is_root", String.valueOf(DeviceInfo.isRooted() ? 1 : 0));

        // The signed map feeds both subscriber slots. The request runs on the IO scheduler and
        // delivers on the main thread, and the final ApiResponseHandler argument separates the
        // success path (0) from the error path (1).
        HashMap signedMap = SdkUtils.buildSignedParams(map);
        presenter.subscription = SdkUtils.getApiService().postInitData(signedMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiResponseHandler(presenter, signedMap, 0), new ApiResponseHandler(presenter, signedMap, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The upload task is handed to the shared EventReportManager's executor, so it runs off
        // the UI thread and outlives this activity.
        EventReportManager eventReporter = EventReportManager.getInstance();
        EventUploadTask uploadTask = new EventUploadTask(eventReporter);
        eventReporter.executor.execute(uploadTask);

        presenter.release();
    }

    /**
     * Title colours and text are applied and saved to SdkSession only when they are non-empty, so
     * earlier values survive a config without them. Button settings are always overwritten, even
     * with null.
     */
    @Override
    public final void showConfig(ConfigEntity configEntity) {
        if (!TextUtils.isEmpty(configEntity.getTitleBackgroundColor())) {
            // A non-empty colour string that Color.parseColor cannot read makes it throw before
            // the session value is stored.
            titleBar.setBackgroundColor(Color.parseColor(configEntity.getTitleBackgroundColor()));
            SdkSession.getInstance().titleBackgroundColor = configEntity.getTitleBackgroundColor();
        }
        if (!TextUtils.isEmpty(configEntity.getTitleTextColor())) {
            titleText.setTextColor(Color.parseColor(configEntity.getTitleTextColor()));
            SdkSession.getInstance().titleTextColor = configEntity.getTitleTextColor();
        }
        if (!TextUtils.isEmpty(configEntity.getTitleText())) {
            titleText.setText(configEntity.getTitleText());
            SdkSession.getInstance().titleText = configEntity.getTitleText();
        }

        // Unlike the title values, these three overwrite the session even when the config leaves
        // them null or empty.
        SdkSession.getInstance().btnTextColor = configEntity.getBtnTextColor();
        SdkSession.getInstance().btnBackgroundColor = configEntity.getBtnBackgroundColor();
        SdkSession.getInstance().btnCurrencyIcon = configEntity.getBtnCurrencyIcon();

        // Uses the same test as the background colour above: style 4 when a custom title
        // background arrives, the default style 0 otherwise.
        if (!TextUtils.isEmpty(configEntity.getTitleBackgroundColor())) {
            setStatusBarStyle(4);
        } else {
            setStatusBarStyle(0);
        }

        // Collection and debug settings go into SdkSession; selectTab reads enableCollectDevSnap
        // from there later.
        SdkSession.getInstance().enableCollectDevSnap = configEntity.isEnableCollectDevSnap();
        SdkSession.getInstance().collectInterval = configEntity.getCollectInterval();
        SdkSession.getInstance().dailyLimit = configEntity.getDailyLimit();
        SdkSession.getInstance().isCheckDebugging = configEntity.getIsCheckDebugging();
        // The developer options check runs only when the flag is exactly 1; any other value just
        // stores it.
        if (configEntity.getIsCheckDebugging() == 1) {
            checkDeveloperOptions();
        }

        if (adsListFragment == null) {
            adsListFragment = new YoumiAdsListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, adsListFragment).commit();
        }
        // When the record fragment has been added, each config brings the ads list back into view
        // and hides the records.
        if (taskRecordFragment != null && taskRecordFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().hide(taskRecordFragment).show(adsListFragment).commit();
        }

        String fingerprint = Build.FINGERPRINT;

        // Nine tests on Build properties, any one of which marks the build as emulated. Only the
        // vbox and test-keys fingerprint tests ignore case; the others are case-sensitive.
        boolean isGenerateEmulator = fingerprint.startsWith("generic")
                || fingerprint.toLowerCase().contains("vbox")
                || fingerprint.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);

        // The su binary and emulator-file probes also set isEmulator, so a physical device with an
        // su binary takes this branch and reports 1010.
        boolean isEmulator = isGenerateEmulator
                || DeviceInfo.hasSuBinary()
                || DeviceInfo.hasEmulatorFiles();

        /*
        1010: Root binaries detected
        1011: Emulator files detected
        2001: Accessibility services enabled
        2002: VPN active
        2003: Proxy settings enabled
        2004: Xposed or hooking framework detected
        1001: generic fingerprint detected
        1002: VBox fingerprint detected
        1003: test-keys fingerprint detected
        1004: google_sdk model detected
        1005: Emulator model detected
        1006: Android SDK built for x86 detected
        1007: Genymotion detected
        1008: generic brand and device detected
        1009: google_sdk product detected
        3: Xposed detected (installer, stack trace or loadable classes)
        4: Device rooted*/
        int result = DEFAULT_CODE;

        // The code comes from the first matching test, taken in the same order as the expression
        // above. A device matching several reports only the earliest; for example, a generic
        // fingerprint on Genymotion gives 1001, not 1007.
        if (isEmulator) {
            if (fingerprint.startsWith("generic")) {
                result = 1001;
            } else if (fingerprint.toLowerCase().contains("vbox")) {
                result = 1002;
            } else if (fingerprint.toLowerCase().contains("test-keys")) {
                result = 1003;
            } else if (Build.MODEL.contains("google_sdk")) {
                result = 1004;
            } else if (Build.MODEL.contains("Emulator")) {
                result = 1005;
            } else if (Build.MODEL.contains("Android SDK built for x86")) {
                result = 1006;
            } else if (Build.MANUFACTURER.contains("Genymotion")) {
                result = 1007;
            } else if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
                result = 1008;
            } else if ("google_sdk".equals(Build.PRODUCT)) {
                result = 1009;
            } else if (DeviceInfo.hasSuBinary()) {
                result = 1010;
            } else if (DeviceInfo.hasEmulatorFiles()){
                result = 1011;
            }
        } else {
            // Counts any enabled accessibility service with generic feedback; a null list counts
            // as none.
            List<AccessibilityServiceInfo> enabledServices = ((AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE))
                    .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC);
            boolean isAccessibilityServiceBlock = enabledServices != null && !enabledServices.isEmpty();

            // Short-circuits, so the VPN, proxy and hook probes run only while the earlier ones
            // are false.
            boolean isBlocked = isAccessibilityServiceBlock
                    || DeviceInfo.isVpnActive(this)
                    || DeviceInfo.isProxyEnabled(this)
                    || DeviceInfo.isHookFrameworkPresent();

            if (isBlocked) {
                // the accessibility services are queried again to pick the reason code
                List<AccessibilityServiceInfo> currentServices = ((AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE))
                        .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC);
                // Priority follows the order of the probes: accessibility 2001, then VPN 2002,
                // proxy 2003, hook framework 2004.
                if (currentServices != null && !currentServices.isEmpty()) {
                    result = 2001;
                } else if (DeviceInfo.isVpnActive(this)) {
                    result = 2002;
                } else if (DeviceInfo.isProxyEnabled(this)) {
                    result = 2003;
                } else if (DeviceInfo.isHookFrameworkPresent()) {
                    result = 2004;
                }
            } else {

                // Reached only when the device is neither emulated nor blocked; an installed
                // Xposed installer package reports 3 without further checks.
                List<ApplicationInfo> packages = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
                boolean hasXposedInstaller = false;
                for (ApplicationInfo packageInfo : packages) {
                    if (packageInfo.packageName.equals("de.robv.android.xposed.installer")) {
                        hasXposedInstaller = true;
                        break;
                    }
                }

                if (hasXposedInstaller) {
                    result = 3;
                } else {
                    try {
                        // first check: look for Xposed classes in the current stack trace
                        throw new Exception("gg");
                    } catch (Exception e) {
                        boolean isXposed = false;
                        // The stack of a freshly thrown exception contains the Xposed classes only
                        // when the current call path runs through them.
                        for (StackTraceElement stackTraceElement : e.getStackTrace()) {
                            if (stackTraceElement.getClassName().contains("de.robv.android.xposed.XposedHelpers") ||
                                    stackTraceElement.getClassName().contains("de.robv.android.xposed.XposedBridge")) {
                                isXposed = true;
                                break;
                            }
                        }
                        // second check: try to load the Xposed classes
                        if (!isXposed) {
                            boolean result_;
                            try {
                                // Finding the class is what counts: InstantiationException or
                                // IllegalAccessException from newInstance still marks Xposed as
                                // present, and only ClassNotFoundException marks it absent.
                                ClassLoader.getSystemClassLoader().loadClass("de.robv.android.xposed.XposedHelpers").newInstance();
                                ClassLoader.getSystemClassLoader().loadClass("de.robv.android.xposed.XposedBridge").newInstance();
                                result_ = true;
                            } catch (InstantiationException | IllegalAccessException e1) {
                                e1.printStackTrace();
                                result_ = true;
                            } catch (ClassNotFoundException e1) {
                                e1.printStackTrace();
                                result_ = false;
                            }
                            if (result_) {
                                isXposed = true;
                            }
                        }

                        // any Xposed hit reports 3, otherwise a rooted device reports 4
                        if (isXposed) {
                            result = 3;
                        } else if (DeviceInfo.isRooted()) {
                            result = 4;
                        }
                    }
                }
            }

        }

        BasePresenter basePresenter = presenter;
        HashMap map = new HashMap<>();
        // The code is sent as a string under "result"; for example, an emulator with only a
        // Genymotion manufacturer sends "1007".
        map.put("result", String.valueOf(result));
        HashMap signedMap = SdkUtils.buildSignedParams(map);
        // The presenter's subscription field now holds this request. The response goes to
        // MultiDispatcher with 12, and errors go to MultiFunctionAdapter with 1.
        basePresenter.subscription = SdkUtils.getApiService().postCheckResult(signedMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiDispatcher(basePresenter, 12), new MultiFunctionAdapter(1));
    }

    @Override
    public final void showCodeMessage(int code, String message) {
        if (isDestroyed()) {
            return;
        }
        // The error image and the empty view are shown for every code; only the text varies.
        emptyView.setListStatusImg(R.mipmap.ic_error);
        emptyView.setVisibility(View.VISIBLE);

        // -5003 uses the bundled message, and every other code shows the server's message.
        if (code == -5003) {
            emptyView.setListStatusContent(getString(R.string.youmi_net_err_code_5003));
        } else {
            emptyView.setListStatusContent(message);
        }

        // Runs after the choice above, so -5001 and -510 replace the server message with the
        // bundled 5001 text.
        if (code == -5001 || code == -510) {
            emptyView.setListStatusContent(getString(R.string.youmi_net_err_code_5001));
        }

    }

    @Override
    public final void showErrorCode(int errCode) {
        if (isDestroyed()) {
            return;
        }

        // Only -501 changes the screen; every other code is ignored.
        if (errCode == -501) {
            emptyView.setListStatusContent(getString(R.string.youmi_net_err_code_501));
            emptyView.setListStatusImg(R.mipmap.ic_error);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showNoNetwork() {

    }

    @Override
    public final void showEmptyTasks() {

    }

    @Override
    public final void showRefreshing() {
        // Both badges are hidden, the one on the record entry and the one on the menu button.
        recordRedPoint.setVisibility(View.GONE);
        menuRedPoint.setVisibility(View.GONE);
    }

    @Override
    public final void showRetryButton() {
        // A retry request reloads the settings through the presenter.
        presenter.loadSettings();
    }

    @Override
    public final void hideRefreshing() {
    }

    @Override
    public final void onSetLocale() {
        if (isDestroyed()) {
            return;
        }

        try {
            recordNav.isSelected();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setCustomerServiceUrl(String serviceUrl) {
        if (isDestroyed()) {
            return;
        }
        // The URL is stored even when it is empty, and in that case the entry is hidden.
        this.serviceUrl = serviceUrl;
        serviceNav.setVisibility(TextUtils.isEmpty(serviceUrl) ? View.GONE : View.VISIBLE);

    }

    @Override
    public final void setUserAgreementUrl(String agreementUrl) {
        if (isDestroyed()) {
            return;
        }
        // The URL is stored even when it is empty, and in that case the entry is hidden.
        this.agreementUrl = agreementUrl;
        agreementNav.setVisibility(TextUtils.isEmpty(agreementUrl) ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void showTaskList(TaskListEntity taskListEntity) {
        // The dialog appears only for a non-empty list and ignores touches outside it; a null or
        // empty list skips it.
        if (taskListEntity.getTaskEntityList() != null && taskListEntity.getTaskEntityList().size() > 0) {
            UnfinishedTaskDialog taskDialog = new UnfinishedTaskDialog(this, taskListEntity.getTaskEntityList(), translateEntity);
            taskDialog.callback = new UnfinishedTaskCallback(this);
            taskDialog.setCanceledOnTouchOutside(false);
            taskDialog.show();
        }
        // Runs whether or not the dialog was shown.
        checkNetworkAndProxy();
    }

    @Override
    public final void showTaskItems(List items) {
        // A non-empty list shows both badges; a null or empty list hides them.
        if (items != null && items.size() > 0) {
            recordRedPoint.setVisibility(View.VISIBLE);
            menuRedPoint.setVisibility(View.VISIBLE);
        } else {
            recordRedPoint.setVisibility(View.GONE);
            menuRedPoint.setVisibility(View.GONE);
        }
    }


    /**
     * The translation is stored even when it is null, so UnfinishedTaskDialog receives the same value. A
     * null value falls back to the bundled string resources.
     */
    @Override
    public final void showTranslations(TranslateEntity translateEntity) {
        this.translateEntity = translateEntity;
        if (translateEntity != null) {
            taskNavText.setText(translateEntity.getLang().getTask());
            recordNavText.setText(translateEntity.getLang().getRecord());
            serviceNavText.setText(translateEntity.getLang().getCustomerService());
            agreementNavText.setText(translateEntity.getLang().getUserAgreement());
        } else {
            taskNavText.setText(R.string.youmi_task);
            recordNavText.setText(R.string.youmi_record);
            serviceNavText.setText(R.string.youmi_service);
            agreementNavText.setText(R.string.youmi_agreement);
        }
        // Settings are requested in both branches, so loading continues even when no translation
        // arrived.
        presenter.loadSettings();
    }



}
