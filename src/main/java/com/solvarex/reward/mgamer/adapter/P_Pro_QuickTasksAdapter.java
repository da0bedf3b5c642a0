/*
 * Binds a list of home data items into quick-task rows, each with an icon, a title, a description,
 * an optional points block and a separator. onCreateViewHolder inflates the same row layout for
 * every position. onBindViewHolder casts the element at the position to P_HomeDataItem and fills
 * the row's views. Any exception thrown during a bind is printed and swallowed, so that row keeps
 * whatever the recycled holder last showed. A tap on a row goes through SavedHolder, which passes
 * the row's layout position to the ClickListener given to the constructor.
 */
package com.solvarex.reward.mgamer.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.solvarex.reward.mgamer.async.models.P_HomeDataItem;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

import java.util.List;

public class P_Pro_QuickTasksAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose elements must be P_HomeDataItem, because every bind casts to that type; any
     * other element type throws ClassCastException, which the bind's catch swallows.
     */
    public final List items;
    public final Context context;
    /**
     * Invoked by every row tap through SavedHolder.onClick, so a null listener makes any tap throw
     * NullPointerException.
     */
    public final ClickListener clickListener;

    public P_Pro_QuickTasksAdapter(List items, Context context, ClickListener clickListener) {
        this.items = items;
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the view type
        // argument is ignored.
        View v = LayoutInflater.from(context).inflate(R.layout.pro_item_quick_tasks, viewGroup, false);
        return new SavedHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SavedHolder savedHolder = (SavedHolder) holder;

        // Each step re-reads items.get(position); if one step throws, the steps after it are
        // skipped and their views keep values from the holder's earlier bind.
        try {
            // A null icon hides the whole icon area; any other icon shows it again.
            if (((P_HomeDataItem) items.get(position)).getIcon() == null) {
                savedHolder.layoutIcon.setVisibility(View.GONE);
            } else {
                savedHolder.layoutIcon.setVisibility(View.VISIBLE);
                // Icons ending in .json are Lottie animations, anything else is an image
                if (!((P_HomeDataItem) items.get(position)).getIcon().contains(".json")) {
                    savedHolder.ivIcon.setVisibility(View.VISIBLE);
                    savedHolder.ivLottie.setVisibility(View.GONE);
                    // Both the width and the height are set to the pixel size of R.dimen.dim_54,
                    // so Glide decodes a square bitmap no larger than that, whatever the source
                    // size.
                    Glide.with(context).load(((P_HomeDataItem) items.get(position)).getIcon()).override(context.getResources().getDimensionPixelSize(R.dimen.dim_54), context.getResources().getDimensionPixelSize(R.dimen.dim_54)).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                            // Returning false leaves the failure to Glide's normal handling; the
                            // progress bar stays visible because only onResourceReady hides it.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            savedHolder.progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide still put the drawable into ivIcon after
                            // the progress bar is hidden.
                            return false;
                        }
                    }).into(savedHolder.ivIcon);
                } else {
                    savedHolder.ivIcon.setVisibility(View.GONE);
                    savedHolder.ivLottie.setVisibility(View.VISIBLE);
                    CommonMethodsUtils.loadLottieFromUrl(savedHolder.ivLottie, ((P_HomeDataItem) items.get(position)).getIcon());
                    // The animation loops forever, and the progress bar is hidden right away
                    // instead of when the animation finishes loading.
                    savedHolder.ivLottie.setRepeatCount(LottieDrawable.INFINITE);
                    savedHolder.progressBar.setVisibility(View.GONE);
                }
            }

            // A null title or description skips setText, so a recycled row keeps the text from its
            // previous item.
            if (((P_HomeDataItem) items.get(position)).getTitle() != null)
                savedHolder.tvTitle.setText(((P_HomeDataItem) items.get(position)).getTitle());
            if (((P_HomeDataItem) items.get(position)).getDescription() != null)
                savedHolder.tvDescription.setText(((P_HomeDataItem) items.get(position)).getDescription());

            // Points are compared with a regex of "0", so only the exact string "0" hides the
            // points block; "00" or "0.0" still show. A null points value shows the block and
            // leaves the points text unset.
            if (((P_HomeDataItem) items.get(position)).getPoints() != null && ((P_HomeDataItem) items.get(position)).getPoints().matches("0")) {
                savedHolder.layoutPoints.setVisibility(View.GONE);
            } else {
                savedHolder.layoutPoints.setVisibility(View.VISIBLE);
                if (((P_HomeDataItem) items.get(position)).getPoints() != null)
                    savedHolder.tvPoints.setText(((P_HomeDataItem) items.get(position)).getPoints());
            }

            // Only the last position hides the separator; with 5 items, position 4 has none and
            // positions 0 to 3 show one.
            savedHolder.separator.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Receives the layout position of the tapped row.
     */
    public interface ClickListener {
        void onItemClick(int pos);
    }

    /**
     * Non-static inner class, so onClick can reach the enclosing adapter's clickListener.
     */
    public class SavedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final LinearLayout layoutPoints;
        public final TextView tvPoints;
        public final TextView tvTitle;
        public final TextView tvDescription;
        public final ImageView ivIcon;
        public final ProgressBar progressBar;
        public final LottieAnimationView ivLottie;
        public final View separator;
        public final RelativeLayout layoutIcon;

        public SavedHolder(View itemView) {
            super(itemView);

            layoutPoints = itemView.findViewById(R.id.layoutPoints);
            tvPoints = itemView.findViewById(R.id.tvPoints);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            LinearLayout layoutPointsInner = itemView.findViewById(R.id.layoutPointsInner);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            progressBar = itemView.findViewById(R.id.probr);
            ivLottie = itemView.findViewById(R.id.ivLottie);
            separator = itemView.findViewById(R.id.sep);
            layoutIcon = itemView.findViewById(R.id.layoutIcon);

            // The whole row is the click target; child views only intercept taps if they have
            // click handling of their own.
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            clickListener.onItemClick(getLayoutPosition());
        }
    }
}
