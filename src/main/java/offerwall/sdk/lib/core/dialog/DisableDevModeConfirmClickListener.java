package offerwall.sdk.lib.core.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import net.youmi.overseas.android.R;

/**
 * Dismisses the dialog first, then tries to open developer settings.
 */
public class DisableDevModeConfirmClickListener implements View.OnClickListener {
    public final DisableDevModeDialog dialog;
    /**
     * startActivity below adds no FLAG_ACTIVITY_NEW_TASK, so this should be an Activity context.
     * Otherwise the start throws and the toast is shown instead.
     */
    public final Context context;

    public DisableDevModeConfirmClickListener(DisableDevModeDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        Context context = this.context;
        // Dismissed first, so the dialog is gone whether or not the settings screen opens.
        this.dialog.dismiss();
        try {
            // Some devices have no activity for this action; the catch shows a toast explaining
            // the block instead.
            context.startActivity(new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
        } catch (Exception e) {
            Toast.makeText(context, R.string.youmi_block_dev_mode, Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
