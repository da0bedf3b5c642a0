/*
 * Binds a list of home-screen task items into rows that show an image or a Lottie animation, a row
 * of colored tag chips, a title, a description and points, and reports row taps by position.
 * onCreateViewHolder inflates each row, and SavedHolder looks up its views once and registers
 * itself as the row's click handler. onBindViewHolder then fills those views in three guarded
 * stages: choose the icon source, load it, then build the tags and text. The item list, context
 * and listener are kept as given and shared by every row, and each list element is cast to
 * P_HomeDataItem on every read.
 */
package com.solvarex.reward.mgamer.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.async.models.P_HomeDataItem;
import com.solvarex.reward.mgamer.async.models.P_MainResponseModel;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.valmenex.StringHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class P_Pro_HomeTasksListAdapter extends RecyclerView.Adapter {
    /**
     * Raw list whose elements must be P_HomeDataItem; getItemCount reads its size directly, so it
     * must not be null.
     */
    public final List items;
    public final Context context;
    public final ClickListener clickListener;

    public P_Pro_HomeTasksListAdapter(List items, Context context, ClickListener clickListener) {
        this.items = items;
        this.context = context;
        this.clickListener = clickListener;
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelSize(R.dimen.dim_5)));

        Gson gson = new Gson();
        P_MainResponseModel mainResponseModel = (P_MainResponseModel) StringHelpers.loadPrefJson("HomeData", gson, P_MainResponseModel.class);

    }

    /**
     * Receives the row position that SavedHolder.onClick takes from getLayoutPosition when a row
     * is tapped.
     */
    public interface ClickListener {
        void onItemClick(int position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SavedHolder viewHolder = (SavedHolder) holder;

        // The JSON image wins over the plain icon. If both are empty, icon stays null and the icon
        // views are hidden.
        String icon = null;
        // Any exception here, such as a failed cast of the element, ends the whole bind for this
        // row.
        try {
            if (!CommonMethodsUtils.isEmpty(((P_HomeDataItem) items.get(position)).getJsonImage())) {
                icon = ((P_HomeDataItem) items.get(position)).getJsonImage();
            } else if (!CommonMethodsUtils.isEmpty(((P_HomeDataItem) items.get(position)).getIcon())) {
                icon = ((P_HomeDataItem) items.get(position)).getIcon();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Returning here skips the icon, tag, title, description and points binding for this
            // position.
            return;
        }

        try {
            if (icon != null) {
                // A source containing ".json" anywhere, for example a name like coin.json, goes to
                // the Lottie view; every other string is loaded as an image by Glide.
                if (!icon.contains(".json")) {
                    viewHolder.iconView.setVisibility(View.VISIBLE);
                    viewHolder.lottieView.setVisibility(View.GONE);

                    // The image is requested at a dim_56 square, and the progress bar is hidden
                    // only once a resource is ready, so it stays visible after a failed load.
                    Glide.with(context)
                            .load(icon)
                            .override(context.getResources().getDimensionPixelSize(R.dimen.dim_56), context.getResources().getDimensionPixelSize(R.dimen.dim_56))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Returning false lets Glide carry on with its own failure
                                    // handling for the target.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable>
                                        target, DataSource dataSource, boolean isFirstResource) {
                                    viewHolder.progressBar.setVisibility(View.GONE);
                                    // Returning false lets Glide still set the drawable into
                                    // iconView after the progress bar is hidden.
                                    return false;
                                }
                            })
                            .into(viewHolder.iconView);
                } else {
                    viewHolder.iconView.setVisibility(View.GONE);
                    viewHolder.lottieView.setVisibility(View.VISIBLE);

                    CommonMethodsUtils.loadLottieFromUrl(viewHolder.lottieView, icon);

                    // INFINITE makes the animation loop for as long as the row is shown.
                    viewHolder.lottieView.setRepeatCount(LottieDrawable.INFINITE);

                    // The progress bar is hidden right away here, without waiting for the
                    // animation to load.
                    viewHolder.progressBar.setVisibility(View.GONE);
                }
            } else {
                // Clearing cancels any Glide load still pending for this recycled holder, so an
                // earlier item's image cannot arrive after the views are hidden.
                Glide.with(context).clear(viewHolder.iconView);
                viewHolder.iconView.setVisibility(View.GONE);
                viewHolder.lottieView.setVisibility(View.GONE);
                viewHolder.progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            // Tags are rebuilt only when the tag string is non-null and non-empty; otherwise the
            // layout is just hidden and its old chips stay in it, unseen.
            if (((P_HomeDataItem) items.get(position)).getTagList() != null && !((P_HomeDataItem) items.get(position)).getTagList().isEmpty()) {
                // recycled holders still carry the tags of the item bound before
                viewHolder.tagsLayout.removeAllViews();
                // Splits on commas with any surrounding whitespace, so "New, Hot ,Easy" gives
                // "New", "Hot" and "Easy".
                List<String> subStrings = Arrays.asList(((P_HomeDataItem) items.get(position)).getTagList().split("\\s*,\\s*"));
                for (int i = 0; i < subStrings.size(); i++) {

                    Drawable background = ContextCompat.getDrawable(context, R.drawable.bg_task_tagd);
                    int[] myArray = context.getResources().getIntArray(R.array.androidcolors);
                    // Each chip draws a new random color from R.array.androidcolors, so chip
                    // colors change every time the row is rebound.
                    int myRandomColor = myArray[new Random().nextInt(myArray.length)];
                    // SRC_IN keeps the chip drawable's shape and paints it entirely in the chosen
                    // color.
                    background.setColorFilter(new PorterDuffColorFilter(myRandomColor, PorterDuff.Mode.SRC_IN));

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    // Left, right and bottom margins are dim_2 and the top margin is zero, so
                    // chips that wrap are separated only from below.
                    params.setMargins(context.getResources().getDimensionPixelSize(R.dimen.dim_2), 0,
                            context.getResources().getDimensionPixelSize(R.dimen.dim_2),
                            context.getResources().getDimensionPixelSize(R.dimen.dim_2));

                    TextView textView = new TextView(context);
                    textView.setLayoutParams(params);
                    textView.setText(subStrings.get(i));
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dim_5),
                            context.getResources().getDimensionPixelSize(R.dimen.dim_2),
                            context.getResources().getDimensionPixelSize(R.dimen.dim_5),
                            context.getResources().getDimensionPixelSize(R.dimen.dim_2));
                    textView.setTextIsSelectable(false);
                    // The size is given in sp, the unit setTextSize uses by default.
                    textView.setTextSize(10);
                    textView.setIncludeFontPadding(false);
                    // Passing the current typeface with NORMAL keeps its family and drops any bold
                    // or italic style.
                    textView.setTypeface(textView.getTypeface(), Typeface.NORMAL);
                    textView.setTextColor(context.getColor(R.color.white));
                    textView.setBackground(background);

                    viewHolder.tagsLayout.addView(textView);
                }
                viewHolder.tagsLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tagsLayout.setVisibility(View.GONE);
            }
            viewHolder.titleView.setText(((P_HomeDataItem) items.get(position)).getTitle());
            viewHolder.descriptionView.setText(((P_HomeDataItem) items.get(position)).getDescription());
            viewHolder.pointsView.setText(((P_HomeDataItem) items.get(position)).getPoints());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        return new SavedHolder(LayoutInflater.from(context).inflate(R.layout.pro_item_home_tasks_list, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row so that binding avoids repeated
     * findViewById calls.
     */
    public class SavedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final LottieAnimationView lottieView;
        public final TextView titleView, descriptionView, pointsView;
        public final ImageView iconView;
        public final ProgressBar progressBar;
        public final FlexboxLayout tagsLayout;

        public SavedHolder(View itemView) {
            super(itemView);

            lottieView = itemView.findViewById(R.id.ivLottie);
            titleView = itemView.findViewById(R.id.tvName);
            descriptionView = itemView.findViewById(R.id.tvDescription);
            iconView = itemView.findViewById(R.id.ivIcon);
            pointsView = itemView.findViewById(R.id.tvPoints);
            progressBar = itemView.findViewById(R.id.probr);
            tagsLayout = itemView.findViewById(R.id.layoutTags);

            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the position as last laid out, which can differ from the
            // adapter position while list updates are pending.
            clickListener.onItemClick(getLayoutPosition());
        }
    }

}
