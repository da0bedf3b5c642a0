package com.solvarex.reward.mgamer.customviews.recyclerview_pagers;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * setupPager adds a new instance on every call.
 */
class SmallPagerScrollListener extends RecyclerView.OnScrollListener {

    public final RecyclerViewPagerSmall pager;

    public SmallPagerScrollListener(RecyclerViewPagerSmall pager) {
        this.pager = pager;
    }

    /**
     * Neither callback touches currentPage, so after a manual swipe the auto scroll continues from
     * its own count.
     */
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The cast holds because the pager constructor always installs a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) pager.getLayoutManager();
        layoutManager.findFirstVisibleItemPosition();
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
