package com.fentavio.appsprize.util.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class SpacingDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every item gets the margin on its left, top and right but none below, so adjacent rows
        // are one margin apart.
        outRect.set(margin, margin, margin, 0)
    }
}
