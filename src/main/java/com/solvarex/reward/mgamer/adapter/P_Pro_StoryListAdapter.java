/*
 * Shows P_HomeDataItem entries as story-style list cells with an icon, a title and an optional
 * blinking label, and forwards taps to a ClickListener by position. onBindViewHolder picks one
 * media URL, preferring the JSON image over the plain image. It plays that URL as a looping Lottie
 * animation when it contains ".json" and loads it through Glide otherwise. A spinner is shown at
 * the start of each bind and hidden when media is in place. Label visibility and the blink
 * animation are set or cleared on every bind because holders are reused across items.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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

public class P_Pro_StoryListAdapter extends RecyclerView.Adapter {
    public final List items;
    public final Activity activity;

    /**
     * The listener is stored in a final field declared near the end of the class.
     */
    public P_Pro_StoryListAdapter(Activity activity, List<P_HomeDataItem> itemList, ClickListener clickListener) {
        this.activity = activity;
        this.items = itemList;
        this.clickListener = clickListener;
    }

    /**
     * Holds the cell's views, looked up once per inflation, and turns a tap on the whole cell into
     * a position callback.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final LottieAnimationView lottieView;
        public final ImageView iconView;
        public final ProgressBar progressBar;
        public final TextView titleText, labelText;

        public ViewHolder(View itemView) {
            super(itemView);
            lottieView = itemView.findViewById(R.id.ivLottie);
            iconView = itemView.findViewById(R.id.ivIcon);
            progressBar = itemView.findViewById(R.id.probr);
            titleText = itemView.findViewById(R.id.txtTitleStory);
            labelText = itemView.findViewById(R.id.tvLabel);
            RelativeLayout lStory = itemView.findViewById(R.id.lStory);
            CardView cardIcon = itemView.findViewById(R.id.cardIcon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the position as currently laid out, which can lag behind pending adapter
            // updates.
            clickListener.onItemClick(getLayoutPosition());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pro_item_story_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Reset on each bind so a recycled holder never keeps the hidden state from its previous
        // item.
        viewHolder.progressBar.setVisibility(View.VISIBLE);
        String image = null;
        // The JSON image wins whenever it is non-empty. If both URLs are empty, image stays null,
        // no media view is changed, and the spinner stays visible.
        if (!CommonMethodsUtils.isEmpty(((P_HomeDataItem) items.get(position)).getJsonImage())) {
            image = ((P_HomeDataItem) items.get(position)).getJsonImage();
        } else if (!CommonMethodsUtils.isEmpty(((P_HomeDataItem) items.get(position)).getImage())) {
            image = ((P_HomeDataItem) items.get(position)).getImage();
        }
        if (image != null) {
            // The ".json" substring, not the field it came from, picks the renderer, so a
            // jsonImage value without ".json" is still loaded through Glide.
            if (image.contains(".json")) {
                viewHolder.iconView.setVisibility(View.GONE);
                viewHolder.lottieView.setVisibility(View.VISIBLE);
                CommonMethodsUtils.loadLottieFromUrl(viewHolder.lottieView, image);
                viewHolder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                // The spinner is hidden right after the Lottie load is started, without waiting
                // for the animation to load.
                viewHolder.progressBar.setVisibility(View.GONE);
            } else {
                viewHolder.iconView.setVisibility(View.VISIBLE);
                viewHolder.lottieView.setVisibility(View.GONE);
                Glide.with(activity)
                        .load(image)
                        .override(activity.getResources().getDimensionPixelSize(R.dimen.dim_65), activity.getResources().getDimensionPixelSize(R.dimen.dim_65))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                // Shown only once a bitmap arrives; returning false still lets
                                // Glide set it into iconView.
                                viewHolder.progressBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false keeps Glide's default failure handling, and the
                                // spinner stays visible.
                                return false;
                            }
                        })
                        .into(viewHolder.iconView);
            }
        }

        String tab_name = ((P_HomeDataItem) items.get(position)).getTitle();
        viewHolder.titleText.setText(tab_name);
        if (((P_HomeDataItem) items.get(position)).getLabel() != null && ((P_HomeDataItem) items.get(position)).getLabel().length() > 0) {
            viewHolder.labelText.setVisibility(View.VISIBLE);
            viewHolder.labelText.setText(((P_HomeDataItem) items.get(position)).getLabel());
        } else {
            viewHolder.labelText.setVisibility(View.GONE);
        }
        // Blinking is on only when isBlink is exactly the string "1"; the null check comes first
        // so equals is never called on null.
        if (((P_HomeDataItem) items.get(position)).getIsBlink() != null &&
                ((P_HomeDataItem) items.get(position)).getIsBlink().equals("1")) {
            // Alpha runs from 0.3 to 1.0 over 500 ms, and REVERSE with INFINITE repeats fades it
            // back, so one full pulse takes about 1000 ms after a 20 ms start offset.
            Animation anim = new AlphaAnimation(0.3f, 1.0f);
            anim.setDuration(500); //You can manage the blinking time with this parameter
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            viewHolder.labelText.startAnimation(anim);
        } else {
            // Clearing matters for recycled holders: without it, a label that blinked for an
            // earlier item would keep blinking for this one.
            viewHolder.labelText.clearAnimation();
        }
    }

    /**
     * Receives the tapped position from each ViewHolder.onClick.
     */
    public final ClickListener clickListener;

    public interface ClickListener {
        void onItemClick(int position);
    }
}
