package net.youmi.overseas.android.ui.activity;

import android.view.View;

import com.valmenex.TaskDetailDismissListener;

import net.youmi.overseas.android.R;

import offerwall.sdk.lib.core.dialog.LoadingDialog;
import offerwall.sdk.lib.core.dialog.ToastDialog;
import offerwall.sdk.core.impl.network.launch.UsageStatsHelper;

/**
 * Handles taps on the action button. It does nothing without a loaded, non-empty step list or when
 * the current step has record status 2.
 */
public class StepActionClickListener implements View.OnClickListener {
        public final YoumiTaskDetailActivity activity;

        public StepActionClickListener(YoumiTaskDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            // Each guard is checked separately, so a null detail, a null list or an empty list all
            // end silently.
            if (activity.taskDetail != null) {
                if (activity.taskDetail.getTaskStepList() != null) {
                    if (!activity.taskDetail.getTaskStepList().isEmpty()) {
                        // currentStep is used as a 1-based index: step 1 reads index 0. A
                        // currentStep of 0 or beyond the list size throws
                        // IndexOutOfBoundsException.
                        if (activity.taskDetail.getTaskStepList().get(activity.currentStep - 1).getRecordStatus() == 2) {
                            return;
                        }
                        // Without usage access, it explains the needed permission and hands the
                        // next step to the dialog's dismiss listener instead of loading the step.
                        if (!UsageStatsHelper.hasUsageAccess(activity.activity)) {
                            ToastDialog dialog = new ToastDialog(activity);
                            dialog.tipsView.setText(R.string.task_detail_request_permissions_tips);
                            dialog.setOnDismissListener(new TaskDetailDismissListener(activity));
                            dialog.show();
                        } else {
                            // The loading dialog is created once and then reused. Making it
                            // non-cancelable keeps back from closing it while the step loads.
                            if (activity.helper == null) {
                                activity.helper = new LoadingDialog(activity.activity);
                                activity.helper.setCancelable(false);
                            }
                            activity.helper.show();
                            // The dialog stays until a presenter callback dismisses it.
                            activity.taskPresenter.loadTaskStep(activity.oid, activity.taskDetail.getTaskStepList().get(activity.currentStep - 1).getId());
                        }
                    }
                }
            }
        }
    }
