/*
 * A RecyclerView subclass that hands an item click listener to its PagerAdapterLoginWA adapter.
 */
package com.solvarex.reward.mgamer.customviews.recyclerview_pagers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewPagerLoginWA extends RecyclerView {

    public final static int defaultPosition = 0;

    public RecyclerViewPagerLoginWA(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call only after setAdapter. With no adapter, the field write throws NullPointerException,
     * and an adapter of another type throws ClassCastException; either is caught and printed, and
     * the listener stays unset.
     */
    public void setOnItemClickListener(PagerAdapterLoginWA.OnItemClickListener itemClickListener) {
        try {
            ((PagerAdapterLoginWA) getAdapter()).itemClickListener = itemClickListener;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setAutoRun(boolean autoRun) {
    }

    public void setTime(int autoScrollTime) {

    }

    public void setColorActiveIndicator(int colorActiveIndicator) {

    }

    public void setColorInactiveIndicator(int colorInactiveIndicator) {

    }

}
