/*
 * Handles a dialog cancel by kind: 0 finishes the AppsPrizeActivity held in cb, and any other
 * value passes cb and the dialog to AlertDialogPrepromptForAndroidSettings.c.
 */
package com.valmenex

import android.content.DialogInterface
import com.fentavio.appsprize.ui.AppsPrizeActivity
import com.onesignal.core.internal.permissions.AlertDialogPrepromptForAndroidSettings

class DialogCancelListener(
    val cb: Any,
    val kind: Int
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) = when (kind) {
        0 -> (cb as AppsPrizeActivity).finish()
        else -> AlertDialogPrepromptForAndroidSettings.c(
            cb as AlertDialogPrepromptForAndroidSettings.Callback,
            dialog
        )
    }

}
