/*
 * A RecyclerView decoration that gives every item a zero offset on all sides.
 */
package com.solvarex.reward.mgamer.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // Overwrites whatever the superclass put in rect, so items sit edge to edge.
        rect.set(0, 0, 0, 0);
    }
}
