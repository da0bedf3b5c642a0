/*
 * Handles clicks for several unrelated screens through one listener: kind decides which type
 * target is cast to and what the click does. Some kinds invoke a view's button callback with its
 * item. Others navigate from the earning options screen, or finish an activity with an OK result.
 * A kind that doesn't match target's real type throws ClassCastException only when the click
 * arrives. Kinds 5 and 6, like any other unlisted value, fall through to the CheckVpnDialog
 * branch.
 */
package com.valmenex

import android.app.Activity
import android.view.View
import com.fentavio.appsprize.ui.active.ActiveAppDetailView
import com.fentavio.appsprize.ui.active.ActiveAppItemView
import com.fentavio.appsprize.ui.offers.OfferItemView
import com.fentavio.appsprize.ui.permissions.UsageStatsPermissionView
import com.solvarex.reward.mgamer.activity.P_Pro_EarningOptionsActivity
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils
import net.youmi.overseas.android.ui.activity.YoumiTaskDetailActivity
import offerwall.sdk.lib.core.dialog.CheckVpnDialog

class ClickDispatcher(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> with(target as ActiveAppDetailView) {
                onButtonClicked?.invoke(item)
            }
            1 -> with(target as ActiveAppItemView) {
                onButtonClicked?.invoke(item)
            }
            2 -> with(target as OfferItemView) {
                onButtonClicked?.invoke(item)
            }
            3 -> with(target as UsageStatsPermissionView) {
                onAccessButtonClicked()
            }
            4 -> with(target as P_Pro_EarningOptionsActivity) {
                // Reads the home dialog from the activity's static earning options model, not from
                // this instance. Its fields are passed in order, with null for the sixth argument.
                val homeDialog = P_Pro_EarningOptionsActivity.earningOptionsModel.homeDialog
                CommonMethodsUtils.handleNavigation(
                    this,
                    homeDialog.screenno,
                    homeDialog.title,
                    homeDialog.url,
                    homeDialog.id,
                    null,
                    homeDialog.image,
                )
            }
            7 -> with(target as YoumiTaskDetailActivity) {
                // The OK result is set only while inTask is true, but the activity finishes either
                // way.
                if (inTask) setResult(Activity.RESULT_OK)
                finish()
            }
            else -> with(target as CheckVpnDialog) {
                // The dialog is dismissed before its host activity gets an OK result and is
                // finished, so both close on one click.
                dismiss()
                activity.apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }
}
