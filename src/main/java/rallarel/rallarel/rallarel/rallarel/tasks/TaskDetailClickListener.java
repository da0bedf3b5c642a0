/*
 * Click handler for one unfinished-task row. It opens the detail screen for the task captured at
 * construction, launching from the activity of the fragment behind the adapter's listener.
 */
package rallarel.rallarel.rallarel.rallarel.tasks;

import android.view.View;

import net.youmi.overseas.android.mvp.model.TaskEntity;
import net.youmi.overseas.android.ui.activity.YoumiTaskDetailActivity;
import net.youmi.overseas.android.ui.adapter.UnfinishedTaskAdapter;

public class TaskDetailClickListener implements View.OnClickListener {
    public final UnfinishedTaskAdapter adapter;
    public final TaskEntity entity;

    @Override
    public final void onClick(View v) {
        // With no listener set, the click does nothing.
        if (this.adapter.listener != null) {
            long taskId = this.entity.getId();
            YoumiTaskDetailActivity.launch(this.adapter.listener.fragment.activity, taskId, 2);
        }
    }

    public TaskDetailClickListener(UnfinishedTaskAdapter adapter, TaskEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }
}
