/*
 * Shows a modal dialog from a fixed layout. Its confirm view passes clicks to a
 * DisableDevModeConfirmClickListener that gets both this dialog and the context, and each start
 * sets the width to 80% of the display.
 */
package offerwall.sdk.lib.core.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import net.youmi.overseas.android.R;

public class DisableDevModeDialog extends Dialog {

    public final Context context;

    public DisableDevModeDialog(Context context) {
        super(context, R.style.Youmi_DialogTheme);
        this.context = context;

        setContentView(R.layout.dialog_youmi_disable_dev_mode);

        View confirmView = findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(new DisableDevModeConfirmClickListener(this, context));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Construction accepts any Context, but the context must be an Activity, or this cast
        // throws ClassCastException when the dialog starts.
        WindowManager m = ((Activity) context).getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow()
                .getAttributes();
        // A 1080 pixel display gives 864.
        p.width = (int) (d.getWidth() * 0.8);
        getWindow().setAttributes(p);
    }
}
