/*
 * Fills a grid of home items, each showing one image or Lottie animation with a progress bar while
 * it loads. The image source is the item's jsonImage if it is non-empty, otherwise its image,
 * otherwise nothing, in which case every visual is hidden. A chosen string containing ".json" goes
 * to the looping Lottie view, and any other string is loaded by Glide into the ImageView. Row taps
 * are passed to the ClickListener as the layout position.
 */
package com.solvarex.reward.mgamer.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.async.models.P_HomeDataItem;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

import java.util.List;

public class P_Pro_HomeGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List items;
    public final Activity activity;
    public final ClickListener clickListener;

    public P_Pro_HomeGridAdapter(Activity activity, List items, ClickListener clickListener) {
        this.clickListener = clickListener;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pro_item_home_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        ViewHolder holder = (ViewHolder) h;
        // Recycled holders may have the bar hidden, so it is reset to visible before the source is
        // chosen.
        holder.progressBar.setVisibility(View.VISIBLE);
        // Example: jsonImage empty and image "banner.png" gives "banner.png" and the Glide branch;
        // both empty leaves null and takes the final else branch.
        String image = null;
        if (!CommonMethodsUtils.isEmpty(((P_HomeDataItem) items.get(position)).getJsonImage())) {
            image = ((P_HomeDataItem) items.get(position)).getJsonImage();
        } else if (!CommonMethodsUtils.isEmpty(((P_HomeDataItem) items.get(position)).getImage())) {
            image = ((P_HomeDataItem) items.get(position)).getImage();
        }
        if (image != null) {
            // The branch is chosen by the string's content, not by the field it came from, so an
            // image value containing ".json" also goes to Lottie.
            boolean isJson = image.contains(".json");
            if (isJson) {
                holder.icon.setVisibility(View.GONE);
                holder.lottieIcon.setVisibility(View.VISIBLE);
                CommonMethodsUtils.loadLottieFromUrl(holder.lottieIcon, image);
                holder.lottieIcon.setRepeatCount(LottieDrawable.INFINITE);
                // Hidden right after the Lottie load starts, without waiting for it to complete.
                holder.progressBar.setVisibility(View.GONE);
            } else {
                holder.icon.setVisibility(View.VISIBLE);
                holder.lottieIcon.setVisibility(View.GONE);
                // No override size is set, so Glide sizes the request from the target ImageView.
                Glide.with(activity)
                        .load(image)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                                // Returning false lets Glide handle the failure itself; the
                                // progress bar stays visible when the load fails.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                holder.progressBar.setVisibility(View.GONE);
                                // Returning false lets Glide still place the drawable into
                                // holder.icon after the bar is hidden.
                                return false;
                            }
                        })
                        .into(holder.icon);
            }
        } else {
            // All three views are hidden so a recycled holder does not keep showing an earlier
            // row's image or spinner.
            holder.icon.setVisibility(View.GONE);
            holder.lottieIcon.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the row's views once per holder and makes the whole row clickable.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ImageView icon;
        public final LottieAnimationView lottieIcon;
        public final ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            lottieIcon = itemView.findViewById(R.id.ivLottie);
            icon = itemView.findViewById(R.id.ivIcon);
            progressBar = itemView.findViewById(R.id.progressBar);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the position as currently laid out to the listener supplied to the adapter.
            clickListener.onItemClick(getLayoutPosition());
        }
    }

    public interface ClickListener {
        void onItemClick(int position);
    }
}
