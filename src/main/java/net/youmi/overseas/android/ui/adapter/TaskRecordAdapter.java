/*
 * Binds the user's task records to a RecyclerView, with a footer row after them when hasFooter is
 * set. Each record row shows name, time and points prefixed by '+'. It shows the step number and
 * title only when the step is non-zero. Item margins are adjusted by position so the list has
 * outer spacing at top and bottom. Taps go to RecordClickListener, which needs host set to open a
 * record's details.
 */
package net.youmi.overseas.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmenex.MultiDispatcher;

import java.util.ArrayList;
import java.util.List;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.mvp.model.TaskRecordEntity;

import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;

public class TaskRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<TaskRecordEntity> records;
    public final Context context;
    /**
     * Stays null until assigned elsewhere; clicks do nothing while it is null.
     */
    public MultiDispatcher host;
    /**
     * When true, a footer row follows the last record at position records.size().
     */
    public boolean hasFooter = false;

    public TaskRecordAdapter(FragmentActivity context, ArrayList<TaskRecordEntity> list) {
        records = list;
        this.context = context;
    }


    @Override
    public final int getItemCount() {
        if (records != null) {
            int count = records.size();
            if (hasFooter) {
                count += 1;
            }
            return count;
        }
        return 0;
    }


    @Override
    public final int getItemViewType(int position) {
        // Two records plus a footer give 3 items: position 2 is the footer (type 2), and positions
        // 0 and 1 are records (type 1).
        if (hasFooter && (position == getItemCount() - 1)) {
            return 2;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_youmi_user_task_record, parent, false));
        } else {
            return new FooterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerView.LayoutParams lp;
        // Margins are set on every bind, footer included, because recycled views keep whatever
        // margins their last position got.
        if (position == 0) {
            lp = ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams());
            // First row: 14 dp at the sides, none on top, 4 dp below.
            lp.setMargins(SdkUtils.dpToPx(context, 14), SdkUtils.dpToPx(context, 0), SdkUtils.dpToPx(context, 14), SdkUtils.dpToPx(context, 4));
        } else if (position == records.size() - 1) {
            lp = ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams());
            // Last record: 4 dp above and 14 dp below, giving the list its bottom spacing; with a
            // single record the first-row branch wins.
            lp.setMargins(SdkUtils.dpToPx(context, 14), SdkUtils.dpToPx(context, 4), SdkUtils.dpToPx(context, 14), SdkUtils.dpToPx(context, 14));
        } else {
            lp = ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams());
            // Middle rows get 4 dp above and below, so neighbouring rows are 8 dp apart.
            lp.setMargins(SdkUtils.dpToPx(context, 14), SdkUtils.dpToPx(context, 4), SdkUtils.dpToPx(context, 14), SdkUtils.dpToPx(context, 4));
        }
        // Reassigned so the view requests a new layout with the changed margins.
        holder.itemView.setLayoutParams(lp);
        // Footer rows stop here, after their margins are set, since they carry no record.
        if (holder instanceof FooterHolder) {
            return;
        }
        // Record rows bind name and time as given, and points with a leading '+' always added, so
        // points shown as 12.5 read "+12.5".
        TaskRecordEntity task = records.get(position);

        ((RecordHolder) holder).nameText.setText(task.getName());
        ((RecordHolder) holder).timeText.setText(task.getTime());
        ((RecordHolder) holder).pointText.setText("+" + task.getFloatPoints());

        // A step of 0 marks a record with no step and hides the whole step block.
        if (task.getStep() == 0) {
            ((RecordHolder) holder).stepLayout.setVisibility(View.GONE);
        } else {
            ((RecordHolder) holder).stepLayout.setVisibility(View.VISIBLE);
            ((RecordHolder) holder).stepNumText.setText(String.valueOf(task.getStep()));
            ((RecordHolder) holder).stepTitleText.setText(task.getStepTitle());
        }
        holder.itemView.setOnClickListener(new RecordClickListener(this, position, task));
    }

    public static class RecordHolder extends RecyclerView.ViewHolder {

        public final TextView nameText;
        public final TextView pointText;
        public final TextView timeText;
        public final LinearLayout stepLayout;
        public final TextView stepNumText;
        public final TextView stepTitleText;

        public RecordHolder(@NonNull final View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_record_name);
            timeText = itemView.findViewById(R.id.tv_record_time);
            pointText = itemView.findViewById(R.id.tv_record_point);
            stepNumText = itemView.findViewById(R.id.tv_record_step_num);
            stepTitleText = itemView.findViewById(R.id.tv_record_step_title);
            stepLayout = itemView.findViewById(R.id.ll_record_step);
        }

    }

    public static class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface RecordCallback {

    }
}
