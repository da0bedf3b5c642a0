/*
 * Binds a list of withdraw types into redeem-option rows whose only bound content is a banner
 * taken from each item's background URL. Each background is shown either as a bitmap loaded with
 * Glide or as a looping Lottie animation, and an empty background hides both views.
 * getItemViewType returns 0 for every position, so onCreateViewHolder always inflates
 * pro_item_redeem_options and onBindViewHolder always takes the banner path. Exceptions during a
 * bind are printed and swallowed. Taps pass the row's layout position to the ClickListener.
 */
package com.solvarex.reward.mgamer.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.solvarex.reward.mgamer.async.models.P_MainResponseModel;
import com.solvarex.reward.mgamer.async.models.P_WithdrawType;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.google.gson.Gson;
import com.valmenex.StringHelpers;

import java.util.ArrayList;
import java.util.List;

public class P_Pro_RedeemOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Elements must be P_WithdrawType, since onBindViewHolder casts each one to that type.
     */
    public final List items;
    public final ClickListener clickListener;

    /**
     * Accepts an ArrayList but stores it through the List field, and every bind and item count
     * reads that same list.
     */
    public P_Pro_RedeemOptionsAdapter(ArrayList items, Context context, ClickListener clickListener) {
        this.clickListener = clickListener;
        this.context = context;
        this.items = items;
        P_MainResponseModel mainResponse = (P_MainResponseModel) StringHelpers.loadPrefJson("HomeData", new Gson(), P_MainResponseModel.class);
    }

    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            // Inflates with the parent's context, while the Glide loads use the context passed to
            // the constructor.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pro_item_redeem_options, parent, false);
            return new SavedHolder(view);
        }
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            if (getItemViewType(position) == 0) {
                final SavedHolder savedHolder = (SavedHolder) holder;
                // An empty background hides both banner views and skips the rest of the bind.
                if (CommonMethodsUtils.isEmpty(((P_WithdrawType) items.get(position)).getBackground())) {
                    // Clearing the Glide request and cancelling the animation stop a recycled
                    // holder's earlier load or loop from showing in a row that has no background;
                    // the progress bar is left as it was.
                    Glide.with(context).clear(savedHolder.ivBanner);
                    savedHolder.ivBanner.setVisibility(View.GONE);
                    savedHolder.ivLottieView.cancelAnimation();
                    savedHolder.ivLottieView.setVisibility(View.GONE);
                    return;
                }

                // Backgrounds ending in .json are Lottie animations, anything else is an image
                if (!((P_WithdrawType) items.get(position)).getBackground().endsWith(".json")) {
                    savedHolder.ivBanner.setVisibility(View.VISIBLE);
                    savedHolder.ivLottieView.setVisibility(View.GONE);

                    // asBitmap decodes to a Bitmap, and with no override Glide sizes the result to
                    // ivBanner.
                    Glide.with(context).asBitmap().load(((P_WithdrawType) items.get(position)).getBackground()).listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                            // Returning false keeps Glide's default failure handling, and the
                            // progress bar stays visible after a failed load.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                            savedHolder.progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide still set the bitmap into ivBanner.
                            return false;
                        }
                    }).into(savedHolder.ivBanner);
                } else {
                    savedHolder.ivBanner.setVisibility(View.GONE);
                    // ivLottieView is the view made visible, and the animation is loaded into it.
                    savedHolder.ivLottieView.setVisibility(View.VISIBLE);
                    CommonMethodsUtils.loadLottieFromUrl(savedHolder.ivLottieView, ((P_WithdrawType) items.get(position)).getBackground());
                    // Set after the load call, the repeat count makes the animation loop forever;
                    // the progress bar is hidden at once rather than when loading ends.
                    savedHolder.ivLottieView.setRepeatCount(LottieDrawable.INFINITE);
                    savedHolder.progressBar.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public interface ClickListener {
        void onItemClick(int position);
    }

    public class SavedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ProgressBar progressBar;
        public final LottieAnimationView ltSmallIcon;
        public final ImageView ivBanner;
        public final LottieAnimationView ivLottieView;

        public SavedHolder(View itemView) {
            super(itemView);

            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            ltSmallIcon = (LottieAnimationView) itemView.findViewById(R.id.ltSmallIcon);
            ivBanner = (ImageView) itemView.findViewById(R.id.ivBanner);
            ivLottieView = (LottieAnimationView) itemView.findViewById(R.id.ivLottieView);

            // The whole row is clickable, and onClick passes getLayoutPosition, the position as
            // currently laid out, to the listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            clickListener.onItemClick(getLayoutPosition());
        }
    }
}
