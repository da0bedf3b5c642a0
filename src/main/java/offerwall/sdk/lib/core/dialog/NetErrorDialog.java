/*
 * Inflates a network error layout into a modal dialog and exposes its tips text view so callers
 * can set the message.
 */
package offerwall.sdk.lib.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import net.youmi.overseas.android.R;

public class NetErrorDialog extends Dialog {

    public final Context context;
    public TextView tipsView;

    public NetErrorDialog(Context context) {
        super(context, R.style.Youmi_DialogTheme);
        this.context = context;


        setContentView(R.layout.dialog_youmi_net_err);
        tipsView = findViewById(R.id.txt_tips);

    }

}
