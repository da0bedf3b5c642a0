/*
 * A page-change listener that passes every scroll step of the story pager to the StoryView's
 * storyChangedCallback; page selection and scroll-state changes are ignored.
 */
package com.solvarex.reward.mgamer.customviews.storyview;

import androidx.viewpager.widget.ViewPager;

class StoryView$1 implements ViewPager.OnPageChangeListener {

    public final StoryView storyView;

    public StoryView$1(StoryView storyView) {
        this.storyView = storyView;
    }


    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Assumes storyChangedCallback is non-null; StoryView registers this listener only when it
        // is set.
        storyView.storyChangedCallback.onStoryChanged();
    }

    @Override
    public final void onPageSelected(int position) { }

    @Override
    public final void onPageScrollStateChanged(int state) { }
}
