/*
 * Renders home-screen task cards from P_HomeDataItem entries, each with an icon, title,
 * description, label, points badge, action button and a banner. onBindViewHolder styles each card
 * from the item's fields, falling back to colors from resources, and picks the banner view by the
 * display-image URL: a Lottie animation for ".json", the GIF view for ".gif", and the static
 * banner image otherwise. The points badge background and text colors come from the constructor
 * and are the same for every card. Tapping a card passes its layout position to the ClickListener.
 */
package com.solvarex.reward.mgamer.adapter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.async.models.P_HomeDataItem;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

import java.util.List;

public class P_Pro_SingleBigTaskAdapter
        extends RecyclerView.Adapter {

    public final Activity activity;

    public final List items;
    public final ClickListener clickListener;
    /**
     * Color string for the points value and its label, shared by all rows; parsed on every bind
     * when not empty.
     */
    public final String textColor;
    /**
     * Color string for the points badge card, shared by all rows.
     */
    public final String pointBgColor;

    public P_Pro_SingleBigTaskAdapter(Activity activity,
                                      List items, String pointBgColor, String textColor,
                                      ClickListener clickListener

    ) {
        this.activity = activity;
        this.items = items;
        this.clickListener = clickListener;
        this.pointBgColor = pointBgColor;
        this.textColor = textColor;
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder holderItem = (ViewHolder) holder;
        // The spinner is shown at the start of every bind and is hidden only by a Glide
        // onResourceReady or a Lottie onAnimationStart callback; a failed load leaves it as is.
        holderItem.progressBar.setVisibility(View.VISIBLE);
        // A null icon skips loading, so the image view keeps whatever a recycled row last held.
        if (((P_HomeDataItem) items.get(position)).getIcon() != null) {
            Glide.with(activity).load(((P_HomeDataItem) items.get(position)).getIcon()).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide go on with its own failure handling for the
                    // target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (holderItem.progressBar != null)
                        holderItem.progressBar.setVisibility(View.GONE);
                    // Returning false lets Glide still place the drawable into the view after the
                    // spinner is hidden.
                    return false;
                }
            }).into(holderItem.iconImage);
        }

        // With null points the badge visibility is left unchanged from the row's previous use.
        if (((P_HomeDataItem) items.get(position)).getPoints() != null) {
            // matches is a whole-string regex match, so only exactly "0" hides the badge; "00" or
            // "0.5" keep it visible.
            if (((P_HomeDataItem) items.get(position)).getPoints().matches("0")) {
                holderItem.pointCard.setVisibility(View.GONE);
            } else {
                holderItem.pointCard.setVisibility(View.VISIBLE);

            }
        }
        // The label is shown with its text only when CommonMethodsUtils.isEmpty reports it as not
        // empty, otherwise it is hidden.
        if (!CommonMethodsUtils.isEmpty(((P_HomeDataItem) items.get(position)).getLabel())) {
            holderItem.labelView.setText(((P_HomeDataItem) items.get(position)).getLabel());
            holderItem.labelView.setVisibility(View.VISIBLE);
        } else {
            holderItem.labelView.setVisibility(View.GONE);
        }

        if (((P_HomeDataItem) items.get(position)).getLabelTextColor() != null && ((P_HomeDataItem) items.get(position)).getLabelTextColor().length() > 0) {
            // A malformed color makes Color.parseColor throw, and nothing here catches it.
            holderItem.labelView.setTextColor(Color.parseColor(((P_HomeDataItem) items.get(position)).getLabelTextColor()));
        } else {
            // Every color below has an else branch with a resource default so a recycled row does
            // not keep another item's color.
            holderItem.labelView.setTextColor(activity.getColor(R.color.white));
        }

        if (((P_HomeDataItem) items.get(position)).getLabelBgColor() != null && ((P_HomeDataItem) items.get(position)).getLabelBgColor().length() > 0) {
            // The tint goes onto the label's existing background drawable, so the layout must give
            // the label a background or getBackground returns null.
            holderItem.labelView.getBackground().setTint(Color.parseColor(((P_HomeDataItem) items.get(position)).getLabelBgColor()));
        } else {
            holderItem.labelView.getBackground().setTint(activity.getColor(R.color.orange));
        }

        if (((P_HomeDataItem) items.get(position)).getBgColor() != null && ((P_HomeDataItem) items.get(position)).getBgColor().length() > 0) {
            holderItem.contentCard.setCardBackgroundColor(Color.parseColor(((P_HomeDataItem) items.get(position)).getBgColor()));
        } else {
            holderItem.contentCard.setCardBackgroundColor(activity.getColor(R.color.white));
        }

        // The flag is compared to the string "1"; any other value, including null, takes the else
        // branch.
        if (((P_HomeDataItem) items.get(position)).getIsNewLable() != null && ((P_HomeDataItem) items.get(position)).getIsNewLable().equals("1")) {
            holderItem.contentLayout.setBackground(activity.getDrawable(R.drawable.border_accent_rectangle));
            // The pulse fades from 30% to full opacity over 400 ms and back, without end, because
            // REVERSE with INFINITE repeats swap direction each cycle.
            Animation anim = new AlphaAnimation(0.3f, 1.0f);
            anim.setDuration(400);
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            holderItem.contentLayout.startAnimation(anim);
        } else {
            // Removing the border and clearing the animation stops a recycled row from still
            // pulsing for an item that is not new.
            holderItem.contentLayout.setBackground(null);
            holderItem.contentLayout.clearAnimation();
        }


        if (((P_HomeDataItem) items.get(position)).getIsBlink() != null && ((P_HomeDataItem) items.get(position)).getIsBlink().equals("1")) {
            // The label blink uses the same fade as the new-item pulse but at 500 ms per half
            // cycle.
            Animation anim = new AlphaAnimation(0.3f, 1.0f);
            anim.setDuration(500);
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            holderItem.labelView.startAnimation(anim);
        } else {
            // Clearing stops a blink left over from an earlier item in this row.
            holderItem.labelView.clearAnimation();
        }
        // These two adapter-wide colors apply identically to every card, with orange and white as
        // defaults.
        if (!CommonMethodsUtils.isEmpty(pointBgColor)) {
            holderItem.pointBgCard.setCardBackgroundColor(Color.parseColor(pointBgColor));
        } else {
            holderItem.pointBgCard.setCardBackgroundColor(activity.getColor(R.color.orange));
        }
        if (!CommonMethodsUtils.isEmpty(textColor)) {
            holderItem.pointsView.setTextColor(Color.parseColor(textColor));
            holderItem.pointsLabelView.setTextColor(Color.parseColor(textColor));
        } else {
            holderItem.pointsView.setTextColor(activity.getColor(R.color.white));
            holderItem.pointsLabelView.setTextColor(activity.getColor(R.color.white));
        }
        // Points, title, description and button text are set only when non-null, so a null field
        // leaves the previous text in a recycled row.
        if (((P_HomeDataItem) items.get(position)).getPoints() != null) {
            holderItem.pointsView.setText(((P_HomeDataItem) items.get(position)).getPoints());
        }
        if (((P_HomeDataItem) items.get(position)).getTitle() != null) {
            holderItem.titleView.setText(((P_HomeDataItem) items.get(position)).getTitle());
        }
        if (((P_HomeDataItem) items.get(position)).getTitleTextColor() != null && ((P_HomeDataItem) items.get(position)).getTitleTextColor().length() > 0) {
            holderItem.titleView.setTextColor(Color.parseColor(((P_HomeDataItem) items.get(position)).getTitleTextColor()));
        } else {
            holderItem.titleView.setTextColor(activity.getColor(R.color.black_font));
        }

        if (((P_HomeDataItem) items.get(position)).getDescription() != null) {
            holderItem.descriptionView.setText(((P_HomeDataItem) items.get(position)).getDescription());
        }
        if (((P_HomeDataItem) items.get(position)).getDescriptionTextColor() != null && ((P_HomeDataItem) items.get(position)).getDescriptionTextColor().length() > 0) {
            holderItem.descriptionView.setTextColor(Color.parseColor(((P_HomeDataItem) items.get(position)).getDescriptionTextColor()));
        } else {
            holderItem.descriptionView.setTextColor(activity.getColor(R.color.grey_font));
        }

        if (((P_HomeDataItem) items.get(position)).getBtnName() != null) {
            holderItem.actionButton.setText(((P_HomeDataItem) items.get(position)).getBtnName());
        }
        if (((P_HomeDataItem) items.get(position)).getBtnColor() != null && ((P_HomeDataItem) items.get(position)).getBtnColor().length() > 0) {
            // The rounded shape is reused with SRC_IN, which keeps its outline and replaces its
            // color with the item's button color.
            Drawable b = ContextCompat.getDrawable(activity, R.drawable.ic_btn_rounded_corner);
            b.setColorFilter(new PorterDuffColorFilter(Color.parseColor(((P_HomeDataItem) items.get(position)).getBtnColor()), PorterDuff.Mode.SRC_IN));
            // Without a button color the button keeps its current background.
            holderItem.actionButton.setBackground(b);
        }

        if (((P_HomeDataItem) items.get(position)).getBtnTextColor() != null && ((P_HomeDataItem) items.get(position)).getBtnTextColor().length() > 0) {
            holderItem.actionButton.setTextColor(Color.parseColor(((P_HomeDataItem) items.get(position)).getBtnTextColor()));
        }

        // The media type is chosen by substring, with ".json" checked before ".gif": "a.json?v=2"
        // loads as Lottie and "b.gif" as a GIF, while anything else, such as "c.png", goes to the
        // banner image.
        if (((P_HomeDataItem) items.get(position)).getDisplayImage() != null) {
            if (((P_HomeDataItem) items.get(position)).getDisplayImage().contains(".json")) {
                // Exactly one of the three media views is made visible in each branch so a
                // recycled row never shows two.
                holderItem.gifImage.setVisibility(View.GONE);
                holderItem.bannerImage.setVisibility(View.GONE);
                holderItem.lottieView.setVisibility(View.VISIBLE);
                CommonMethodsUtils.loadLottieFromUrl(holderItem.lottieView, ((P_HomeDataItem) items.get(position)).getDisplayImage());
                // The Lottie view repeats without end once loaded.
                holderItem.lottieView.setRepeatCount(ValueAnimator.INFINITE);
                holderItem.lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // For Lottie banners the spinner is hidden when the animation starts
                        // rather than when a Glide load finishes.
                        if (holderItem.progressBar != null)
                            holderItem.progressBar.setVisibility(View.GONE);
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
            } else if (((P_HomeDataItem) items.get(position)).getDisplayImage().contains(".gif")) {
                holderItem.gifImage.setVisibility(View.VISIBLE);
                holderItem.lottieView.setVisibility(View.GONE);
                holderItem.bannerImage.setVisibility(View.GONE);
                // GIFs load through Glide into a separate image view.
                Glide.with(activity).load(((P_HomeDataItem) items.get(position)).getDisplayImage()).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (holderItem.progressBar != null)
                            holderItem.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(holderItem.gifImage);

            } else {
                holderItem.gifImage.setVisibility(View.GONE);
                holderItem.lottieView.setVisibility(View.GONE);
                holderItem.bannerImage.setVisibility(View.VISIBLE);

                // Any other URL loads as a plain image into the banner view.
                Glide.with(activity).load(((P_HomeDataItem) items.get(position)).getDisplayImage()).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (holderItem.progressBar != null)
                            holderItem.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(holderItem.bannerImage);
            }

        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the parent's context rather than the stored activity.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pro_item_single_big_task, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }


    /**
     * Holds every view of a card, looked up once per inflated row, and forwards taps on the whole
     * row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {


        public final ImageView bannerImage;
        public final ProgressBar progressBar;
        public final LottieAnimationView lottieView;
        public final TextView labelView;
        public final ImageView iconImage;
        public final TextView pointsView;
        public final TextView titleView;
        public final TextView descriptionView;
        public final ImageView gifImage;
        public final CardView pointCard;
        public final CardView pointBgCard;
        public final TextView pointsLabelView;
        public final Button actionButton;
        public final LinearLayout contentLayout;
        public final CardView contentCard;

        public ViewHolder(View itemView) {
            super(itemView);
            bannerImage = itemView.findViewById(R.id.ivBanner);
            progressBar = itemView.findViewById(R.id.probr);
            lottieView = itemView.findViewById(R.id.ivLottieView);
            labelView = itemView.findViewById(R.id.txtLable);
            iconImage = itemView.findViewById(R.id.ivIcon);
            pointsView = itemView.findViewById(R.id.txtRuppes);
            titleView = itemView.findViewById(R.id.txtTitle);
            descriptionView = itemView.findViewById(R.id.txtSubtitle);
            gifImage = itemView.findViewById(R.id.ivGIF);
            RelativeLayout wrapper = itemView.findViewById(R.id.relStory);
            pointCard = itemView.findViewById(R.id.cardPoint);
            pointBgCard = itemView.findViewById(R.id.cardPointBg);
            pointsLabelView = itemView.findViewById(R.id.lblPoints);
            actionButton = itemView.findViewById(R.id.btnAction);
            contentLayout = itemView.findViewById(R.id.layoutContent);
            contentCard = itemView.findViewById(R.id.cardContent);
            // The whole row is clickable, not only the action button.
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            // getLayoutPosition is the row's position in the current layout; the listener passed
            // to the constructor must be non-null or the tap throws.
            clickListener.onItemClick(getLayoutPosition());
        }


    }


    /**
     * Callback for row taps that receives the adapter position of the tapped card.
     */
    public interface ClickListener {
        void onItemClick(int position);
    }

}
