package com.solvarex.reward.mgamer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.async.models.P_WalletListItem;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

import java.util.ArrayList;

/**
 * Withdrawal rows: title, amount, date and status (isDeliverd "1" paid, "0" pending, else failed),
 * a ticket button, a coupon code to copy; a tap on the row opens a scan and pay receipt.
 */
public class P_Pro_RedeemPointsHistoryAdapter extends RecyclerView.Adapter<P_Pro_RedeemPointsHistoryAdapter.SavedHolder> {

    public interface ClickListener {
        void onTicketClick(int position);

        void onScanClick(int position);

        void onCopyCodeClick(int position);

        void onRefreshed();
    }

    public final ArrayList<P_WalletListItem> items;
    public final Activity activity;
    public final ClickListener clickListener;

    public P_Pro_RedeemPointsHistoryAdapter(ArrayList<P_WalletListItem> items, Activity activity, ClickListener clickListener) {
        this.items = items;
        this.activity = activity;
        this.clickListener = clickListener;
    }

    @Override
    public SavedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SavedHolder(LayoutInflater.from(activity).inflate(R.layout.pro_item_redeem_points_history, parent, false));
    }

    @Override
    public void onBindViewHolder(SavedHolder holder, int position) {
        P_WalletListItem item = items.get(position);
        holder.titleView.setText(item.getTitle());
        holder.amountView.setText(item.getAmount());
        holder.dateView.setText(CommonMethodsUtils.isEmpty(item.getEntryDate()) ? "" : CommonMethodsUtils.formatDate(item.getEntryDate()));
        // A null isDeliverd becomes an empty string. That falls to "Failed", like any value other
        // than "1" or "0".
        String status = item.getIsDeliverd() == null ? "" : item.getIsDeliverd();
        holder.statusView.setText(status.equals("1") ? "Paid" : status.equals("0") ? "Pending" : "Failed");
        // The icon follows the same three cases as the status text. Failed rows use ic_done.
        holder.statusIcon.setImageResource(status.equals("1") ? R.drawable.ic_success : status.equals("0") ? R.drawable.ic_pending : R.drawable.ic_done);
        // An empty or "0" raised ticket id means no ticket exists yet, so the button offers to
        // raise one. Any other id offers its status.
        holder.ticketView.setText(CommonMethodsUtils.isEmpty(item.getRaisedTicketId()) || item.getRaisedTicketId().equals("0") ? "Raise a Ticket" : "Check Ticket Status");
        // The coupon view is hidden when there is no code. Its text is still set on every bind, so
        // a recycled row never keeps an older code.
        holder.couponView.setVisibility(CommonMethodsUtils.isEmpty(item.getCouponeCode()) ? View.GONE : View.VISIBLE);
        holder.couponView.setText(item.getCouponeCode());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SavedHolder extends RecyclerView.ViewHolder {
        public final TextView titleView, amountView, dateView, statusView, ticketView, couponView;
        public final ImageView statusIcon;

        public SavedHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txtTitle);
            amountView = itemView.findViewById(R.id.txtAmount);
            dateView = itemView.findViewById(R.id.txtDate);
            statusView = itemView.findViewById(R.id.txtStatus);
            statusIcon = itemView.findViewById(R.id.ivStatus);
            ticketView = itemView.findViewById(R.id.tvTicket);
            couponView = itemView.findViewById(R.id.tvCouponCode);
            // Positions are read at click time, so inserts or removals after binding do not send a
            // stale index. The position can be NO_POSITION (-1) while the layout is changing.
            itemView.setOnClickListener(v -> clickListener.onScanClick(getBindingAdapterPosition()));
            ticketView.setOnClickListener(v -> clickListener.onTicketClick(getBindingAdapterPosition()));
            couponView.setOnClickListener(v -> clickListener.onCopyCodeClick(getBindingAdapterPosition()));
        }
    }
}
