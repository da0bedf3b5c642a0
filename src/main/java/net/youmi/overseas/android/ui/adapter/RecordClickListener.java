/*
 * Opens the task detail screen for a tapped record, passing the record's oid and the value 3 to
 * YoumiTaskDetailActivity.launch.
 */
package net.youmi.overseas.android.ui.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.valmenex.MultiDispatcher;

import net.youmi.overseas.android.mvp.model.TaskRecordEntity;
import net.youmi.overseas.android.ui.activity.YoumiTaskDetailActivity;
import net.youmi.overseas.android.ui.fragment.YoumiUserTaskRecordListFragment;

public class RecordClickListener implements View.OnClickListener {
    public final TaskRecordEntity entity;
    public final TaskRecordAdapter adapter;

    public RecordClickListener(TaskRecordAdapter adapter, int position, TaskRecordEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        MultiDispatcher dispatcher = adapter.host;
        // Does nothing until the adapter's host is set; the host's target must be a
        // YoumiUserTaskRecordListFragment attached to an activity, or the cast or requireActivity
        // throws.
        if (dispatcher != null) {
            Fragment host = (YoumiUserTaskRecordListFragment) dispatcher.target;
            YoumiTaskDetailActivity.launch(host.requireActivity(), entity.getOid(), 3);
        }
    }
}
