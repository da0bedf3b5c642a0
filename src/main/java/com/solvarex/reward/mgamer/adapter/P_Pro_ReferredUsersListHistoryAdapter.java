/*
 * Shows a list of wallet entries for referred users, one row per P_WalletListItem, with a combined
 * name, an amount in chips and a formatted entry date. onCreateViewHolder inflates the row layout
 * and SavedHolder looks up its three text views once per row, and onBindViewHolder fills them for
 * a position. The adapter holds the caller's list by reference, so getItemCount and binding follow
 * whatever that list holds at the time of the call.
 */
package com.solvarex.reward.mgamer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.async.models.P_MainResponseModel;
import com.solvarex.reward.mgamer.async.models.P_WalletListItem;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.google.gson.Gson;
import com.valmenex.StringHelpers;

import java.util.ArrayList;
import java.util.List;

public class P_Pro_ReferredUsersListHistoryAdapter
        extends RecyclerView.Adapter {

    public final Context context;
    public final List items;

    /**
     * Beyond storing the list and context, the constructor builds Glide request options and reads
     * the "HomeData" preference JSON through Gson, keeping both only in locals.
     */
    public P_Pro_ReferredUsersListHistoryAdapter(ArrayList items,
                                                 FragmentActivity context) {

        RequestOptions options = new RequestOptions();
        this.items = items;
        this.context = context;
        // The corner radius is the dim_5 dimension converted to whole pixels for this device,
        // applied after a center crop.
        int radius = context.getResources().getDimensionPixelSize(R.dimen.dim_5);
        options.transform(new CenterCrop(), new RoundedCorners(radius));
        Gson gson = new Gson();
        P_MainResponseModel appdata = (P_MainResponseModel) StringHelpers.loadPrefJson("HomeData", gson, P_MainResponseModel.class);

    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SavedHolder instances.
        SavedHolder holderItem = (SavedHolder) holder;
        // Any exception while binding, such as an item that is not a P_WalletListItem, is printed,
        // and the row keeps whatever text was set before it was thrown.
        try {
            // The name joins the non-empty parts with one space: first "Ana" and last "Lee" give
            // "Ana Lee", only last "Lee" gives "Lee", and both null or empty give "".
            String name = "";
            if (((P_WalletListItem) items.get(position)).getFirstName() != null && ((P_WalletListItem) items.get(position)).getFirstName().length() > 0) {
                name = ((P_WalletListItem) items.get(position)).getFirstName();
            }
            if (((P_WalletListItem) items.get(position)).getLastName() != null && ((P_WalletListItem) items.get(position)).getLastName().length() > 0) {
                if (name.length() > 0) {
                    name += " " + ((P_WalletListItem) items.get(position)).getLastName();
                } else {
                    name = ((P_WalletListItem) items.get(position)).getLastName();
                }
            }
            // The title is set even when the name is empty, so a recycled row never shows the
            // previous person.
            holderItem.titleView.setText(name);
            // Amount and date are cleared when null, so a recycled row never keeps the previous
            // entry's values.
            if (((P_WalletListItem) items.get(position)).getSettleAmount() != null) {
                // The amount is concatenated as is, so a settle amount of "150" shows as "150
                // Chips".
                holderItem.settleAmountView.setText(((P_WalletListItem) items.get(position)).getSettleAmount() + " Chips");
            } else {
                holderItem.settleAmountView.setText("");
            }
            if (((P_WalletListItem) items.get(position)).getEntryDate() != null) {
                holderItem.dateView.setText(CommonMethodsUtils.formatDate(((P_WalletListItem) items.get(position)).getEntryDate()));
            } else {
                holderItem.dateView.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.pro_item_referred_user_list_history, parent, false);
        return new SavedHolder(v);
    }

    @Override
    public final int getItemCount() {
        // The list must not be null, since its size is read directly.
        return items.size();
    }


    public class SavedHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView settleAmountView;
        public final TextView dateView;

        public SavedHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txtTitle);
            settleAmountView = itemView.findViewById(R.id.txtSettleAmt);
            dateView = itemView.findViewById(R.id.txtDate);
        }
    }

}
