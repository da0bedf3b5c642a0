/*
 * Drives the home screen's expandable side-drawer menu. Top-level items and their sub-menu entries
 * arrive wrapped in parent and child view objects; each is inflated from its own row layout and
 * bound from its title, colour, icon, label and blink fields. Icons ending in ".json" play in a
 * Lottie view, and anything else loads as a bitmap through Glide. Tapping a navigable row closes
 * the drawer on the hosting activity and hands the item's screen number, url and ids to
 * CommonMethodsUtils.handleNavigation. The parent holder turns its arrow to follow expansion.
 */
package com.solvarex.reward.mgamer.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.activity.P_Pro_HomeActivity;
import com.solvarex.reward.mgamer.async.models.P_MenuListItem;
import com.solvarex.reward.mgamer.async.models.P_SubMenuListItem;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

import java.util.ArrayList;
import java.util.List;

public class P_Pro_DrawerMenuAdapter extends ExpandableRecyclerAdapter<P_Pro_DrawerMenuParentView, P_Pro_DrawerMenuChildView, P_Pro_DrawerMenuAdapter.SideMenuParentViewHolder, P_Pro_DrawerMenuAdapter.SideMenuChildViewHolder> {
    public final LayoutInflater inflater;
    /**
     * Raw-typed reference to the same list handed to the superclass, whose generic type expects
     * P_Pro_DrawerMenuParentView entries.
     */
    public final List items;
    /**
     * Serves as the Glide context and drawable source, and is cast to P_Pro_HomeActivity inside
     * the click handlers, so it must be that activity. The cast runs at tap time, outside the bind
     * try blocks.
     */
    public final Activity activity;


    public P_Pro_DrawerMenuAdapter(Activity activity, ArrayList parentList) {
        super(parentList);
        items = parentList;
        // Built from the activity rather than the application context, so inflated rows pick up
        // the activity's theme.
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    // Creates the holder for a top-level menu row.
    @Override
    public SideMenuParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        // attachToRoot is false because RecyclerView attaches the returned row itself.
        View recipeView = inflater.inflate(R.layout.pro_item_drawer_menu, parentViewGroup, false);
        return new SideMenuParentViewHolder(recipeView);
    }

    // Creates the holder for a sub-menu row.
    @Override
    public SideMenuChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View ingredientView = inflater.inflate(R.layout.pro_item_drawer_sub_menu, childViewGroup, false);
        return new SideMenuChildViewHolder(ingredientView);
    }

    // Binds a top-level menu row.
    @Override
    public void onBindParentViewHolder(SideMenuParentViewHolder sideMenuParentViewHolder, P_Pro_DrawerMenuParentView sideMenuParent) {
        P_MenuListItem item = sideMenuParent.menuItem;
        SideMenuParentViewHolder holder = sideMenuParentViewHolder;
        // Any exception while binding, such as Color.parseColor throwing IllegalArgumentException
        // on a malformed colour string, is printed and ends binding at that point. Later steps
        // such as the label and click listener are then not applied for this row.
        try {

            // The arrow shows only when there is at least one sub-item; a null list and an empty
            // list both hide it.
            if (item.getSubMenuList() == null || item.getSubMenuList().size() <= 0) {
                holder.arrowView.setVisibility(View.GONE);
            } else {
                holder.arrowView.setVisibility(View.VISIBLE);
            }
            holder.titleView.setText(item.getTitle());
            // With no colour given, the text keeps whatever colour the holder already had.
            if (!CommonMethodsUtils.isEmpty(item.getTitleColor())) {
                holder.titleView.setTextColor(Color.parseColor(item.getTitleColor()));
            }


            // A null icon or any name not ending in ".json" goes to Glide. For example, "a.png"
            // loads as a bitmap and "a.json" goes to Lottie. The check is case-sensitive, so
            // "a.JSON" also goes to Glide.
            if (item.getIcon() == null || !item.getIcon().endsWith(".json")) {
                holder.iconView.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the space of both views reserved, so switching
                // between them does not shift the row.
                holder.lottieView.setVisibility(View.INVISIBLE);
                // The requested size is the ImageView's current width and height.
                Glide.with(activity).asBitmap().load(item.getIcon()).override(holder.iconView.getWidth(), holder.iconView.getHeight()).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                        // Returning false lets Glide apply its default failure handling; the
                        // progress bar is only hidden on success.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                        // Returning false after hiding the spinner lets Glide still place the
                        // bitmap into iconView.
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(holder.iconView);
            } else {
                holder.iconView.setVisibility(View.INVISIBLE);
                holder.lottieView.setVisibility(View.VISIBLE);
                CommonMethodsUtils.loadLottieFromUrl(holder.lottieView, item.getIcon());
                holder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                // On the Lottie path the spinner is hidden right away, without waiting for the
                // animation to load.
                holder.progressBar.setVisibility(View.GONE);
            }

            if (!CommonMethodsUtils.isEmpty(item.getLabel())) {
                holder.labelView.setVisibility(View.VISIBLE);
                holder.labelView.setText(item.getLabel());
            } else {
                holder.labelView.setVisibility(View.GONE);
            }

            if (!CommonMethodsUtils.isEmpty(item.getLabelColor())) {
                holder.labelView.setTextColor(Color.parseColor(item.getLabelColor()));
            }

            if (!CommonMethodsUtils.isEmpty(item.getLabelBGColor())) {
                // Tints the label's existing background drawable, so the label layout must supply
                // one.
                holder.labelView.getBackground().setTint(Color.parseColor(item.getLabelBGColor()));
            }

            // matches() needs the whole string to equal the pattern, so only exactly "1" gets the
            // accent border; "10" or " 1" fall to the null background.
            if (!CommonMethodsUtils.isEmpty(item.getIsBlink())) {
                if (item.getIsBlink().matches("1"))
                    holder.taskLayout.setBackground(activity.getDrawable(R.drawable.border_accent_rectangle));
                else
                    holder.taskLayout.setBackground(null);
            } else {
                holder.taskLayout.setBackground(null);
            }

            if (!CommonMethodsUtils.isEmpty(item.getIsBlink()) && item.getIsBlink().matches("1")) {
                holder.taskLayout.setVisibility(View.VISIBLE);
                // Fades between 20% and full opacity; 400 ms each way with REVERSE gives an 800 ms
                // pulse that repeats forever.
                Animation animation = new AlphaAnimation(0.2f, 1.0f);
                animation.setDuration(400);
                animation.setStartOffset(20); // Wait for 20ms before starting.
                animation.setRepeatMode(Animation.REVERSE); // Reverse animation at the end so the button will fade back in
                animation.setRepeatCount(Animation.INFINITE);
                holder.taskLayout.startAnimation(animation);
            }

            // Only rows without sub-items get a navigation listener here.
            if (item.getSubMenuList() == null || item.getSubMenuList().size() == 0) {
                holder.taskLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((P_Pro_HomeActivity) activity).closeDrawerIfOpen();
                        // The drawer is closed first, then the item's navigation data is
                        // dispatched.
                        CommonMethodsUtils.handleNavigation(activity, item.getScreenNo(), item.getTitle(), item.getUrl(), item.getGameId(), item.getOfferId(), item.getIcon());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Binds a sub-menu row.
    @Override
    public void onBindChildViewHolder(SideMenuChildViewHolder sideMenuChildViewHolder, P_Pro_DrawerMenuChildView sideMenuChild) {

        // Binds the same way as a parent row but without an arrow.
        P_SubMenuListItem item = sideMenuChild.item;
        SideMenuChildViewHolder holder = sideMenuChildViewHolder;
        try {
            holder.titleView.setText(item.getTitle());

            if (!CommonMethodsUtils.isEmpty(item.getTitleColor())) {
                holder.titleView.setTextColor(Color.parseColor(item.getTitleColor()));
            }

            if (item.getIcon() == null || !item.getIcon().endsWith(".json")) {
                holder.iconView.setVisibility(View.VISIBLE);
                holder.lottieView.setVisibility(View.INVISIBLE);
                Glide.with(activity).asBitmap().load(item.getIcon()).override(holder.iconView.getWidth(), holder.iconView.getHeight()).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(holder.iconView);
            } else {
                holder.iconView.setVisibility(View.INVISIBLE);
                holder.lottieView.setVisibility(View.VISIBLE);
                CommonMethodsUtils.loadLottieFromUrl(holder.lottieView, item.getIcon());
                holder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                holder.progressBar.setVisibility(View.GONE);
            }

            if (!CommonMethodsUtils.isEmpty(item.getLabel())) {
                holder.labelView.setVisibility(View.VISIBLE);
                holder.labelView.setText(item.getLabel());
            } else {
                holder.labelView.setVisibility(View.GONE);
            }

            if (!CommonMethodsUtils.isEmpty(item.getLabelColor())) {
                holder.labelView.setTextColor(Color.parseColor(item.getLabelColor()));
            }

            if (!CommonMethodsUtils.isEmpty(item.getLabelBGColor())) {
                holder.labelView.getBackground().setTint(Color.parseColor(item.getLabelBGColor()));
            }


            if (!CommonMethodsUtils.isEmpty(item.getIsBlink())) {
                if (item.getIsBlink().matches("1"))
                    holder.taskLayout.setBackground(activity.getDrawable(R.drawable.border_accent_rectangle));
                else
                    holder.taskLayout.setBackground(null);
            } else {
                holder.taskLayout.setBackground(null);
            }

            if (!CommonMethodsUtils.isEmpty(item.getIsBlink()) && item.getIsBlink().matches("1")) {
                holder.taskLayout.setVisibility(View.VISIBLE);
                Animation animation = new AlphaAnimation(0.2f, 1.0f);
                animation.setDuration(400);
                animation.setStartOffset(20); // Wait for 20ms before starting.
                animation.setRepeatMode(Animation.REVERSE); // Reverse animation at the end so the button will fade back in
                animation.setRepeatCount(Animation.INFINITE);
                holder.taskLayout.startAnimation(animation);
            }

            // Unlike parent rows, every sub-menu row gets a navigation listener.
            holder.taskLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((P_Pro_HomeActivity) activity).closeDrawerIfOpen();
                    CommonMethodsUtils.handleNavigation(activity, item.getScreenNo(), item.getTitle(), item.getUrl(), item.getGameId(), item.getOfferId(), item.getIcon());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks up its views once per inflated row; the layout must define every id used here.
     */
    public class SideMenuParentViewHolder extends ParentViewHolder {
        public final ImageView arrowView;
        public final TextView titleView;
        public final ImageView iconView;
        public final LottieAnimationView lottieView;
        public final ProgressBar progressBar;
        public final TextView labelView;
        public final RelativeLayout taskLayout;

        public SideMenuParentViewHolder(View itemView) {
            super(itemView);
            taskLayout = itemView.findViewById(R.id.relTask);
            arrowView = itemView.findViewById(R.id.ivArrow);
            iconView = itemView.findViewById(R.id.ivIcon);
            titleView = itemView.findViewById(R.id.txtTitle);
            labelView = itemView.findViewById(R.id.txtLabel);
            lottieView = itemView.findViewById(R.id.ivLottie);
            progressBar = itemView.findViewById(R.id.probr);
        }

        // Animates the arrow when the row is expanded or collapsed.
        @Override
        public void onExpansionToggled(boolean expanded) {
            RotateAnimation rotateAnimation;
            if (expanded) {
                rotateAnimation = new RotateAnimation(180,
                        0,
                        RotateAnimation.RELATIVE_TO_SELF,
                        0.5f,
                        RotateAnimation.RELATIVE_TO_SELF,
                        0.5f);
            } else {
                rotateAnimation = new RotateAnimation(-180,
                        0,
                        RotateAnimation.RELATIVE_TO_SELF,
                        0.5f,
                        RotateAnimation.RELATIVE_TO_SELF,
                        0.5f);
            }

            rotateAnimation.setDuration(200);
            // Keeps the final transform, an extra 0 degrees, so the arrow rests at the angle set
            // by setExpanded.
            rotateAnimation.setFillAfter(true);
            arrowView.startAnimation(rotateAnimation);
        }

        // Stores the expanded state and turns the arrow to match it.
        @Override
        public void setExpanded(boolean expanded) {
            // Writes the expansion flag inherited from ParentViewHolder.
            this.expanded = expanded;

            if (expanded) {
                // A half turn marks an expanded row; 0 degrees marks a collapsed one.
                arrowView.setRotation(180f);
            } else {
                arrowView.setRotation(0f);
            }
        }
    }

    /**
     * Shares the parent row's view ids minus the arrow.
     */
    public class SideMenuChildViewHolder extends ChildViewHolder {
        public final TextView titleView;
        public final ImageView iconView;
        public final LottieAnimationView lottieView;
        public final ProgressBar progressBar;
        public final TextView labelView;
        public final RelativeLayout taskLayout;

        public SideMenuChildViewHolder(View itemView) {
            super(itemView);
            taskLayout = itemView.findViewById(R.id.relTask);
            iconView = itemView.findViewById(R.id.ivIcon);
            titleView = itemView.findViewById(R.id.txtTitle);
            labelView = itemView.findViewById(R.id.txtLabel);
            lottieView = itemView.findViewById(R.id.ivLottie);
            progressBar = itemView.findViewById(R.id.probr);
        }
    }
}
