package com.solvarex.reward.mgamer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.async.models.P_TaskListDataItem;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

import java.util.ArrayList;

/**
 * Offer rows of the task list: icon, title, description and points ("0" hides the points).
 */
public class P_Pro_TaskListAdapter extends RecyclerView.Adapter<P_Pro_TaskListAdapter.SavedHolder> {

    public interface ClickListener {
        void onItemClick(int position);
    }

    public final ArrayList<P_TaskListDataItem> items;
    public final Activity activity;
    public final ClickListener clickListener;

    public P_Pro_TaskListAdapter(ArrayList<P_TaskListDataItem> items, Activity activity, ClickListener clickListener) {
        this.items = items;
        this.activity = activity;
        this.clickListener = clickListener;
    }

    @Override
    public SavedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SavedHolder(LayoutInflater.from(activity).inflate(R.layout.pro_item_task_list, parent, false));
    }

    @Override
    public void onBindViewHolder(SavedHolder holder, int position) {
        P_TaskListDataItem item = items.get(position);
        holder.titleView.setText(item.getTitle());
        holder.descriptionView.setText(item.getDescription());
        // Points are hidden when empty or "0". The text is still set on every bind, so a recycled
        // row shows no leftover value.
        holder.pointsView.setVisibility(CommonMethodsUtils.isEmpty(item.getPoints()) || item.getPoints().equals("0") ? View.GONE : View.VISIBLE);
        holder.pointsView.setText("+" + item.getPoints());
        // Glide is bound to the activity, so loads stop with its lifecycle. Loading into the same
        // view replaces a recycled row's earlier request.
        Glide.with(activity).load(item.getIcon()).into(holder.iconView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SavedHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView, descriptionView, pointsView;

        public SavedHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.ivIcon);
            titleView = itemView.findViewById(R.id.tvTitle);
            descriptionView = itemView.findViewById(R.id.tvDescription);
            pointsView = itemView.findViewById(R.id.tvPoints);
            // The position is read at tap time, so the index matches the current list. It can be
            // NO_POSITION (-1) while the layout is changing.
            itemView.setOnClickListener(v -> clickListener.onItemClick(getBindingAdapterPosition()));
        }
    }
}
