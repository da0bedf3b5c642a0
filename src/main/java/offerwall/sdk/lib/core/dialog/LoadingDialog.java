/*
 * Shows a modal dialog whose image view plays an animated GIF drawable loaded through Glide.
 */
package offerwall.sdk.lib.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import net.youmi.overseas.android.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.Youmi_DialogTheme);

        setContentView(R.layout.dialog_youmi_requesting);

        ImageView requestingView = (ImageView) findViewById(R.id.iv_loading);

        Glide.with(context).asGif().load(R.drawable.loading).into(requestingView);
        // Back presses and outside touches cannot close it, so the caller must dismiss it.
        setCancelable(false);
    }
}
