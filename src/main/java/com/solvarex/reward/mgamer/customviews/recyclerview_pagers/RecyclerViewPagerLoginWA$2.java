/*
 * A RecyclerView scroll listener whose callbacks first run the base OnScrollListener behaviour;
 * onScrolled does nothing beyond that.
 */
package com.solvarex.reward.mgamer.customviews.recyclerview_pagers;

import androidx.recyclerview.widget.RecyclerView;

class RecyclerViewPagerLoginWA$2 extends RecyclerView.OnScrollListener {

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        throw null;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
