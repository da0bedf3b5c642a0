/*
 * Routes a dialog button click by kind: 0 and 1 pass cb, the dialog and the pressed button to
 * AlertDialogPrepromptForAndroidSettings.a and b, and any other value finishes the
 * AppsPrizeActivity held in cb.
 */
package com.valmenex

import android.content.DialogInterface
import com.fentavio.appsprize.ui.AppsPrizeActivity
import com.onesignal.core.internal.permissions.AlertDialogPrepromptForAndroidSettings

class DialogClickListener(
    val cb: Any,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) = when (kind) {
        0 -> AlertDialogPrepromptForAndroidSettings.a(
            cb as AlertDialogPrepromptForAndroidSettings.Callback,
            dialog,
            which
        )

        1 -> AlertDialogPrepromptForAndroidSettings.b(
            cb as AlertDialogPrepromptForAndroidSettings.Callback,
            dialog,
            which
        )

        else -> (cb as AppsPrizeActivity).finish()
    }

}
