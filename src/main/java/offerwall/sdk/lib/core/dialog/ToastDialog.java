/*
 * Inflates a toast-style layout into a modal dialog tied to a task detail activity. Its tips text
 * view is exposed so the caller can set the message.
 */
package offerwall.sdk.lib.core.dialog;

import android.app.Dialog;
import android.widget.TextView;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.ui.activity.YoumiTaskDetailActivity;

public class ToastDialog extends Dialog {

    public TextView tipsView;

    public ToastDialog(YoumiTaskDetailActivity activity) {
        super(activity, R.style.Youmi_DialogTheme);

        setContentView(R.layout.dialog_youmi_toast);
        tipsView = findViewById(R.id.txt_tips);
    }
}
