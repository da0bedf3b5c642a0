/*
 * Binds a list of P_IconListItem entries into RecyclerView rows, each with an icon, a title and an
 * optional blinking label. The icon string picks the renderer: a string containing ".json" goes to
 * a looping Lottie view, and any other string is loaded by Glide into the ImageView. A progress
 * bar is shown at the start of each bind and hidden once the icon is handled. Row taps are passed
 * to the ClickListener as the row's layout position.
 */
package com.solvarex.reward.mgamer.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.activity.P_Pro_GiveawayGiftActivity;
import com.solvarex.reward.mgamer.async.models.P_IconListItem;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

import java.util.List;

public class P_Pro_GiveawayGiftSocialMediaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list whose elements are cast to P_IconListItem on every bind, so an element of any other
     * type throws ClassCastException when its row is bound.
     */
    public final List items;
    public final Activity activity;
    public final ClickListener clickListener;

    /**
     * The gift activity is stored as a plain Activity and used for Glide requests and dimension
     * lookups.
     */
    public P_Pro_GiveawayGiftSocialMediaListAdapter(P_Pro_GiveawayGiftActivity giftActivity, List items, ClickListener clickListener) {
        this.clickListener = clickListener;
        this.activity = giftActivity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pro_item_giveaway_social_media_icons, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        ViewHolder holder = (ViewHolder) h;
        // Holders are recycled and may still have the bar hidden from an earlier row, so each bind
        // resets it to visible first.
        holder.progressBar.setVisibility(View.VISIBLE);
        // With an empty icon, neither icon view's visibility is changed and the progress bar stays
        // visible.
        if (!CommonMethodsUtils.isEmpty(((P_IconListItem) items.get(position)).getIcon())) {
            // This is a substring test anywhere in the string, so "anim.json?v=2" still takes the
            // Lottie branch.
            boolean isJson = ((P_IconListItem) items.get(position)).getIcon().contains(".json");
            if (isJson) {
                holder.icon.setVisibility(View.GONE);
                holder.lottieIcon.setVisibility(View.VISIBLE);
                CommonMethodsUtils.loadLottieFromUrl(holder.lottieIcon, ((P_IconListItem) items.get(position)).getIcon());
                holder.lottieIcon.setRepeatCount(LottieDrawable.INFINITE);
                // The bar is hidden as soon as the Lottie load is started, without waiting for the
                // animation to arrive.
                holder.progressBar.setVisibility(View.GONE);
            } else {
                holder.icon.setVisibility(View.VISIBLE);
                holder.lottieIcon.setVisibility(View.GONE);
                // Width and height both read dim_50, so Glide decodes the image to a square of
                // that pixel size.
                int width = activity.getResources().getDimensionPixelSize(R.dimen.dim_50);
                int height = activity.getResources().getDimensionPixelSize(R.dimen.dim_50);
                Glide.with(activity)
                        .load(((P_IconListItem) items.get(position)).getIcon())
                        .override(width, height)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                                // Returning false lets Glide handle the failure itself; the
                                // progress bar stays visible for a row whose image fails.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                holder.progressBar.setVisibility(View.GONE);
                                // Returning false lets Glide still set the drawable on
                                // holder.icon; this callback only hides the bar.
                                return false;
                            }
                        })
                        .into(holder.icon);
            }
        }
        holder.title.setText(((P_IconListItem) items.get(position)).getTitle());
        // A null or zero-length label hides the view, so a recycled row does not show the previous
        // row's label.
        if (((P_IconListItem) items.get(position)).getLabel() != null && ((P_IconListItem) items.get(position)).getLabel().length() > 0) {
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(((P_IconListItem) items.get(position)).getLabel());
        } else {
            holder.label.setVisibility(View.GONE);
        }
        // Only the exact string "1" turns blinking on; null or any other value clears it.
        if (((P_IconListItem) items.get(position)).getIsBlink() != null && ((P_IconListItem) items.get(position)).getIsBlink().equals("1")) {
            // Alpha runs from 0.3 to 1.0 in 500 ms and then reverses, so one full fade-out and
            // fade-in takes 1000 ms and repeats forever.
            Animation animation = new AlphaAnimation(0.3f, 1.0f);
            animation.setDuration(500);
            animation.setStartOffset(20);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            holder.label.startAnimation(animation);
        } else {
            // A recycled holder may still carry a running blink from an earlier row, so the
            // animation is cleared explicitly.
            holder.label.clearAnimation();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the row's child views once per holder and registers the whole row view as the click
     * target.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ImageView icon;
        public final LottieAnimationView lottieIcon;
        public final ProgressBar progressBar;
        public final TextView title, label;

        public ViewHolder(View itemView) {
            super(itemView);
            lottieIcon = itemView.findViewById(R.id.ivLottie);
            icon = itemView.findViewById(R.id.ivIcon);
            progressBar = itemView.findViewById(R.id.probr);
            title = itemView.findViewById(R.id.txtTitleStory);
            label = itemView.findViewById(R.id.tvLabel);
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
