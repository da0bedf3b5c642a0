package com.solvarex.reward.mgamer.customviews.recyclerview_pagers;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.async.models.P_HomeSliderItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Home slider: fill sliderItems, then call notifyDataChanged; slides snap one at a time and,
 * with svp_runAuto, advance every svp_timeMillis.
 */
public class RecyclerViewPager extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, BaseSliderView slide);
    }

    /**
     * Shown directly by the adapter; every element must be a P_HomeSliderItem or binding throws
     * ClassCastException. Call notifyDataChanged after changing it.
     */
    public final List sliderItems = new ArrayList();
    public OnItemClickListener onItemClickListener;
    public Timer autoScrollTimer;
    /**
     * Counts timer steps only; a manual swipe does not change it.
     */
    public int currentPage = 0;
    public final boolean autoRun;
    public final int timeMillis;

    public RecyclerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecyclerViewPager);
        autoRun = typedArray.getBoolean(R.styleable.RecyclerViewPager_svp_runAuto, false);
        // Defaults: no auto-advance, and 3000 ms per slide when it is enabled.
        timeMillis = typedArray.getInt(R.styleable.RecyclerViewPager_svp_timeMillis, 3000);
        // The TypedArray must be recycled once its values are read.
        typedArray.recycle();
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Snaps to one slide per fling instead of free scrolling.
        new PagerSnapHelper().attachToRecyclerView(this);
        setAdapter(new Adapter<BaseSliderView>() {
            @NonNull
            @Override
            public BaseSliderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                BaseSliderView slide = new BaseSliderView(LayoutInflater.from(getContext()).inflate(R.layout.pro_item_home_image_slider, parent, false));
                slide.itemView.setOnClickListener(v -> {
                    // slide.position is the index from the last bind.
                    if (onItemClickListener != null) onItemClickListener.onItemClick(v, slide);
                });
                return slide;
            }

            @Override
            public void onBindViewHolder(@NonNull BaseSliderView slide, int position) {
                slide.position = position;
                Glide.with(getContext()).load(((P_HomeSliderItem) sliderItems.get(position)).getImage()).into(slide.imageView);
            }

            @Override
            public int getItemCount() {
                return sliderItems.size();
            }
        });
    }

    public void notifyDataChanged() {
        getAdapter().notifyDataSetChanged();
        // Starts at most one timer, and only for two or more slides; if the first call had one
        // slide, a later call with more starts it.
        if (autoRun && autoScrollTimer == null && sliderItems.size() > 1) {
            // Daemon timer, so it never keeps the process alive. The first advance comes after one
            // full interval.
            autoScrollTimer = new Timer(true);
            autoScrollTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Wraps to 0: with 3 slides the pages go 1, 2, 0, 1. This runs on the timer
                    // thread.
                    currentPage = (currentPage + 1) % sliderItems.size();
                    // Posted so the scroll runs on the UI thread.
                    post(() -> smoothScrollToPosition(currentPage));
                }
            }, timeMillis, timeMillis);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancel and clear so a later notifyDataChanged can start a fresh timer; reattaching alone
        // does not restart scrolling.
        if (autoScrollTimer != null) autoScrollTimer.cancel();
        autoScrollTimer = null;
    }
}
