/*
 * Dismisses the promo dialog on click only when its canDismiss check passes. Both kind values call
 * the same check, so kind doesn't change the result.
 */
package com.valmenex

import android.view.View
import com.fentavio.appsprize.util.ui.PromoDialog

internal class ConfirmDismissListener(
    private val dialog: PromoDialog,
    private val kind: Int,
) : View.OnClickListener { // android.view.View.OnClickListener
    override fun onClick(view: View?) {
        val shouldDismiss = when (kind) {
            0 -> dialog.canDismiss()
            else -> dialog.canDismiss()
        }
        if (shouldDismiss) {
            dialog.dismiss()
        }
    }
}
