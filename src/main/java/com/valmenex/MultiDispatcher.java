/*
 * Lets one class act as several unrelated callbacks: an activity-result callback, an RxJava
 * consumer and function, a Play services task listener and a record callback. The constructor
 * fixes a target object and a mode, and each interface method switches on that mode and casts the
 * target to the type its branch expects. The pair must therefore match, since a wrong target or
 * argument type fails only when the callback fires, with a ClassCastException. The consumer
 * branches either update a screen from a style config or clean up after a network reply or error.
 */
package com.valmenex;

import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.solvarex.reward.mgamer.activity.P_Pro_ScanActivity;
import com.solvarex.reward.mgamer.async.ValidateUpiAsync;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.alvarel.sdkone.offerwall.utils.images.MediaFilePicker;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.List;


import kotlinx.coroutines.CompletableDeferred;

import net.youmi.overseas.android.YoumiOffersWallSdk;
import net.youmi.overseas.android.base.YoumiBaseActivity;
import net.youmi.overseas.android.base.YoumiBaseFragment;
import net.youmi.overseas.android.ui.activity.YoumiTaskDetailActivity;
import net.youmi.overseas.android.ui.adapter.TaskRecordAdapter;
import net.youmi.overseas.android.ui.fragment.YoumiUserTaskRecordFragment;
import net.youmi.overseas.android.ui.fragment.YoumiUserTaskRecordListFragment;

import offerwall.sdk.core.internal.base.BasePresenter;
import offerwall.sdk.internal.core.data.style.StyleConfig;
import offerwall.sdk.lib.core.dialog.CheckVpnDialog;
import offerwall.sdk.lib.core.dialog.GuideTaskDialog;
import offerwall.sdk.core.internal.model.ApiResponse;
import offerwall.sdk.core.internal.mvp.presenter.InstalledAppsPresenter;
import offerwall.sdk.core.internal.mvp.presenter.TaskPresenter;
import offerwall.sdk.core.internal.mvp.presenter.OfferWallPresenter;
import offerwall.sdk.core.internal.mvp.view.AdsListView;
import offerwall.sdk.core.internal.mvp.view.TaskView;
import offerwall.sdk.core.internal.mvp.view.OfferWallView;
import offers.wall.sdk.core.network.tracking.ErrorReporter;
import offers.wall.sdk.core.network.tracking.InstallTracker;

/**
 * The interfaces are raw types, so every argument arrives as Object and is checked only by the
 * casts inside each branch.
 */
public final class MultiDispatcher implements Function, Consumer, ActivityResultCallback, OnCompleteListener, TaskRecordAdapter.RecordCallback {


    /**
     * Held as Object because its real type depends on mode; each branch casts it once and never
     * stores it back.
     */
    public final Object target;
    /**
     * onActivityResult treats 2 as special and every other value as the file-picker path; accept
     * handles 5 to 15 and sends any other value to its default branch; apply and onComplete ignore
     * it.
     */
    public final int mode;

    /**
     * Nothing is validated here, so a mismatched mode and target go unnoticed until the callback
     * runs.
     */
    public MultiDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object o) {
        switch(mode) {
            case 2:
                P_Pro_ScanActivity activity = (P_Pro_ScanActivity) target;
                ActivityResult result = (ActivityResult) o;
                int i = P_Pro_ScanActivity.initMarker;
                activity.getClass();
                // -1 is Activity.RESULT_OK; a cancelled pick or any other result code is dropped
                // without feedback.
                if (result.getResultCode() == -1) {
                    try {
                        // Both the result Intent and its Uri may be null, for example when the
                        // picker returns no item; either case ends the branch quietly.
                        if (result.getData() != null) {
                            Uri data = result.getData().getData();
                            if (data != null) {
                                try {
                                    // Decode a QR code from the picked image
                                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), data);
                                    // One int per pixel, so a 1080 by 1920 image needs 2,073,600
                                    // ints, about 8 MB, on top of the bitmap itself.
                                    int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                                    // A stride equal to the width packs the rows back to back, the
                                    // layout RGBLuminanceSource expects.
                                    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                                    RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
                                    // The hybrid binarizer picks black and white thresholds per
                                    // region of the image, which copes with uneven lighting in
                                    // photos.
                                    BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                                    MultiFormatReader reader = new MultiFormatReader();
                                    // With null hints the reader tries all of its formats using
                                    // default settings.
                                    reader.setHints(null);
                                    // When no code is found, decodeWithState throws instead of
                                    // returning null, and that exception lands in the general
                                    // catch below.
                                    String text = reader.decodeWithState(binaryBitmap).getText();
                                    // The flag on the activity stops a second pick from starting
                                    // another validation; it is set before the validator is
                                    // created and is not reset here.
                                    if (text != null && text.length() > 0 && !activity.upiValidationStarted) {
                                        activity.upiValidationStarted = true;
                                        // No reference is kept and no method is called on the
                                        // instance, so any work it does has to start from its
                                        // constructor.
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
                // Every mode other than 2 lands here, so the result must be a List of picked
                // files.
                MediaFilePicker.onFilesPicked((MediaFilePicker) target, (List) o);
                break;
        }

    }

    @Override
    public void accept(Object aObject) {
        switch(mode) {
            case 5:
                // The response content is not read; only its arrival matters.
                ApiResponse activityResponse = (ApiResponse) aObject;
                YoumiBaseActivity youmiBaseActivity = (YoumiBaseActivity) target;
                // Counts one finished report and blanks the six sensor strings, so the next report
                // starts from empty readings.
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
                // Same cleanup as mode 5, for a fragment whose fields have different names.
                ApiResponse fragmentResponse = (ApiResponse) aObject;
                YoumiBaseFragment youmiBaseFragment = (YoumiBaseFragment) target;
                ++youmiBaseFragment.reportCount;
                youmiBaseFragment.accelerometer = "";
                youmiBaseFragment.gyroscope = "";
                youmiBaseFragment.light = "";
                youmiBaseFragment.magneticField = "";
                youmiBaseFragment.orientation = "";
                youmiBaseFragment.rotationVector = "";
                youmiBaseFragment.reportingDone = true;

                break;
            case 7:
                StyleConfig detailStyle = (StyleConfig) aObject;
                YoumiTaskDetailActivity youmiTaskDetailActivity = (YoumiTaskDetailActivity) target;
                // A null config falls back to a string resource. Otherwise the title joins two
                // config fields with a space, so "Task" and "Details" give "Task Details".
                if (detailStyle != null) {
                    // Stored on the activity first, so later code on that screen sees the same
                    // config the title was built from.
                    youmiTaskDetailActivity.styleConfig = detailStyle;
                    youmiTaskDetailActivity.titleView.setText(youmiTaskDetailActivity.styleConfig.taskDetailTitle + " " + youmiTaskDetailActivity.styleConfig.taskDetailSubtitle);
                } else {
                    youmiTaskDetailActivity.titleView.setText(net.youmi.overseas.android.R.string.youmi_task_detail);
                }
                break;
            case 8:
                StyleConfig  styleConfigView = (StyleConfig) aObject;
                YoumiUserTaskRecordFragment youmiUserTaskRecordFragment = (YoumiUserTaskRecordFragment) target;
                // Both tab labels come from the config, or both from resources, never a mix.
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
                // A status of 1 picks the ongoing empty text; any other status picks the rewarded
                // one.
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
                // Texts are set only when a config arrives; with null, the dialog keeps the texts
                // it already has.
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
                // Same rule as the VPN dialog: a null config leaves all four texts unchanged.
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
                BasePresenter youmiTaskListPresenter = (OfferWallPresenter) target;
                youmiTaskListPresenter.getClass();
                // A reply code of 0 shows the no-network state; any other code shows the
                // empty-task state.
                if(taskListResponse.getCode()==0)
                    ( (OfferWallView) youmiTaskListPresenter.view).showNoNetwork();
                else
                    ( (OfferWallView) youmiTaskListPresenter.view).showEmptyTasks();

                break;
            case 13:
                Throwable adPointError = (Throwable) aObject;
                BasePresenter youmiTaskListPresenter3 = (InstalledAppsPresenter) target;
                youmiTaskListPresenter3.getClass();
                // The error is printed, then reported with the path "/v1/ad/success", an empty
                // second argument and the error message.
                adPointError.printStackTrace();
                youmiTaskListPresenter3.reportError("/v1/ad/success", "", adPointError.getMessage());
                // The view is told about the error only while one is attached.
                if (youmiTaskListPresenter3.hasView()) {
                    ( (AdsListView) youmiTaskListPresenter3.view).getAdPointException(adPointError.getMessage());

                }
                break;
            case 14:
                Throwable adRewardError = (Throwable) aObject;
                // Same error path as mode 13, for the task presenter and its view type.
                BasePresenter  youmiTaskListPresenter4 = (TaskPresenter) target;
                youmiTaskListPresenter4.getClass();
                adRewardError.printStackTrace();
                youmiTaskListPresenter4.reportError("/v1/ad/success", "", adRewardError.getMessage());
                if (youmiTaskListPresenter4.hasView())
                    ( (TaskView) youmiTaskListPresenter4.view).getAdPointException(adRewardError.getMessage());
                break;

            case 15:
                // The reply is ignored. The subscription must still be set, so this runs once per
                // subscription, and clearing it lets a new request tell that none is active.
                ApiResponse youmiResponse = (ApiResponse) aObject;
                InstallTracker youmiRequestSubscriber = (InstallTracker) target;
                youmiRequestSubscriber.subscription.dispose();
                youmiRequestSubscriber.subscription = null;
                break;

            // Reached by every mode not listed above, so a wrong mode ends up here and fails on
            // its casts.
            default:
                ApiResponse youmiResponse1 = (ApiResponse) aObject;

                ErrorReporter youmiRequestSubscriber1 = (ErrorReporter) target;
                youmiRequestSubscriber1.getClass();

                // Logs only for code 0, but disposes the subscription for every code.
                if (youmiResponse1.getCode() == 0)
                    Log.i("youmiOffersWall", "upload error success");

                youmiRequestSubscriber1.subscription.dispose();
                youmiRequestSubscriber1.subscription = null;

        }

    }



    /**
     * Ignores mode; the target must be a String, passed together with the incoming String to build
     * the mapped response.
     */
    @Override
    public Object apply(Object aObject) {
        switch(mode) {
            default:
                return YoumiOffersWallSdk.mapResponse((String) target, (String) aObject);
        }

    }
    /**
     * Ignores mode; the target must be the CompletableDeferred that waits for this task's outcome.
     */
    @Override
    public void onComplete(Task task) {
        com.alvarel.sdkone.offerwall.TaskDeferredBridge.complete((CompletableDeferred) target, task);
    }

}
