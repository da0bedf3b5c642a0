/*
 * Binds a list of BottomGrid entries into a RecyclerView, where each row shows one media item
 * chosen from its image URL. URLs containing ".json" play as a Lottie animation, URLs containing
 * ".gif" load as an animated image, and any other URL loads as a still image. onCreateViewHolder
 * inflates the row layout, and MyViewHolder caches the row's views and forwards row taps to the
 * ClickListener. onBindViewHolder decides which of the three views to show and starts loading into
 * it. A spinner is shown at the start of each bind and is hidden by the load callbacks once
 * content is ready.
 */
package com.solvarex.reward.mgamer.adapter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.async.models.BottomGrid;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

import java.util.List;

public class HomeBottomSheet extends RecyclerView.Adapter<HomeBottomSheet.MyViewHolder> {

    /**
     * Used as Glide's lifecycle scope, so image requests follow this activity.
     */
    public final Activity activity;

    /**
     * The list is held by reference and read on every bind; its size is the item count.
     */
    public final List<BottomGrid> bottomGrids;
    public final ClickListener clickListener;

    /**
     * Receives the tapped row's position, taken from the holder's layout position.
     */
    public interface ClickListener {

        void onItemClick(int position);
    }

    public HomeBottomSheet(Activity activity, List<BottomGrid> bottomGrids, ClickListener clickListener) {
        this.activity = activity;
        this.bottomGrids = bottomGrids;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, int i) {

        // Any exception thrown while binding is swallowed, so the row keeps whatever state it had
        // reached.
        try {
            // Shown first so it covers the load; only the load callbacks below hide it again.
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            // With a null image only the spinner is set, and the three media views keep their
            // current visibility.
            if (bottomGrids.get(i).getImage() != null) {
                boolean checkLottie;
                // This is a substring test, not a suffix test: "anim.json" and "anim.json?v=2"
                // both pick Lottie. Because it runs before the ".gif" test, a URL containing both
                // picks Lottie.
                checkLottie = bottomGrids.get(i).getImage().contains(".json");

                if (checkLottie) {
                    viewHolder.gifView.setVisibility(View.GONE);
                    viewHolder.bannerImage.setVisibility(View.GONE);
                    viewHolder.lottieView.setVisibility(View.VISIBLE);
                    CommonMethodsUtils.loadLottieFromUrl(viewHolder.lottieView, bottomGrids.get(i).getImage());
                    // Looping forever means onAnimationStart fires once playback first begins, and
                    // that is the point where the spinner is hidden.
                    viewHolder.lottieView.setRepeatCount(ValueAnimator.INFINITE);
                    // Only the start callback does work; end, cancel and repeat are left empty.
                    viewHolder.lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            if (viewHolder.progressBar != null) {
                                viewHolder.progressBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                } else {
                    boolean checkGif;

                    checkGif = bottomGrids.get(i).getImage().contains(".gif");

                    if (checkGif) {

                        viewHolder.gifView.setVisibility(View.VISIBLE);
                        viewHolder.lottieView.setVisibility(View.GONE);
                        viewHolder.bannerImage.setVisibility(View.GONE);

                        // Loads into gifView, which is the only visible media view in this branch.
                        Glide
                                .with(activity)
                                .load(bottomGrids.get(i).getImage())
                                .addListener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        // Returning false lets Glide handle the failure itself;
                                        // the spinner stays visible because nothing here hides it.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        if (viewHolder.progressBar != null) {
                                            viewHolder.progressBar.setVisibility(View.GONE);
                                        }
                                        // Returning false lets Glide still put the drawable into
                                        // the target; the listener only hides the spinner.
                                        return false;
                                    }
                                })
                                .into(viewHolder.gifView);
                    } else {
                        // This is the fallback for every other URL, for example "banner.png",
                        // which loads into bannerImage.
                        viewHolder.gifView.setVisibility(View.GONE);
                        viewHolder.lottieView.setVisibility(View.GONE);
                        viewHolder.bannerImage.setVisibility(View.VISIBLE);

                        Glide
                                .with(activity)
                                .load(bottomGrids.get(i).getImage())
                                .addListener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        if (viewHolder.progressBar != null) {
                                            viewHolder.progressBar.setVisibility(View.GONE);
                                        }
                                        return false;
                                    }
                                })
                                .into(viewHolder.bannerImage);
                    }
                }
            }
        } catch (Exception ignored) {

        }


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false, so the parent only supplies layout params and RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_bottom_grid, viewGroup, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ImageView bannerImage, gifView;
        public final ProgressBar progressBar;
        public final LottieAnimationView lottieView;

        public MyViewHolder(View view) {
            super(view);
            bannerImage = view.findViewById(R.id.ivBanner);
            progressBar = view.findViewById(R.id.probr);
            lottieView = view.findViewById(R.id.ivLottieView);
            gifView = view.findViewById(R.id.ivGIF);
            LinearLayout layoutContent = view.findViewById(R.id.layoutContent);
            LinearLayout cardContent = view.findViewById(R.id.cardContent);
            // The whole row view is the tap target.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the position from the latest layout pass, which can lag the
            // adapter while updates are pending.
            clickListener.onItemClick(getLayoutPosition());
        }
    }

    @Override
    public int getItemCount() {
        return bottomGrids.size();
    }

}
