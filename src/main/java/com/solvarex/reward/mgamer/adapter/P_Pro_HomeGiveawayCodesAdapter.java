/*
 * Shows giveaway codes in a RecyclerView, one TextView per row, with each list element cast to
 * CharSequence when its row is bound.
 */
package com.solvarex.reward.mgamer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvarex.reward.mgamer.R;

import java.util.List;

public class P_Pro_HomeGiveawayCodesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    public final List codes;

    public P_Pro_HomeGiveawayCodesAdapter(Activity activity, List codes) {
        this.codes = codes;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored activity rather than the parent's context, attaching layout
        // params from parent without adding the view to it.
        View view = LayoutInflater.from(activity).inflate(R.layout.pro_item_home_giveaway_codes, parent, false);
        return new SavedHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        SavedHolder holder = (SavedHolder) h;
        // An element that is not a CharSequence throws here; the exception is caught and printed,
        // and the row keeps whatever text its recycled holder last showed.
        try {
            holder.codeText.setText((CharSequence) codes.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so the list must not shrink between a size query and binding
        // without the adapter being notified.
        return codes.size();
    }

    public class SavedHolder extends RecyclerView.ViewHolder {

        public final TextView codeText;

        public SavedHolder(View itemView) {
            super(itemView);
            codeText = itemView.findViewById(R.id.tvGiveawayCode);
        }
    }
}
