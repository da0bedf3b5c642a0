/*
 * Binds a list of P_HomeDataItem entries into RecyclerView cards, choosing once, at construction,
 * between a two-column grid card and a single slider banner. The useTwoGrid flag decides both
 * which layout onCreateViewHolder inflates and which path onBindViewHolder takes, so one adapter
 * always pairs the layout with its own binding path. In grid mode the icon URL decides whether a
 * Lottie animation, a GIF or a static image is shown, and the title, points badge and accent
 * colour are applied. In slider mode media loading goes to CommonMethodsUtils.loadBannerMedia and
 * only the label text is set. Taps reach the caller's ClickListener as a position.
 */
package com.solvarex.reward.mgamer.adapter;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.solvarex.reward.mgamer.async.models.P_HomeDataItem;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

import java.util.List;

/**
 * Adapter whose item layout and binding depend on a mode flag fixed at construction.
 */
public class P_Pro_SingleSliderImageAdapter extends RecyclerView.Adapter {
    /**
     * Raw list holding the caller's reference, not a copy; each element is cast to P_HomeDataItem
     * when bound, so any other element type fails at bind time with a ClassCastException.
     */
    public final List items;
    public final Activity activity;
    public final ClickListener clickListener;
    /**
     * When true, items use the two-grid layout and the grid binding path; when false, the slider
     * layout and the loadBannerMedia path.
     */
    public final boolean useTwoGrid;
    public P_Pro_SingleSliderImageAdapter(Activity activity, List<P_HomeDataItem> itemList, boolean useTwo, ClickListener clickListener) {
        this.activity = activity;
        this.items = itemList;
        this.useTwoGrid = useTwo;
        this.clickListener = clickListener;
    }

    /**
     * One holder class serves both layouts; the views are looked up once per inflation and then
     * reused every time the holder is recycled for another item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView banner, gifView;
        public final ProgressBar progressBar;
        public final LottieAnimationView lottieView;
        public final LinearLayout contentLayout, layoutPoints;
        public final TextView lableText, pointsText;

        public ViewHolder(View itemView) {
            super(itemView);
            layoutPoints = itemView.findViewById(R.id.layoutPoints);
            banner = itemView.findViewById(R.id.ivBanner);
            progressBar = itemView.findViewById(R.id.probr);
            lottieView = itemView.findViewById(R.id.ivLottieView);
            lableText = itemView.findViewById(R.id.txtLable);
            pointsText = itemView.findViewById(R.id.txtPoints);
            gifView = itemView.findViewById(R.id.ivGIF);
            contentLayout = itemView.findViewById(R.id.layoutContent);
            // The whole card is the click target, and the holder itself handles the click.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is the position as currently drawn, which can differ from the
            // adapter position while list updates are still pending.
            clickListener.onItemClick(getLayoutPosition());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // The layout depends on the adapter-wide flag, not on viewType, so every item in one
        // adapter gets the same layout.
        if (useTwoGrid)
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pro_item_home_two_grid, parent, false);
        else
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pro_item_home_single_slider, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The spinner is shown again on every bind because a recycled holder may still have it
        // hidden from its previous item; the media callbacks below hide it once content is
        // showing.
        viewHolder.progressBar.setVisibility(View.VISIBLE);
        if (useTwoGrid) {
            if (((P_HomeDataItem) items.get(position)).getIcon() != null) {
                // Substring checks run in order, ".json" before ".gif", so a URL such as
                // "a.json?f=b.gif" takes the Lottie path; an icon with neither goes to the
                // static-image branch.
                if (((P_HomeDataItem) items.get(position)).getIcon().contains(".json")) {
                    viewHolder.gifView.setVisibility(View.GONE);
                    viewHolder.banner.setVisibility(View.GONE);
                    viewHolder.lottieView.setVisibility(View.VISIBLE);
                    CommonMethodsUtils.loadLottieFromUrl(viewHolder.lottieView, ((P_HomeDataItem) items.get(position)).getIcon());
                    // The animation loops forever, so onAnimationStart fires on the first play and
                    // onAnimationEnd is not reached by normal playback.
                    viewHolder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                    viewHolder.lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // The spinner is hidden only once the animation actually starts
                            // playing, which shows that the composition has loaded.
                            if (viewHolder.progressBar != null)
                                viewHolder.progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                } else if (((P_HomeDataItem) items.get(position)).getIcon().contains(".gif")) {
                    viewHolder.gifView.setVisibility(View.VISIBLE);
                    viewHolder.lottieView.setVisibility(View.GONE);
                    viewHolder.banner.setVisibility(View.GONE);
                    // Glide.with(activity) ties the request to the activity lifecycle, so the load
                    // is paused or cleared with that activity.
                    Glide.with(activity)
                            .load(((P_HomeDataItem) items.get(position)).getIcon())
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Returning false lets Glide carry on with its default failure
                                    // handling; the spinner is not hidden on this path.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (viewHolder.progressBar != null)
                                        viewHolder.progressBar.setVisibility(View.GONE);
                                    // Returning false lets Glide still put the drawable into the
                                    // target view; returning true would mark the result as
                                    // consumed and leave the view empty.
                                    return false;
                                }
                            })
                            .into(viewHolder.gifView);

                } else {
                    viewHolder.gifView.setVisibility(View.GONE);
                    viewHolder.lottieView.setVisibility(View.GONE);
                    viewHolder.banner.setVisibility(View.VISIBLE);
                    Glide.with(activity)
                            .load(((P_HomeDataItem) items.get(position)).getIcon())
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (viewHolder.progressBar != null)
                                        viewHolder.progressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(viewHolder.banner);
                }
            }
            // The label is shown only for a non-null, non-empty title; GONE collapses its space so
            // the card has no blank gap.
            if (((P_HomeDataItem) items.get(position)).getTitle() != null &&
                    ((P_HomeDataItem) items.get(position)).getTitle().length() > 0) {
                viewHolder.lableText.setVisibility(View.VISIBLE);
                viewHolder.lableText.setText(((P_HomeDataItem) items.get(position)).getTitle());
            } else {
                viewHolder.lableText.setVisibility(View.GONE);
            }

            // The button colour drives two backgrounds: a tinted, outlined card and a solid points
            // badge.
            if (!CommonMethodsUtils.isEmpty(((P_HomeDataItem) items.get(position)).getBtnColor())) {
                GradientDrawable gd = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.ic_btn_gradient_rounded_corner_rect_new1);
                // mutate gives this drawable its own state, so changing its stroke and colour does
                // not alter other drawables loaded from the same resource.
                gd.mutate();
                gd.setStroke(activity.getResources().getDimensionPixelSize(R.dimen.dim_1_5), Color.parseColor(((P_HomeDataItem) items.get(position)).getBtnColor()));
                // Inserting "1a" after the "#" makes the colour ARGB with alpha 0x1a: "#3366CC"
                // becomes "#1a3366CC", the same hue at about 10% opacity (26/255), while the
                // stroke uses the full colour.
                gd.setColor(Color.parseColor(((P_HomeDataItem) items.get(position)).getBtnColor().replace("#", "#1a")));
                viewHolder.contentLayout.setBackground(gd);

                // A second drawable is loaded and mutated separately so the badge can be filled
                // with the full colour without touching the card background set above.
                GradientDrawable gdp = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.ic_btn_gradient_rounded_corner_rect_new1);
                gdp.mutate();
                gdp.setColor(Color.parseColor(((P_HomeDataItem) items.get(position)).getBtnColor()));
                viewHolder.layoutPoints.setBackground(gdp);
            }

            // The points badge appears only when the points string is non-null and non-empty, and
            // its text is shown as given.
            if (((P_HomeDataItem) items.get(position)).getPoints() != null &&
                    ((P_HomeDataItem) items.get(position)).getPoints().length() > 0) {
                viewHolder.layoutPoints.setVisibility(View.VISIBLE);
                String points = ((P_HomeDataItem) items.get(position)).getPoints();
                viewHolder.pointsText.setText(points);

            } else {
                viewHolder.layoutPoints.setVisibility(View.GONE);
            }
        } else {
            // The JSON image and plain image URLs are both passed on, and
            // CommonMethodsUtils.loadBannerMedia chooses among the three media views and handles
            // the spinner.
            CommonMethodsUtils.loadBannerMedia(activity, ((P_HomeDataItem) items.get(position)).getJsonImage(),
                    ((P_HomeDataItem) items.get(position)).getImage(),
                    viewHolder.lottieView, viewHolder.banner, viewHolder.gifView, viewHolder.progressBar);

            // This branch reads getLabel(), while the two-grid branch reads getTitle() for the
            // same text view.
            if (((P_HomeDataItem) items.get(position)).getLabel() != null &&
                    ((P_HomeDataItem) items.get(position)).getLabel().length() > 0) {
                viewHolder.lableText.setVisibility(View.VISIBLE);
                viewHolder.lableText.setText(((P_HomeDataItem) items.get(position)).getLabel());
            } else {
                viewHolder.lableText.setVisibility(View.GONE);
            }
        }
    }

    public interface ClickListener {
        void onItemClick(int position);
    }
}
