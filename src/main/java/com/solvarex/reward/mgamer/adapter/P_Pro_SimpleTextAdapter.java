/*
 * Shows task steps as single text rows, one per P_TaskOfferFootSteps, each with the step text and
 * optional background and font colors taken from the item. onCreateViewHolder inflates a simple
 * text layout and SavedHolder caches its one TextView for onBindViewHolder to fill.
 */
package com.solvarex.reward.mgamer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.activity.P_Pro_TaskInfoActivity;
import com.solvarex.reward.mgamer.async.models.P_TaskOfferFootSteps;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

import java.util.List;

public class P_Pro_SimpleTextAdapter
        extends RecyclerView.Adapter {

    public final Context context;
    public final List items;

    public P_Pro_SimpleTextAdapter(List items,
                                   P_Pro_TaskInfoActivity context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SavedHolder holderItem = (SavedHolder) holder;
        try {
            // The step text is set on every bind.
            holderItem.textView.setText(((P_TaskOfferFootSteps) items.get(position)).getSteps());
            // A color is applied only when CommonMethodsUtils.isEmpty reports the string as not
            // empty; otherwise the view keeps the color it already has.
            if (!CommonMethodsUtils.isEmpty(((P_TaskOfferFootSteps) items.get(position)).getBgcolor())) {
                // Color.parseColor throws IllegalArgumentException for an unrecognised string,
                // which the catch below prints.
                holderItem.textView.setBackgroundColor(Color.parseColor(((P_TaskOfferFootSteps) items.get(position)).getBgcolor()));
            }
            if (!CommonMethodsUtils.isEmpty(((P_TaskOfferFootSteps) items.get(position)).getFontcolor())) {
                holderItem.textView.setTextColor(Color.parseColor(((P_TaskOfferFootSteps) items.get(position)).getFontcolor()));
            }

        } catch (Exception e) {
            // After an exception, steps already done in this bind stay applied and the rest are
            // skipped.
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.pro_item_simple_text, parent, false);
        return new SavedHolder(v);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }


    public class SavedHolder extends RecyclerView.ViewHolder {

        public final TextView textView;

        public SavedHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tvText);
        }
    }

}
