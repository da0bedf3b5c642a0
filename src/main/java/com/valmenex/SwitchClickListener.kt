/*
 * Handles clicks for several screens, choosing a branch by kind and casting outer and second to
 * the types that branch expects. Kinds 0 and 1 dismiss a dialog and then open the task list or
 * check for the home bottom sheet. Kind 2 starts a scan-and-pay request, 3 opens a task's YouTube
 * link, and any other value closes a guide dialog and opens a task detail screen.
 */
package com.valmenex

import android.app.Dialog
import android.content.Intent
import android.os.SystemClock
import android.view.View
import com.solvarex.reward.mgamer.activity.P_Pro_EarningOptionsActivity
import com.solvarex.reward.mgamer.activity.P_Pro_HomeActivity
import com.solvarex.reward.mgamer.activity.P_Pro_ScanAndPayActivity
import com.solvarex.reward.mgamer.activity.P_Pro_TaskInfoActivity
import com.solvarex.reward.mgamer.activity.P_Pro_TaskListActivity
import com.solvarex.reward.mgamer.async.ScanAndPayAsync
import com.solvarex.reward.mgamer.async.models.P_TaskInfoResponseModel
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils
import com.solvarex.reward.mgamer.utils.SharePreference
import android.app.Activity
import net.youmi.overseas.android.mvp.model.TaskEntity
import net.youmi.overseas.android.ui.activity.YoumiTaskDetailActivity
import offerwall.sdk.lib.core.dialog.GuideTaskDialog
import offerwall.sdk.core.internal.SdkSession

class SwitchClickListener(
    val kind: Int,
    val outer: Any?,
    val second: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {

        when (kind) {
            0 -> {
                val activity = outer as P_Pro_EarningOptionsActivity
                val dialog = second as Dialog
                dialog.dismiss()
                activity.startActivity(Intent(activity, P_Pro_TaskListActivity::class.java))
            }

            1 -> {
                val activity = outer as P_Pro_HomeActivity
                // Here the dialog may be null, and then the click does nothing, not even the
                // bottom-sheet check.
                val dialog = second as Dialog?
                if (dialog != null) {
                    dialog.dismiss()
                    try {
                        // The bottom sheet opens only when the preference isLogin is true and the
                        // homeData flag is the string "1". Any exception from this check is
                        // printed and swallowed.
                        if (SharePreference.getInstance().getBoolean("isLogin")
                            && !CommonMethodsUtils.isEmpty(activity.homeData.getIsShowHomeBottomSheet())
                            && activity.homeData.getIsShowHomeBottomSheet() == "1"
                        ) {
                            activity.showHomeBottomSheet(activity.homeData.getBottomGrid())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            2 -> {
                val activity = outer as P_Pro_ScanAndPayActivity
                val dialog = second as Dialog
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 1000L) {
                    // The time is saved before the network check, so a tap while offline also
                    // starts a new one-second window. For example, a tap at 5000 ms blocks taps
                    // until 6000 ms.
                    activity.lastClickTime = SystemClock.elapsedRealtime()
                    if (CommonMethodsUtils.isNetworkAvailable(activity)) {
                        dialog.dismiss()
                        // Both inputs are disabled and the pay button is hidden before the request
                        // is built, so the user cannot edit the values while it runs.
                        // isPaymentInProgress records this state on the activity.
                        activity.amountInput.isEnabled = false
                        activity.amountInput.isFocusable = false
                        activity.amountInput.invalidate()
                        activity.remarkInput.isEnabled = false
                        activity.remarkInput.isFocusable = false
                        activity.remarkInput.invalidate()
                        activity.payButton.visibility = View.GONE
                        activity.inputLayout.visibility = View.INVISIBLE
                        activity.progressLayout.visibility = View.VISIBLE
                        activity.progressBar.visibility = View.VISIBLE
                        activity.isPaymentInProgress = true
                        // The new object is not stored. The text fields are trimmed, and
                        // pointsValue and amountValue are passed through toString.
                        ScanAndPayAsync(
                            activity,
                            activity.payeeIdText.text.toString().trim(),
                            activity.amountInput.text.toString().trim(),
                            activity.pointsValue.toString(),
                            activity.payeeNameText.text.toString().trim(),
                            activity.remarkInput.text.toString().trim(),
                            activity.amountValue.toString()
                        )
                    } else {
                        CommonMethodsUtils.showToast(activity, "No internet connection")
                    }
                }
            }

            3 -> {
                val activity = outer as P_Pro_TaskInfoActivity
                val model = second as P_TaskInfoResponseModel
                // If youtubeLink is null, the click has no effect.
                if (model.taskDetails.youtubeLink != null) {
                    CommonMethodsUtils.openLink(activity, model.taskDetails.youtubeLink)
                }
            }

            else -> {
                val dialog = outer as GuideTaskDialog
                val task = second as TaskEntity
                dialog.dismiss()
                // The session flag is cleared before the launch to mark the guide dialog as no
                // longer showing. The dialog's context must be an Activity, or the cast throws.
                SdkSession.getInstance().guideDialogShowing = false
                YoumiTaskDetailActivity.launch(dialog.context as Activity, task.id, 2)
            }
        }
    }

}
