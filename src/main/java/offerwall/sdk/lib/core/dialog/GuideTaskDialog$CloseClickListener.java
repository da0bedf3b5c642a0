package offerwall.sdk.lib.core.dialog;

import android.view.View;

import offerwall.sdk.lib.core.OffersWallSdk;

/**
 * Close button handler; clears the SDK's showing flag so another guide dialog may be shown.
 */
public class GuideTaskDialog$CloseClickListener implements View.OnClickListener {
    public final GuideTaskDialog dialog;

    public GuideTaskDialog$CloseClickListener(GuideTaskDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        OffersWallSdk.getInstance().guideDialogShowing = false;
    }
}
