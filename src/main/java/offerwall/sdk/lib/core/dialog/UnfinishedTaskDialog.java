/*
 * Shows a list of tasks in a modal dialog. The constructor fills the title, content, not-recommend
 * and confirm texts from an optional translation entity. It lists the tasks in a vertical
 * RecyclerView through UnfinishedTaskAdapter. Item clicks, the recommend icon and the confirm view
 * each go to a listener class that receives this dialog. The callback field is public and is not
 * set here, so other code must assign it. Each start widens the dialog to 90% of the display.
 */
package offerwall.sdk.lib.core.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.mvp.model.TranslateEntity;
import net.youmi.overseas.android.ui.activity.UnfinishedTaskCallback;
import net.youmi.overseas.android.ui.adapter.UnfinishedTaskAdapter;

/**
 * 任务未完成
 */
public class UnfinishedTaskDialog extends Dialog {

    public final Activity activity;
    /**
     * A raw List, stored as given and also passed to the adapter.
     */
    public final List tasks;

    public UnfinishedTaskCallback callback;

    public ImageView recommendIcon;

    public interface Listener {
    }

    public UnfinishedTaskDialog(Activity activity, List tasks, TranslateEntity translateEntity) {
        super(activity, R.style.Youmi_DialogTheme);
        this.activity = activity;
        this.tasks = tasks;

        setContentView(R.layout.dialog_youmi_unfinished_task);

        recommendIcon = findViewById(R.id.iv_unfinished_task_recommend);

        RecyclerView rvTask = findViewById(R.id.rv_unfinished_task);

        TextView confirmView = findViewById(R.id.tv_confirm_task);

        TextView titleView = findViewById(R.id.tv_unfinished_task_dialog_title);
        TextView contentView = findViewById(R.id.tv_unfinished_task_content);
        TextView notRecommendTask = findViewById(R.id.tv_not_recommend);
        // Without a translation entity, all four views keep their layout text. With one, getLang()
        // must return non-null or these calls throw.
        if (translateEntity != null) {
            titleView.setText(translateEntity.getLang().getContinueTasks());
            contentView.setText(translateEntity.getLang().getPleaseClickToContinue());
            notRecommendTask.setText(translateEntity.getLang().getNotRecommendingInOneDay());
            confirmView.setText(translateEntity.getLang().getConfirm());
        }

        UnfinishedTaskAdapter adapter = new UnfinishedTaskAdapter(activity, tasks);
        // The adapter reports item clicks to UnfinishedTaskItemClickListener, which holds this
        // dialog.
        adapter.listener = new UnfinishedTaskItemClickListener(this);

        // A RecyclerView lays out no rows until it has a layout manager. A LinearLayoutManager
        // built from the activity gives a vertical list.
        rvTask.setLayoutManager(new LinearLayoutManager(activity));
        rvTask.setAdapter(adapter);

        recommendIcon.setOnClickListener(new UnfinishedTaskRecommendClickListener(this));

        confirmView.setOnClickListener(new UnfinishedTaskConfirmClickListener(this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow()
                .getAttributes();
        // A 1080 pixel display gives 972.
        p.width = (int) (d.getWidth() * 0.9);
        getWindow().setAttributes(p);
    }
}
