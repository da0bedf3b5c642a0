package net.youmi.overseas.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.mvp.model.TaskEntity;

import offerwall.sdk.lib.core.dialog.UnfinishedTaskItemClickListener;
import rallarel.rallarel.rallarel.rallarel.tasks.TaskDetailClickListener;
import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;

/**
 * Adapter for unfinished tasks. It shows icon, name, conversion flow and payout from a list of
 * TaskEntity that the caller owns.
 */
public class UnfinishedTaskAdapter extends RecyclerView.Adapter {
    public final Context context;

    /**
     * The list is held by reference and not copied. The owner must call notify methods after
     * changing it.
     */
    public final List tasks;
    public UnfinishedTaskItemClickListener listener;

    public UnfinishedTaskAdapter(@NonNull Context context, List tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.item_youmi_unfinished_task, parent, false);
        return new UnfinishedTaskViewHolder(contentView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        UnfinishedTaskViewHolder holder = (UnfinishedTaskViewHolder) viewHolder;


        // Every element must be a TaskEntity. Any other element type fails this cast at bind time.
        TaskEntity item = (TaskEntity) tasks.get(position);
        String icon = item.getIcon();
        ShapeableImageView iv_task_logo = holder.iconView;
        SdkUtils.loadImage(this.context, icon, iv_task_logo);
        holder.titleView.setText(item.getName());
        holder.contentView.setText(item.getConversionFlow());
        holder.coinView.setText(item.getPayout());

        // A new click listener is bound on each bind, so a recycled row always opens the task at
        // its current position.
        holder.itemView.setOnClickListener(new TaskDetailClickListener(this, item));
    }


    @Override
    public final int getItemCount() {
        // A null list is treated as empty, with zero rows.
        return this.tasks == null ? 0 : this.tasks.size();
    }

    public interface OnItemClickListener {

    }

    public static class UnfinishedTaskViewHolder extends RecyclerView.ViewHolder {
        public final ShapeableImageView iconView;
        public final TextView titleView;
        public final TextView contentView;
        public final TextView coinView;

        /**
         * All four views must exist in item_youmi_unfinished_task. A missing id leaves the field
         * null and binding fails.
         */
        public UnfinishedTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_task_logo);
            titleView = itemView.findViewById(R.id.tv_unfinished_task_title);
            contentView = itemView.findViewById(R.id.tv_unfinished_task_content);
            coinView = itemView.findViewById(R.id.tv_task_coin);
        }
    }
}
