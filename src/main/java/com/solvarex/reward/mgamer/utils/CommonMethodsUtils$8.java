/*
 * A download callback that closes the given dialog when the download completes. Start and failure
 * events do nothing, so the dialog stays open after a failed download.
 */
package com.solvarex.reward.mgamer.utils;

import android.app.Dialog;

import com.alpha.common.utility.CommonUtilities;

class CommonMethodsUtils$8 implements CommonUtilities.DownloadCallback {
    public final Dialog val$dialog;

    public CommonMethodsUtils$8(Dialog dialog) {
        this.val$dialog = dialog;
    }

    @Override
    public final void onDownloadComplete() {
        this.val$dialog.dismiss();
    }

    @Override
    public final void onDownloadStarted() {
    }

    @Override
    public final void onDownloadFailed() {
    }
}
