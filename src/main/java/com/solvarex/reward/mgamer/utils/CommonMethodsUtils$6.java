/*
 * Dismiss listener that clears the static CommonMethodsUtils.reviewDialog field, so no closed
 * dialog stays referenced there once it goes away.
 */
package com.solvarex.reward.mgamer.utils;

import android.content.DialogInterface;

class CommonMethodsUtils$6 implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        CommonMethodsUtils.reviewDialog = null;
    }
}
