package offerwall.sdk.lib.core.dialog;

import android.view.View;

import offerwall.sdk.core.internal.SdkSession;

/**
 * Close button handler; clears the SDK's showing flag so another guide dialog may be shown.
 */
public class GuideTaskCloseClickListener implements View.OnClickListener {
    public final GuideTaskDialog dialog;

    public GuideTaskCloseClickListener(GuideTaskDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        SdkSession.getInstance().guideDialogShowing = false;
    }
}
