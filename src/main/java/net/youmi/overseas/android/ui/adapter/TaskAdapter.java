/*
 * Binds offer entries to a RecyclerView, with a trailing footer row when hasFooter is set. Offer
 * rows show name, conversion flow, payout and icon. They style the payout button from SdkSession's
 * button colour and currency icon settings, falling back to built-in colours and icons when those
 * are empty. Tapping a row hands the task to TaskClickListener, which reaches back through
 * adsListener. A record status of 1 appends an ongoing icon after the name.
 */
package net.youmi.overseas.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.mvp.model.TaskEntity;
import net.youmi.overseas.android.ui.fragment.AdsListCallback;

import offerwall.sdk.core.internal.SdkSession;
import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;
import offerwall.sdk.lib.core.dialog.IconSpan;

public class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Holds the caller's list object itself, so changes to it show only after the adapter is
     * notified; a null list counts as zero items.
     */
    public final List<TaskEntity> tasks;
    /**
     * When true, one extra position past the last task holds the footer row.
     */
    public boolean hasFooter = false;
    public AdsListCallback adsListener;
    /**
     * Created lazily on the first ongoing row and then reused, as is the span wrapping it.
     */
    public Drawable ongoingIcon;
    public IconSpan ongoingSpan;

    public TaskAdapter(FragmentActivity context, ArrayList<TaskEntity> list) {
        this.context = context;
        tasks = list;
    }


    @Override
    public final int getItemCount() {
        if (tasks != null) {
            int count = tasks.size();
            if (hasFooter) {
                count += 1;
            }
            return count;
        }
        return 0;
    }


    @Override
    public final int getItemViewType(int position) {
        // With 3 tasks and a footer the count is 4, so position 3 gets type 2 (footer) and
        // positions 0 to 2 get type 1.
        if (hasFooter && (position == getItemCount() - 1)) {
            return 2;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new OfferHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_youmi_offer, parent, false));
        } else {
            return new FooterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer holders are left unbound; only offer rows carry data.
        if (holder instanceof OfferHolder) {
            TaskEntity task = tasks.get(position);
            if (task.getRecordStatus() == 1) {
                // A trailing space is appended so the icon span can cover that last character and
                // leave the name intact; a 5-character name gives length 6, and the span covers
                // index 5.
                SpannableString spannableString = new SpannableString(task.getName() + " ");
                int length = spannableString.length();
                if (ongoingIcon == null) {
                    ongoingIcon = ContextCompat.getDrawable(context, R.mipmap.ic_ongoing);
                }
                // The left bound starts 5 pixels in, so the drawn icon is narrower than its
                // intrinsic width by that inset.
                ongoingIcon.setBounds(5, 0, ongoingIcon.getIntrinsicWidth(), ongoingIcon.getIntrinsicHeight());
                if (ongoingSpan == null) {
                    ongoingSpan = new IconSpan(ongoingIcon);
                }
                spannableString.setSpan(ongoingSpan, length - 1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ((OfferHolder) holder).nameText.setText(spannableString);
            } else {
                ((OfferHolder) holder).nameText.setText(task.getName());
            }
            ((OfferHolder) holder).contentText.setText(task.getConversionFlow());
            ((OfferHolder) holder).coinText.setText(task.getPayout());
            SdkUtils.loadImage(holder.itemView.getContext(), task.getIcon(), ((OfferHolder) holder).logoImage);
            // Empty or null session values select the defaults below; a non-empty colour string
            // that Color.parseColor cannot read throws.
            if (!TextUtils.isEmpty(SdkSession.getInstance().btnCurrencyIcon)) {
                SdkUtils.loadImage(holder.itemView.getContext(), SdkSession.getInstance().btnCurrencyIcon, ((OfferHolder) holder).coinImage);
            } else {
                ((OfferHolder) holder).coinImage.setImageResource(R.mipmap.ic_coin);
            }
            if (!TextUtils.isEmpty(SdkSession.getInstance().btnTextColor)) {
                ((OfferHolder) holder).coinText.setTextColor(Color.parseColor(SdkSession.getInstance().btnTextColor));
            } else {
                ((OfferHolder) holder).coinText.setTextColor(Color.parseColor("#FFFFFFFF"));
            }
            if (!TextUtils.isEmpty(SdkSession.getInstance().btnBackgroundColor)) {
                ((OfferHolder) holder).coinBg.setBackgroundColor(Color.parseColor(SdkSession.getInstance().btnBackgroundColor));
            } else {
                ((OfferHolder) holder).coinBg.setBackgroundColor(Color.parseColor("#5D5FEF"));
            }
            // A fresh listener is set on each bind, so a recycled view opens the task now bound to
            // it; likewise only position 0 shows the top spacing, reset on every bind.
            holder.itemView.setOnClickListener(new TaskClickListener(this, task));
            ((OfferHolder) holder).topMargin.setVisibility((position == 0) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Caches the offer row views once per inflated layout, so binding does no repeated lookups.
     */
    public static class OfferHolder extends RecyclerView.ViewHolder {

        public final ImageView logoImage;
        public final TextView nameText;
        public final TextView contentText;
        public final TextView coinText;
        public final ImageView coinImage;
        public final ShapeableImageView coinBg;
        public final View topMargin;

        public OfferHolder(@NonNull final View itemView) {
            super(itemView);
            logoImage = itemView.findViewById(R.id.iv_offer_logo);
            nameText = itemView.findViewById(R.id.tv_offer_name);
            contentText = itemView.findViewById(R.id.tv_offer_content);
            coinText = itemView.findViewById(R.id.tv_offer_coin);
            coinImage = itemView.findViewById(R.id.iv_coin_logo);
            coinBg = itemView.findViewById(R.id.iv_coin_bg);
            topMargin = itemView.findViewById(R.id.view_top_margin);
        }

    }

    public static class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface TaskCallback {

    }
}
