package offerwall.sdk.lib.core.dialog;

import android.app.Activity;

/**
 * Shown while the detail screen asks whether the started step earned points.
 */
public class PointsDialog extends LoadingDialog {
    public PointsDialog(Activity activity) {
        super(activity);
    }
}
