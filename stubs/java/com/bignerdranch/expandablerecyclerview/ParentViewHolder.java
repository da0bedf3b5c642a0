package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for expandablerecyclerview's ParentViewHolder, on AndroidX RecyclerView: field b is the
 * expanded state, b(boolean) sets it, a(boolean) is told the new state when a tap toggles it.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder {
    public boolean b;

    public ParentViewHolder(View itemView) {
        super(itemView);
    }

    public void a(boolean expanded) {
    }

    public void b(boolean expanded) {
        b = expanded;
    }
}
