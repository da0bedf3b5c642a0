/*
 * A horizontal carousel that shows one page at a time on a RecyclerView. The constructor sets up
 * the layout, padding and snapping, and reads the auto-run flag and period from XML attributes.
 * setupPager then builds a PagerAdapterSmall on the shared items list and schedules the
 * auto-scroll task. The timer field is shared with the window callbacks: detaching cancels and
 * nulls it, and reattaching schedules a fresh one.
 */
package com.solvarex.reward.mgamer.customviews.recyclerview_pagers;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.solvarex.reward.mgamer.R;

import java.util.ArrayList;
import java.util.Timer;

public class RecyclerViewPagerSmall extends RecyclerView {

    public final static int initialPosition = 0;
    public int currentPage = initialPosition;
    /**
     * Created up front with no task, so onAttachedToWindow sees a non-null timer and does not
     * schedule; setupPager schedules on this one instead.
     */
    public Timer autoScrollTimer = new Timer();
    /**
     * Fill this before setupPager, which passes the list to the adapter; getListSize reports its
     * size.
     */
    public final ArrayList items = new ArrayList();
    public int timeMillis = 2000;
    public boolean autoRun = false;

    public RecyclerViewPagerSmall(@NonNull Context context,
                                  @Nullable AttributeSet attrs) {

        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RecyclerViewPager);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(mLayoutManager);

        // Turning off clipToPadding lets neighbouring pages draw into the side padding.
        setClipToPadding(false);
        setPaddingRelative((int) Const.getFiveDpInPixels(getContext()), 0, (int) Const.getFiveDpInPixels(getContext()), 0);

        // PagerSnapHelper makes each fling settle on exactly one item.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(RecyclerViewPagerSmall.this);

        // Properties
        autoRun = typedArray.getBoolean(R.styleable.RecyclerViewPager_svp_runAuto, false);
        // The attribute defaults match the field initialisers: auto-run off, 2000 ms.
        timeMillis = typedArray.getInt(R.styleable.RecyclerViewPager_svp_timeMillis, 2000);
    }

    public final void setupPager() {

        try {
            setAdapter(new PagerAdapterSmall(getContext(), items));

            /* Auto scroll */
            if (autoRun) {
                if (autoScrollTimer == null) autoScrollTimer = new Timer();
                // The first run comes after timeMillis, then one every timeMillis on the Timer's
                // background thread; for example, 2000 gives runs at 2 s, 4 s and 6 s.
                autoScrollTimer.schedule(new SmallPagerAutoScrollTask(this), timeMillis, timeMillis);
            } else
                autoScrollTimer = null;

            // Each call to setupPager adds one more scroll listener and, when autoRun is set, one
            // more scheduled task.
            addOnScrollListener(new SmallPagerScrollListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rule as the login pager: call this after setupPager has set the adapter, or the caught
     * cast or null error leaves the listener unset.
     */
    public void setOnItemClickListener(PagerAdapterSmall.OnItemClickListener itemClickListener) {
        try {
            ((PagerAdapterSmall) getAdapter()).itemClickListener = itemClickListener;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public int getListSize() {
        return items.size();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Requiring an adapter keeps a reattach from starting auto-scroll before setupPager has
        // run.
        if (autoRun && autoScrollTimer == null && getAdapter() != null) {
            autoScrollTimer = new Timer();
            autoScrollTimer.schedule(new SmallPagerAutoScrollTask(this), timeMillis, timeMillis);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (autoScrollTimer != null) {
            // A cancelled Timer accepts no new tasks, so the field is nulled and
            // onAttachedToWindow creates a new one.
            autoScrollTimer.cancel();
            autoScrollTimer = null;
        }
        super.onDetachedFromWindow();
    }
}
