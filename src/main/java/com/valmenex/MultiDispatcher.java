package com.valmenex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;

import com.solvarex.reward.mgamer.activity.P_Pro_ScanActivity;
import com.solvarex.reward.mgamer.async.ValidateUpiAsync;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.internal.TestDeviceHelper;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.alvarel.sdkone.offerwall.utils.images.MediaFilePicker;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferred;

import net.youmi.overseas.android.YoumiOffersWallSdk;
import net.youmi.overseas.android.base.YoumiBaseActivity;
import net.youmi.overseas.android.base.YoumiBaseFragment;
import net.youmi.overseas.android.ui.activity.YoumiTaskDetailActivity;
import net.youmi.overseas.android.ui.adapter.TaskRecordAdapter;
import net.youmi.overseas.android.ui.fragment.YoumiUserTaskRecordFragment;
import net.youmi.overseas.android.ui.fragment.YoumiUserTaskRecordListFragment;

import offerwall.sdk.core.impl.base.BasePresenter;
import offerwall.sdk.core.impl.config.style.StyleConfig;
import offerwall.sdk.lib.core.dialog.CheckVpnDialog;
import offerwall.sdk.lib.core.dialog.GuideTaskDialog;
import offerwall.sdk.core.impl.model.ApiResponse;
import offerwall.sdk.core.impl.mvp.presenter.AdPointPresenter;
import offerwall.sdk.core.impl.mvp.presenter.AdRewardPresenter;
import offerwall.sdk.core.impl.mvp.presenter.TaskListPresenter;
import offerwall.sdk.core.impl.mvp.view.AdPointView;
import offerwall.sdk.core.impl.mvp.view.AdRewardView;
import offerwall.sdk.core.impl.mvp.view.TaskListView;
import offers.wall.sdk.core.network.tracking.ErrorReporter;
import offerwall.sdk.core.impl.network.subscriber.RequestSubscriber;

/**
 * One adapter that implements many single-method callback interfaces; target holds the object each
 * callback forwards to, and mode picks the branch in methods that serve more than one caller. A
 * wrong mode/target pairing fails with ClassCastException at call time, not at construction.
 */
public final class MultiDispatcher implements Function, Consumer, InputConnectionCompat.OnCommitContentListener, FragmentResultListener, ActivityResultCallback, SynchronizationGuard.CriticalSection, AccessibilityViewCommand, CanvasCompat.CanvasOperation, Deferred.DeferredHandler, Continuation, Predicate, ProgramaticContextualTriggers.Listener, FlowableOnSubscribe, MetricsLoggerClient.EngagementMetricsLoggerInterface, SuccessContinuation, OnCompleteListener, TaskRecordAdapter.RecordCallback {


    public final Object target;
    /**
     * Modes are read per method, so the same number means different things in different methods
     * (for example 2 in onActivityResult versus 2 in accept).
     */
    public final int mode;

    public MultiDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void subscribe(FlowableEmitter flowableEmitter) {
        ProgrammaticContextualTriggerFlowableModule.a((ProgrammaticContextualTriggerFlowableModule) target, flowableEmitter);
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) target, view, arguments);
    }

    @Override
    public void onFragmentResult(String s, Bundle bundle) {
        FragmentKt.a((Function2) target, s, bundle);
    }

    @Override
    public void onActivityResult(Object o) {
        // Only mode 2 handles a scan result; any other mode treats the result as a List of picked
        // files.
        switch(mode) {
            case 2:
                P_Pro_ScanActivity activity = (P_Pro_ScanActivity) target;
                ActivityResult result = (ActivityResult) o;
                int i = P_Pro_ScanActivity.initMarker;
                activity.getClass();
                // -1 is Activity.RESULT_OK; cancelled or failed picks are ignored.
                if (result.getResultCode() == -1) {
                    try {
                        if (result.getData() != null) {
                            Uri data = result.getData().getData();
                            if (data != null) {
                                try {
                                    // Decode a QR code from the picked image
                                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), data);
                                    // One int per pixel, so memory grows with width times height;
                                    // a 4000x3000 image needs 12,000,000 ints, about 48 MB.
                                    int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                                    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                                    RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
                                    BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                                    MultiFormatReader reader = new MultiFormatReader();
                                    reader.c(null);
                                    String text = reader.b(binaryBitmap).a;
                                    // The flag makes validation start at most once per activity; a
                                    // second decoded code is dropped while it is set.
                                    if (text != null && text.length() > 0 && !activity.upiValidationStarted) {
                                        activity.upiValidationStarted = true;
                                        new ValidateUpiAsync(activity, text);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                MediaFilePicker.onFilesPicked((MediaFilePicker) target, (List) o);
                break;
        }

    }

    @Override
    public Object execute() {
        // Runs inside the synchronization guard's critical section; the return value is passed
        // back to the caller of the guard.
        switch(mode) {
            case 3:
                return ((EventStore) target).cleanUp();
            case 4:
                ((Uploader) target).i.a();
                return null;
            case 5:
                return ((ClientHealthMetricsStore) target).i();
            default:
                WorkInitializer initializer = (WorkInitializer) target;
                // Each context returned by initializer.b is handed to initializer.c with attempt
                // value 1.
                for (TransportContext context : (Iterable<TransportContext>) initializer.b.s()) {
                    initializer.c.a(context, 1);
                }
                return null;
        }
    }

    @Override
    public void logEvent(byte[] bytes) {
        TransportClientModule.b((Transport) target, bytes);
    }

    @Override
    public void run(Canvas canvas) {
        switch(mode) {
            case 8:
                MaskableFrameLayout.a((MaskableFrameLayout) target, canvas);
                        break;
            default:
                NavigationView.a((NavigationView) target, canvas);
        }

    }

    @Override
    public void accept(Object aObject) {
        // Each mode expects a specific target and argument type; see the casts in each case.
        switch(mode) {
            case 0:
                FirebaseInAppMessaging.a((FirebaseInAppMessaging) target, (TriggeredInAppMessage) aObject);
                        break;
            case 1:
                ((TaskCompletionSource) target).b(aObject);
                break;
            case 2:
                ((AnalyticsEventsManager) target).updateContextualTriggers((FetchEligibleCampaignsResponse) aObject);
                        break;
            case 3:
                ((TestDeviceHelper) target).processCampaignFetch((FetchEligibleCampaignsResponse) aObject);
                        break;
            case 4:
                InAppMessageStreamManager.u((CampaignProto.ThickContent) target, (Boolean) aObject);
                        break;
            case 5:
                ApiResponse activityResponse = (ApiResponse) aObject;
                YoumiBaseActivity youmiBaseActivity = (YoumiBaseActivity) target;
                // The count is bumped and the stored sensor readings are cleared before marking
                // reporting as done, so the next report starts from empty readings.
                ++youmiBaseActivity.reportedCount;
                youmiBaseActivity.accelerometerReading = "";
                youmiBaseActivity.gyroscopeReading = "";
                youmiBaseActivity.lightReading = "";
                youmiBaseActivity.magneticFieldReading = "";
                youmiBaseActivity.orientationReading = "";
                youmiBaseActivity.rotationVectorReading = "";
                youmiBaseActivity.reportingDone = true;
                break;
            case 6:
                ApiResponse fragmentResponse = (ApiResponse) aObject;
                YoumiBaseFragment youmiBaseFragment = (YoumiBaseFragment) target;
                ++youmiBaseFragment.reportedCount;
                youmiBaseFragment.accelerometerReading = "";
                youmiBaseFragment.gyroscopeReading = "";
                youmiBaseFragment.lightReading = "";
                youmiBaseFragment.magneticFieldReading = "";
                youmiBaseFragment.orientationReading = "";
                youmiBaseFragment.rotationVectorReading = "";
                youmiBaseFragment.reportingDone = true;

                break;
            case 7:
                StyleConfig detailStyle = (StyleConfig) aObject;
                YoumiTaskDetailActivity youmiTaskDetailActivity = (YoumiTaskDetailActivity) target;
                // A null style falls back to the library's default title string resource.
                if (detailStyle != null) {
                    youmiTaskDetailActivity.styleConfig = detailStyle;
                    youmiTaskDetailActivity.titleView.setText(youmiTaskDetailActivity.styleConfig.taskDetailTitle + " " + youmiTaskDetailActivity.styleConfig.taskDetailSubtitle);
                } else {
                    youmiTaskDetailActivity.titleView.setText(net.youmi.overseas.android.R.string.youmi_task_detail);
                }
                break;
            case 8:
                StyleConfig  styleConfigView = (StyleConfig) aObject;
                YoumiUserTaskRecordFragment youmiUserTaskRecordFragment = (YoumiUserTaskRecordFragment) target;
                if (styleConfigView != null) {
                    youmiUserTaskRecordFragment.ongoingTab.setText(styleConfigView.ongoingTabText);
                    youmiUserTaskRecordFragment.rewardedTab.setText(styleConfigView.rewardedTabText);
                } else {
                    youmiUserTaskRecordFragment.ongoingTab.setText(net.youmi.overseas.android.R.string.youmi_ongoing);
                    youmiUserTaskRecordFragment.rewardedTab.setText(net.youmi.overseas.android.R.string.youmi_rewarded);
                }
                break;
            case 9:
                StyleConfig  styleConfigRecord = (StyleConfig) aObject;
                YoumiUserTaskRecordListFragment youmiUserTaskRecordListFragment = (YoumiUserTaskRecordListFragment) target;
                // recordStatus 1 selects the ongoing empty text; every other value uses the
                // rewarded one.
                if (youmiUserTaskRecordListFragment.recordStatus == 1) {
                    if (styleConfigRecord == null) {
                        youmiUserTaskRecordListFragment.emptyView.setText(net.youmi.overseas.android.R.string.youmi_ongoing_empty_txt);
                    } else {
                        youmiUserTaskRecordListFragment.emptyView.setText(styleConfigRecord.ongoingEmptyText);
                    }
                } else if (styleConfigRecord == null) {
                    youmiUserTaskRecordListFragment.emptyView.setText(net.youmi.overseas.android.R.string.youmi_rewarded_empty_txt);
                } else {
                    youmiUserTaskRecordListFragment.emptyView.setText(styleConfigRecord.rewardedEmptyText);
                }
                break;
            case 10:
                StyleConfig  styleConfigRecord2 = (StyleConfig) aObject;
                CheckVpnDialog checkVpnDialog = (CheckVpnDialog) target;
                if (styleConfigRecord2 != null) {
                    checkVpnDialog.titleView.setText(styleConfigRecord2.vpnDialogTitle);
                    checkVpnDialog.contentView.setText(styleConfigRecord2.vpnDialogContent);
                    checkVpnDialog.confirmView.setText(styleConfigRecord2.vpnDialogConfirm);
                }else {
                    checkVpnDialog.getClass();
                    int i = CheckVpnDialog.STATE_IDLE;
                }
                break;
            case 11:
                StyleConfig  styleConfigRecord3 = (StyleConfig) aObject;
                GuideTaskDialog guideTaskDialog = (GuideTaskDialog) target;
                if (styleConfigRecord3 != null) {
                    guideTaskDialog.step1View.setText(styleConfigRecord3.guideStep1Text);
                    guideTaskDialog.step2View.setText(styleConfigRecord3.guideStep2Text);
                    guideTaskDialog.step3View.setText(styleConfigRecord3.guideStep3Text);
                    guideTaskDialog.clickView.setText(styleConfigRecord3.guideClickText);
                }else {
                    guideTaskDialog.getClass();
                    int i = GuideTaskDialog.DEFAULT_STATE;
                }
                break;
            case 12:
                ApiResponse taskListResponse = (ApiResponse) aObject;
                BasePresenter youmiTaskListPresenter = (TaskListPresenter) target;
                youmiTaskListPresenter.getClass();
                // A response code of 0 shows the no-network view; any other code shows the empty
                // list.
                if(taskListResponse.getCode()==0)
                    ( (TaskListView) youmiTaskListPresenter.view).showNoNetwork();
                else
                    ( (TaskListView) youmiTaskListPresenter.view).showEmptyTasks();

                break;
            case 13:
                Throwable adPointError = (Throwable) aObject;
                BasePresenter youmiTaskListPresenter3 = (AdPointPresenter) target;
                youmiTaskListPresenter3.getClass();
                adPointError.printStackTrace();
                // The error is reported before the view is told, so it is recorded even when no
                // view is attached.
                youmiTaskListPresenter3.reportError("/v1/ad/success", "", adPointError.getMessage());
                if (youmiTaskListPresenter3.hasView()) {
                    ( (AdPointView) youmiTaskListPresenter3.view).getAdPointException(adPointError.getMessage());

                }
                break;
            case 14:
                Throwable adRewardError = (Throwable) aObject;
                BasePresenter  youmiTaskListPresenter4 = (AdRewardPresenter) target;
                youmiTaskListPresenter4.getClass();
                adRewardError.printStackTrace();
                youmiTaskListPresenter4.reportError("/v1/ad/success", "", adRewardError.getMessage());
                // The view is only notified while attached, to avoid calling into a detached view.
                if (youmiTaskListPresenter4.hasView())
                    ( (AdRewardView) youmiTaskListPresenter4.view).getAdPointException(adRewardError.getMessage());
                break;

            case 15:
                ApiResponse youmiResponse = (ApiResponse) aObject;
                RequestSubscriber youmiRequestSubscriber = (RequestSubscriber) target;
                // Disposing and then clearing the field drops the finished subscription; calling
                // this twice would hit a null subscription.
                youmiRequestSubscriber.subscription.dispose();
                youmiRequestSubscriber.subscription = null;
                break;

            default:
                ApiResponse youmiResponse1 = (ApiResponse) aObject;

                ErrorReporter youmiRequestSubscriber1 = (ErrorReporter) target;
                youmiRequestSubscriber1.getClass();

                // Code 0 only adds a log line; the subscription is disposed either way.
                if (youmiResponse1.getCode() == 0)
                    Log.i("youmiOffersWall", "upload error success");

                youmiRequestSubscriber1.subscription.dispose();
                youmiRequestSubscriber1.subscription = null;

        }

    }



    @Override
    public boolean test(Object aObject) {
        // Mode 13 filters fetched campaign responses; every other mode filters individual campaign
        // contents.
        switch(mode) {
            case 13:
                return CampaignCacheClient.c((CampaignCacheClient) target, (FetchEligibleCampaignsResponse) aObject);
            default:
                return InAppMessageStreamManager.a((InAppMessageStreamManager) target, (CampaignProto.ThickContent) aObject);
        }

    }
    @Override
    public Object then(Task task) {
        // Mode 11 continues a session report task; other modes hand the task and latch to Utils.c.
        switch(mode) {
            case 11:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) target, task);
                    default:
                        return Utils.c((CountDownLatch) target, task);
        }

    }

    @Override
    public Object apply(Object aObject) {
        // In the default mode the target is a String passed as the first argument alongside the
        // incoming value.
        switch(mode) {
            case 0:
                return DisplayCallbacksImpl.c((TaskCompletionSource) target, (Throwable) aObject);
            case 1:
                return RateLimiterClient.g((RateLimiterClient) target, (RateLimitProto.RateLimit) aObject);
            default:
                return YoumiOffersWallSdk.mapResponse((String) target, (String) aObject);
        }

    }
    @Override
    public Task then(Object aObject) {
        return ConfigFetchHandler.d((ConfigFetchHandler.FetchResponse) target, (ConfigContainer) aObject);
    }

    @Override
    public void onComplete(Task task) {
        com.alvarel.sdkone.offerwall.TaskDeferredBridge.complete((CompletableDeferred) target, task);
    }

    @Override
    public void handle(Provider provider) {
        // Mode 10 routes the provider to the Crashlytics proxy; any other mode goes to the
        // analytics proxy.
        switch (mode) {
            case 10:
                CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) target, provider);
                break;
            default:
                ProxyAnalyticsConnector.a((ProxyAnalyticsConnector) target, provider);
                break;
        }

    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat contentInfo, int flags,
            Bundle opts)
    {
        return InputConnectionCompat.a((View) target, contentInfo, flags, opts);
    }

    @Override
    public void onEventTrigger(String s) {
        ProgrammaticContextualTriggerFlowableModule.b((FlowableEmitter) target, s);
    }

}
