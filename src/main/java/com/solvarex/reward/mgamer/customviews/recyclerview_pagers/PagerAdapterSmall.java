package com.solvarex.reward.mgamer.customviews.recyclerview_pagers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.async.models.P_HomeSliderItem;

import java.util.ArrayList;

/**
 * Slides of a small pager: one image per P_HomeSliderItem; a tap reports the slide's index.
 */
public class PagerAdapterSmall extends RecyclerView.Adapter<BaseSliderView> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public final Context context;
    /**
     * Held, not copied: changes to the caller's list show after a notify call. Every element must
     * be a P_HomeSliderItem or binding throws ClassCastException.
     */
    public final ArrayList items;
    public OnItemClickListener itemClickListener;

    public PagerAdapterSmall(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public BaseSliderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseSliderView holder = new BaseSliderView(LayoutInflater.from(context).inflate(R.layout.pro_item_small_slider, parent, false));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time and skipped when it is NO_POSITION, as while the
            // item is being removed or is not yet laid out.
            if (itemClickListener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION)
                itemClickListener.onItemClick(holder.getBindingAdapterPosition());
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseSliderView holder, int position) {
        holder.position = position;
        Glide.with(context).load(((P_HomeSliderItem) items.get(position)).getImage()).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
