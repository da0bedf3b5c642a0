package com.solvarex.reward.mgamer.customviews.recyclerview_pagers;

import java.util.TimerTask;

/*
 * Auto scroll
 */
class SmallPagerAutoScrollTask extends TimerTask {

    public final RecyclerViewPagerSmall pager;

    public SmallPagerAutoScrollTask(RecyclerViewPagerSmall pager) {
        this.pager = pager;
    }

    @Override
    public final void run() {
        // The timer thread hands each step to the UI thread, where the pager's page is kept.
        pager.post(() -> {
            try {
                int iPageCurrent = pager.currentPage;
                int pagerCount = pager.getAdapter().getItemCount();
                // Wraps to the first page: with 3 items the order is 0, 1, 2, 0. An empty adapter also
                // resets to 0.
                if (iPageCurrent + 1 >= pagerCount)
                    pager.currentPage = 0;
                else
                    pager.currentPage++;
                pager.smoothScrollToPosition(pager.currentPage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
