/*
 * Builds a modal dialog from a fixed layout and keeps its title, content and confirm text views.
 * The constructor starts an RxJava stream from TranslationStore.instance on the io scheduler and
 * delivers its results on the main thread to a MultiDispatcher bound to this dialog. Clicks on the
 * confirm view go to a ClickDispatcher bound to this dialog. The stream is disposed when the
 * dialog leaves its window, and each start sets the width to 85% of the display.
 */
package offerwall.sdk.lib.core.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import com.valmenex.ClickDispatcher;
import com.valmenex.ErrorConsumer;
import com.valmenex.MultiDispatcher;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.youmi.overseas.android.R;
import offerwall.sdk.internal.core.util.async.TranslationStore;

public class CheckVpnDialog extends Dialog {
    public static final int STATE_IDLE = 0;

    public final Activity activity;

    public Disposable subscription;

    public TextView titleView;
    public TextView contentView;
    public TextView confirmView;

    public CheckVpnDialog(Activity activity) {
        super(activity, R.style.Youmi_DialogTheme);
        this.activity = activity;
        setContentView(R.layout.dialog_youmi_check_vpn);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        confirmView = findViewById(R.id.tv_confirm);

        // The handle is kept so onDetachedFromWindow can dispose it, which stops further delivery
        // to the dispatcher once the dialog is gone.
        this.subscription = Observable.create(TranslationStore.instance).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiDispatcher(this, 10), new ErrorConsumer(27));

        confirmView.setOnClickListener(new ClickDispatcher(this, 8));

    }


    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (subscription != null) {
            subscription.dispose();
            // Resetting to null lets a repeated detach skip the call.
            subscription = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The cast truncates, so a 720 pixel wide display gives 612.
        p.width = (int) (d.getWidth() * 0.85);
        getWindow().setAttributes(p);
    }

}
