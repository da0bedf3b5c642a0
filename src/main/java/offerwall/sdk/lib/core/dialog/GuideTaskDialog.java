/*
 * Inflates a task guide layout into a modal dialog and exposes its logo, title, content, action,
 * close, guide title and three step views as public fields. Nothing in this class sets their text
 * or listeners. The constructor starts an RxJava stream from TranslationStore.instance on the io
 * scheduler and delivers its results on the main thread to a MultiDispatcher bound to this dialog.
 * The stream is disposed when the window detaches, and each start sizes the dialog to 85% of the
 * display width.
 */
package offerwall.sdk.lib.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.imageview.ShapeableImageView;
import com.valmenex.ErrorConsumer;
import com.valmenex.MultiDispatcher;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.base.YoumiBaseActivity;
import offerwall.sdk.internal.core.util.async.TranslationStore;

public class GuideTaskDialog extends Dialog {
    public static final int DEFAULT_STATE = 0;
    public final Context context;
    public ShapeableImageView logoView;
    public TextView titleView;
    public TextView contentView;
    public TextView clickView;
    public ImageView closeView;
    public TextView guideTitleView;
    public TextView step1View;
    public TextView step2View;
    public TextView step3View;
    public Disposable subscription;

    /**
     * The parameter type is FragmentActivity, but onStart casts the stored context to
     * YoumiBaseActivity, so callers must pass an activity that is both.
     */
    public GuideTaskDialog(FragmentActivity context) {
        super(context, R.style.Youmi_DialogTheme);
        this.context = context;

        setContentView(R.layout.dialog_youmi_guide_task);

        logoView = findViewById(R.id.iv_dialog_task_logo);

        titleView = findViewById(R.id.tv_dialog_task_title);
        contentView = findViewById(R.id.tv_dialog_task_content);
        clickView = findViewById(R.id.tv_click_task);
        closeView = findViewById(R.id.iv_close_dialog);

        guideTitleView = findViewById(R.id.tv_guide_title);

        step1View = findViewById(R.id.tv_step_1_content);
        step2View = findViewById(R.id.tv_step_2_content);
        step3View = findViewById(R.id.tv_step_3_content);

        // The handle is kept so that detaching can dispose it, which ends delivery to the
        // dispatcher after the dialog is gone.
        subscription = Observable.create(TranslationStore.instance).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiDispatcher(this, 11), new ErrorConsumer(28));
    }


    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (subscription != null) {
            subscription.dispose();
            // Clearing the field lets a second detach pass over the dispose call.
            subscription = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A context that is not a YoumiBaseActivity throws ClassCastException here, on the first
        // show rather than at construction.
        WindowManager m = ((YoumiBaseActivity) context).getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // For a 720 pixel display this gives 612. The cast truncates any fraction.
        p.width = (int) (d.getWidth() * 0.85);
        getWindow().setAttributes(p);
    }

}
