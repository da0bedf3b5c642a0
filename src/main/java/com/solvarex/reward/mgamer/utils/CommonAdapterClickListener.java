package com.solvarex.reward.mgamer.utils;

import android.view.View;

import com.solvarex.reward.mgamer.adapter.HomeBottomSheet;
import com.solvarex.reward.mgamer.adapter.P_Pro_EarningOptionsGridAdapter;
import com.solvarex.reward.mgamer.adapter.P_Pro_HomeGridAdapter;
import com.solvarex.reward.mgamer.adapter.P_Pro_HomeTasksListAdapter;
import com.solvarex.reward.mgamer.adapter.P_Pro_QuickTasksAdapter;
import com.solvarex.reward.mgamer.adapter.P_Pro_SingleBigTaskAdapter;
import com.solvarex.reward.mgamer.adapter.P_Pro_SingleSliderImageAdapter;
import com.solvarex.reward.mgamer.adapter.P_Pro_StoryListAdapter;

/**
 * One click listener the home screen hands to every section adapter; each adapter's own click
 * callback arrives at onItemClick(object, position).
 */
public interface CommonAdapterClickListener extends HomeBottomSheet.ClickListener, P_Pro_SingleSliderImageAdapter.ClickListener,
        P_Pro_StoryListAdapter.ClickListener, P_Pro_HomeTasksListAdapter.ClickListener, P_Pro_HomeGridAdapter.ClickListener,
        P_Pro_SingleBigTaskAdapter.ClickListener, P_Pro_QuickTasksAdapter.ClickListener, P_Pro_EarningOptionsGridAdapter.ClickListener {
    /**
     * object may be a View, null or an item, depending on which adapter callback arrived, so check
     * its type before casting.
     */
    void onItemClick(Object object, int position);

    @Override
    default void onItemClick(int position) {
        // Position-only callbacks pass null as the object.
        onItemClick(null, position);
    }

    @Override
    default void onItemClick(int position, View view) {
        // The view becomes the object, so position keeps the same place in both forms.
        onItemClick(view, position);
    }
}
