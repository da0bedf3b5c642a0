package com.solvarex.reward.mgamer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.async.models.P_WalletListItem;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

import java.util.ArrayList;

/**
 * Rows of a points history (type "0" points, "11" offers, ...): title, date and points.
 */
public class P_Pro_EarnedPointHistoryAdapter extends RecyclerView.Adapter<P_Pro_EarnedPointHistoryAdapter.SavedHolder> {

    public final Activity activity;
    public final String type;
    public final ArrayList<P_WalletListItem> items;

    /**
     * The list is kept by reference, not copied. Changes to it show only after the caller notifies
     * the adapter.
     */
    public P_Pro_EarnedPointHistoryAdapter(Activity activity, String type, ArrayList<P_WalletListItem> items) {
        this.activity = activity;
        this.type = type;
        this.items = items;
    }

    @Override
    public SavedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SavedHolder(LayoutInflater.from(activity).inflate(R.layout.pro_item_earned_points_history, parent, false));
    }

    @Override
    public void onBindViewHolder(SavedHolder holder, int position) {
        P_WalletListItem item = items.get(position);
        holder.titleView.setText(item.getTitle());
        // Points are shown as the server string, with no prefix or formatting.
        holder.pointsView.setText(item.getPoints());
        // An empty or missing entry date shows blank instead of being passed to formatDate.
        holder.dateView.setText(CommonMethodsUtils.isEmpty(item.getEntryDate()) ? "" : CommonMethodsUtils.formatDate(item.getEntryDate()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SavedHolder extends RecyclerView.ViewHolder {
        public final TextView titleView, dateView, pointsView;

        public SavedHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txtTitle);
            dateView = itemView.findViewById(R.id.txtDate);
            pointsView = itemView.findViewById(R.id.txtPoints);
        }
    }
}
