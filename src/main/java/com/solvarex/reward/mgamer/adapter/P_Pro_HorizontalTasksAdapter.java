/*
 * Binds task items into horizontally listed cards whose look comes from color strings and flags on
 * each item: an icon through Glide or Lottie, a border and blink for new items, a tinted card
 * background, title and label colors, a blinking label, and a points badge hidden when points are
 * "0". onCreateViewHolder inflates each card, and ViewHolder finds its views once and sends taps
 * on both the root view and the inner layoutMain frame to ClickListener with the layout position.
 * onBindViewHolder runs two guarded stages. A failure in the icon stage returns before any
 * styling, and a failure in the styling stage stops its remaining steps for that card. Colors go
 * through Color.parseColor, so each color field must be a string it accepts, such as "#RRGGBB" or
 * "#AARRGGBB".
 */
package com.solvarex.reward.mgamer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.activity.P_Pro_TaskListActivity;
import com.solvarex.reward.mgamer.async.models.P_TaskListDataItem;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

import java.util.ArrayList;

public class P_Pro_HorizontalTasksAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose elements are cast to P_TaskListDataItem on every read; getItemCount treats
     * null as empty.
     */
    public final ArrayList items;
    public final Context context;
    public final ClickListener clickListener;

    public interface ClickListener {
        void onItemClick(int position);
    }

    /**
     * The activity is kept as the context for Glide, drawables and colors.
     */
    public P_Pro_HorizontalTasksAdapter(P_Pro_TaskListActivity activity, ArrayList items, ClickListener clickListener) {
        this.context = activity;
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        try {
            // When the icon is null, neither branch runs, so the icon and Lottie views keep the
            // visibility the holder already had.
            if (((P_TaskListDataItem) items.get(position)).getIcon() != null) {
                // Any icon string containing ".json" goes to the Lottie view; all others are
                // loaded by Glide at a dim_54 square.
                if (!((P_TaskListDataItem) items.get(position)).getIcon().contains(".json")) {
                    viewHolder.iconView.setVisibility(View.VISIBLE);
                    viewHolder.lottieView.setVisibility(View.GONE);

                    Glide.with(context)
                            .load(((P_TaskListDataItem) items.get(position)).getIcon())
                            .override(context.getResources().getDimensionPixelSize(R.dimen.dim_54), context.getResources().getDimensionPixelSize(R.dimen.dim_54))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable>
                                        target, DataSource dataSource, boolean isFirstResource) {
                                    // The progress bar is hidden only when an image is ready, and
                                    // returning false lets Glide still set it into iconView.
                                    viewHolder.progressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(viewHolder.iconView);
                } else {
                    viewHolder.iconView.setVisibility(View.GONE);
                    viewHolder.lottieView.setVisibility(View.VISIBLE);

                    CommonMethodsUtils.loadLottieFromUrl(viewHolder.lottieView, ((P_TaskListDataItem) items.get(position)).getIcon());

                    // INFINITE keeps the animation looping for as long as the card is shown.
                    viewHolder.lottieView.setRepeatCount(LottieDrawable.INFINITE);

                    viewHolder.progressBar.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            // The null check comes first because equals is called on the flag; only the exact
            // string "1" counts as new.
            if (((P_TaskListDataItem) items.get(position)).getIsNewLable() != null && ((P_TaskListDataItem) items.get(position)).getIsNewLable().equals("1")) {
                // border
                viewHolder.contentLayout.setBackground(context.getDrawable(R.drawable.border_accent_rectangle1));
                // blink
                Animation animation = new AlphaAnimation(0.3f, 1.0f);
                animation.setDuration(400); //You can manage the time of the blink with this parameter
                animation.setStartOffset(20);
                // With REVERSE and INFINITE, alpha runs 0.3 to 1.0 and back, each leg taking 400
                // ms, so one full blink lasts 800 ms; the 20 ms offset delays only the first run.
                animation.setRepeatMode(Animation.REVERSE);
                animation.setRepeatCount(Animation.INFINITE);
                viewHolder.contentLayout.startAnimation(animation);
            } else {
                // Recycled holders may carry the border and the running blink from a new item, so
                // both are removed for items that are not new.
                viewHolder.contentLayout.setBackground(null);
                viewHolder.contentLayout.clearAnimation();
            }

            // background
            if (((P_TaskListDataItem) items.get(position)).getBgColor() != null && ((P_TaskListDataItem) items.get(position)).getBgColor().length() > 0) {

                Drawable background;
                // A new rectangle drawable is tinted for each bind and given to parentLayout; when
                // bgColor is null or empty, parentLayout keeps whatever background it already had.
                background = ContextCompat.getDrawable(context, R.drawable.rectangle_white);

                String bgColor;
                // A white background (matched ignoring case) combined with a button color uses the
                // button color with an alpha byte inserted after "#", so "#3F51B5" becomes
                // "#0D3F51B5", which parseColor reads as #AARRGGBB.
                if (((P_TaskListDataItem) items.get(position)).getBgColor().equalsIgnoreCase("#FFFFFF") && !CommonMethodsUtils.isEmpty(((P_TaskListDataItem) items.get(position)).getBtnColor())) {
                    String bgColorTemp = ((P_TaskListDataItem) items.get(position)).getBtnColor().replace("#", "#0D");
                    bgColor = bgColorTemp;
                } else {
                    bgColor = ((P_TaskListDataItem) items.get(position)).getBgColor();
                }

                // SRC_IN keeps the rectangle's shape and fills it entirely with the parsed color.
                background.setColorFilter(new PorterDuffColorFilter(Color.parseColor(bgColor), PorterDuff.Mode.SRC_IN));

                viewHolder.parentLayout.setBackground(background);
            }

            if (((P_TaskListDataItem) items.get(position)).getTitle() != null) {
                viewHolder.titleView.setText(((P_TaskListDataItem) items.get(position)).getTitle());
            }

            if (((P_TaskListDataItem) items.get(position)).getTitleTextColor() != null) {
                // An invalid color string makes parseColor throw IllegalArgumentException, which
                // is caught below and skips every later styling step for this card.
                viewHolder.titleView.setTextColor(Color.parseColor(((P_TaskListDataItem) items.get(position)).getTitleTextColor()));
            } else {
                viewHolder.titleView.setTextColor(context.getColor(R.color.black_font));
            }


            // The label is shown only when the item has one, and hidden otherwise.
            if (!CommonMethodsUtils.isEmpty(((P_TaskListDataItem) items.get(position)).getLabel())) {
                // label
                viewHolder.labelView.setText(((P_TaskListDataItem) items.get(position)).getLabel());
                viewHolder.labelView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.labelView.setVisibility(View.GONE);
            }


            if (((P_TaskListDataItem) items.get(position)).getLabelTextColor() != null) {
                viewHolder.labelView.setTextColor(Color.parseColor(((P_TaskListDataItem) items.get(position)).getLabelTextColor()));
            } else {
                viewHolder.labelView.setTextColor(context.getColor(R.color.white));
            }

            if (((P_TaskListDataItem) items.get(position)).getLabelBgColor() != null && ((P_TaskListDataItem) items.get(position)).getLabelBgColor().length() > 0) {
                // Tints the label's existing background drawable; with no label background color,
                // the orange color resource is used.
                viewHolder.labelView.getBackground().setTint(Color.parseColor(((P_TaskListDataItem) items.get(position)).getLabelBgColor()));
            } else {
                viewHolder.labelView.getBackground().setTint(context.getColor(R.color.orange));
            }


            // The label blinks with the same alpha pattern as new cards, but with 500 ms legs, so
            // a full cycle takes 1000 ms.
            if (((P_TaskListDataItem) items.get(position)).getIsBlink() != null && ((P_TaskListDataItem) items.get(position)).getIsBlink().equals("1")) {

                Animation animation = new AlphaAnimation(0.3f, 1.0f);
                animation.setDuration(500); //You can manage the time of the blink with this parameter
                animation.setStartOffset(20);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setRepeatCount(Animation.INFINITE);
                viewHolder.labelView.startAnimation(animation);
            } else {
                // Clearing stops a blink left on a recycled label.
                viewHolder.labelView.clearAnimation();
            }


            // matches needs the whole string to equal "0", so "0" hides the badge while "00" or "
            // 0" still shows it.
            if (((P_TaskListDataItem) items.get(position)).getPoints().matches("0")) {
                viewHolder.pointsLayout.setVisibility(View.GONE);
            } else {
                viewHolder.pointsLayout.setVisibility(View.VISIBLE);

                if (((P_TaskListDataItem) items.get(position)).getPoints() != null) {
                    viewHolder.pointsView.setText(((P_TaskListDataItem) items.get(position)).getPoints());
                }

                // The badge gets the button color as a solid fill, and the border gets the same
                // color with an alpha byte inserted, so "#3F51B5" becomes "#A63F51B5".
                if (((P_TaskListDataItem) items.get(position)).getBtnColor() != null && ((P_TaskListDataItem) items.get(position)).getBtnColor().length() > 0) {
                    viewHolder.pointsLayout.setBackgroundColor(Color.parseColor(((P_TaskListDataItem) items.get(position)).getBtnColor()));

                    Drawable background = ContextCompat.getDrawable(context, R.drawable.rectangle_white);
                    background.setColorFilter(new PorterDuffColorFilter(Color.parseColor(((P_TaskListDataItem) items.get(position)).getBtnColor().replace("#", "#A6")), PorterDuff.Mode.SRC_IN));
                    viewHolder.borderLayout.setBackground(background);
                }

                // With no button text color, pointsView keeps its current text color.
                if (((P_TaskListDataItem) items.get(position)).getBtnTextColor() != null && ((P_TaskListDataItem) items.get(position)).getBtnTextColor().length() > 0) {
                    viewHolder.pointsView.setTextColor(Color.parseColor(((P_TaskListDataItem) items.get(position)).getBtnTextColor()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, and attachToRoot is false so RecyclerView adds the
        // card itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pro_item_horizontal_tasks, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return items == null ? 0 : items.size();
    }

    /**
     * Holds the card's views, looked up once per inflated card.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final LottieAnimationView lottieView;
        public final TextView titleView, pointsView, labelView;
        public final ImageView iconView;
        public final ProgressBar progressBar;
        public final LinearLayout contentLayout, pointsLayout, parentLayout, borderLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            FrameLayout layoutMain = itemView.findViewById(R.id.layoutMain);
            // The inner frame gets the same listener, so taps that frame handles still reach
            // clickListener.
            layoutMain.setOnClickListener(this);
            contentLayout = itemView.findViewById(R.id.layoutContent);
            titleView = itemView.findViewById(R.id.tvTitle);
            iconView = itemView.findViewById(R.id.ivIcon);
            lottieView = itemView.findViewById(R.id.ivLottie);
            labelView = itemView.findViewById(R.id.tvLabel);
            pointsView = itemView.findViewById(R.id.tvPoints);
            progressBar = itemView.findViewById(R.id.probr);
            pointsLayout = itemView.findViewById(R.id.layoutPoints);
            parentLayout = itemView.findViewById(R.id.layoutParent);
            borderLayout = itemView.findViewById(R.id.layoutParentBorder);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the card's layout position, which can differ from the adapter position while
            // list updates are pending.
            clickListener.onItemClick(getLayoutPosition());
        }
    }
}
