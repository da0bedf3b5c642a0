/*
 * Shows daily reward tasks as rows, each with an icon or Lottie animation, a title, a description,
 * a progress bar with "(done/total)" text and an action button. A row is restyled once its task is
 * completed. SavedHolder looks up the row views and sends taps on the main layout to ClickListener
 * with the row position. onBindViewHolder reads one P_EverydayRewardDataItem and fills the holder.
 * The counts and the completion flag arrive as strings and are parsed here, and the colors arrive
 * as strings that are passed to Color.parseColor. Count parsing has its own catch so the rest of
 * the row still binds; any other error stops binding at the failing step.
 */
package com.solvarex.reward.mgamer.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.async.models.P_EverydayRewardDataItem;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

import java.util.ArrayList;
import java.util.List;

public class P_Pro_DailyRewardAdapter extends RecyclerView.Adapter<P_Pro_DailyRewardAdapter.SavedHolder> {

    public final Context context;
    public final List<P_EverydayRewardDataItem> items;
    public final ClickListener clickListener;

    public interface ClickListener {
        void onItemClick(int position);
    }

    /**
     * Takes an ArrayList but stores it as a List without copying, so later changes to it show on
     * the next bind.
     */
    public P_Pro_DailyRewardAdapter(ArrayList<P_EverydayRewardDataItem> items, Context context, ClickListener clickListener) {
        this.items = items;
        this.context = context;
        this.clickListener = clickListener;
    }

    public class SavedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView titleView, descriptionView, completedView;
        public final ImageView iconView;
        public final ProgressBar progressBar;
        public final ProgressBar loadingBar;
        public final LinearLayout mainLayout;
        public final LottieAnimationView lottieView;
        public final Button actionButton;

        public SavedHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tvTitle);
            iconView = itemView.findViewById(R.id.ivIcon);
            descriptionView = itemView.findViewById(R.id.tvDescription);
            lottieView = itemView.findViewById(R.id.ivLottie);
            actionButton = itemView.findViewById(R.id.btnAction);
            completedView = itemView.findViewById(R.id.tvCompleted);
            progressBar = itemView.findViewById(R.id.progressBar);
            loadingBar = itemView.findViewById(R.id.probr);
            mainLayout = itemView.findViewById(R.id.layoutMain);

            // Only the main layout is tappable, not the whole item view.
            mainLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reports the layout position, which can lag the adapter position while updates are
            // pending.
            clickListener.onItemClick(getLayoutPosition());
        }

    }

    @Override
    public SavedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context; attachToRoot is false because RecyclerView attaches
        // rows itself.
        View listItem = LayoutInflater.from(context).inflate(R.layout.pro_item_daily_reward, parent, false);
        return new SavedHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final SavedHolder savedHolder, final int position) {
        // Failures outside the count parsing end here, leaving the remaining steps of this bind
        // undone.
        try {
            if (items.get(position).getIcon() != null) {
                // A URL without ".json" goes to Glide; one containing ".json" anywhere, such as
                // "reward.json", plays in the Lottie view.
                if (!items.get(position).getIcon().contains(".json")) {

                    savedHolder.iconView.setVisibility(View.VISIBLE);
                    savedHolder.lottieView.setVisibility(View.GONE);
                    // Decodes at the dim_50 size on both sides rather than the source size.
                    Glide
                            .with(context)
                            .load(items.get(position).getIcon())
                            .override(context.getResources().getDimensionPixelSize(R.dimen.dim_50),
                                    context.getResources().getDimensionPixelSize(R.dimen.dim_50))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException errors, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Returning false keeps Glide's default failure handling;
                                    // loadingBar stays visible.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // The spinner is hidden only once the image is ready, and
                                    // returning false still lets Glide set the drawable.
                                    savedHolder.loadingBar.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(savedHolder.iconView);
                } else {
                    savedHolder.iconView.setVisibility(View.GONE);
                    savedHolder.lottieView.setVisibility(View.VISIBLE);
                    // Plays at 0.6 times normal speed and loops forever; the spinner is hidden at
                    // once instead of waiting for the animation to load.
                    savedHolder.lottieView.setSpeed(0.6f);
                    CommonMethodsUtils.loadLottieFromUrl(savedHolder.lottieView, items.get(position).getIcon());
                    savedHolder.lottieView.setRepeatCount((int) ValueAnimator.INFINITE);
                    savedHolder.loadingBar.setVisibility(View.GONE);
                }
            }

            // Count parsing is wrapped separately: with "5" total and "3" completed the bar gets
            // max 5 and progress 3, while a non-numeric value such as "" logs the error and the
            // rest of the bind goes on.
            try {
                savedHolder.progressBar.setMax(Integer.parseInt(items.get(position).getTotalCount()));
                savedHolder.progressBar.setProgress(Integer.parseInt(items.get(position).getTotalCompleted()));
            } catch (Exception exception) {
                exception.printStackTrace();
            }


            // This is guarded by the title, not by the counts; with counts "3" and "5" the text
            // reads "(3/5)".
            if (items.get(position).getTitle() != null) {
                savedHolder.completedView.setText("(" + items.get(position).getTotalCompleted() + "/" + items.get(position).getTotalCount() + ")");
            }

            if (items.get(position).getTitle() != null) {
                savedHolder.titleView.setText(items.get(position).getTitle());
            }
            if (items.get(position).getDescription() != null) {
                savedHolder.descriptionView.setText(items.get(position).getDescription());
            }
            if (items.get(position).getButtonText() != null) {
                savedHolder.actionButton.setText(items.get(position).getButtonText());
            }

            // Only the exact string "1" counts as completed, and a null flag throws and is caught
            // by the outer catch before any styling runs.
            if (items.get(position).getIsCompleted().equals("1")) {
                // A completed row loses its elevation and gets a done icon, a green button with
                // white text, and a fixed background tint.
                savedHolder.mainLayout.setElevation(0);
                savedHolder.actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_done, 0, 0, 0);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_quiz_answer);
                drawable.setColorFilter(new PorterDuffColorFilter(context.getColor(R.color.green), PorterDuff.Mode.SRC_IN));
                savedHolder.actionButton.setBackground(drawable);
                savedHolder.actionButton.setTextColor(context.getColor(R.color.white));

                Drawable bgDrawable = ContextCompat.getDrawable(context, R.drawable.rectangle_white);
                bgDrawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#ceebda"), PorterDuff.Mode.SRC_IN));
                savedHolder.mainLayout.setBackground(bgDrawable);
            } else {
                // Both branches set elevation and the compound drawable, so a recycled holder from
                // a completed row loses those marks here.
                savedHolder.mainLayout.setElevation(context.getResources().getDimensionPixelSize(R.dimen.dim_2));
                savedHolder.actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Server colors are used only when non-empty. A string Color.parseColor cannot
                // read, such as "green1", throws and ends the bind at that step.
                if (items.get(position).getButtoncolor() != null && items.get(position).getButtoncolor().length() > 0) {
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_quiz_answer);
                    drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(items.get(position).getButtoncolor()), PorterDuff.Mode.SRC_IN));
                    savedHolder.actionButton.setBackground(drawable);
                }
                if (items.get(position).getButtonTextColor() != null && items.get(position).getButtonTextColor().length() > 0) {
                    savedHolder.actionButton.setTextColor(Color.parseColor(items.get(position).getButtonTextColor()));
                }
                if (items.get(position).getBgColor() != null && items.get(position).getBgColor().length() > 0) {
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.rectangle_white);
                    drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(items.get(position).getBgColor()), PorterDuff.Mode.SRC_IN));
                    savedHolder.mainLayout.setBackground(drawable);
                }
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count is read straight from the list on each call.
        return items.size();
    }
}
