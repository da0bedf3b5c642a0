package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for expandablerecyclerview's ParentViewHolder, on AndroidX RecyclerView: setExpanded
 * sets the expanded state, onExpansionToggled is told the new state when a tap toggles it.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder {
    public boolean expanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
    }

    public void onExpansionToggled(boolean expanded) {
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
