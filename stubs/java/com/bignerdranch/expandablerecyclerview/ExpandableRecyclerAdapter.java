package com.bignerdranch.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for expandablerecyclerview's adapter, on AndroidX RecyclerView: shows the parents,
 * each followed by its children while expanded; tapping a parent toggles it. Subclasses create
 * and bind the parent and child holders.
 */
public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C, PVH extends ParentViewHolder, CVH extends ChildViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<P> parents;
    private final List<P> expanded = new ArrayList<>();
    private final List<Object> rows = new ArrayList<>();

    public ExpandableRecyclerAdapter(List<P> parentList) {
        parents = parentList;
        flatten();
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parent);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent);

    public abstract void onBindParentViewHolder(PVH holder, P parent);

    public abstract void onBindChildViewHolder(CVH holder, C child);

    private void flatten() {
        rows.clear();
        for (P parent : parents) {
            rows.add(parent);
            // Every parent starts collapsed here, whereas the library's adapter expands parents
            // whose isInitiallyExpanded() is true.
            if (expanded.contains(parent)) {
                rows.addAll(parent.getChildList());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return parents.contains(rows.get(position)) ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 0 ? onCreateParentViewHolder(parent) : onCreateChildViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (getItemViewType(position) == 1) {
            onBindChildViewHolder((CVH) holder, (C) row);
            return;
        }
        P parent = (P) row;
        PVH parentHolder = (PVH) holder;
        parentHolder.setExpanded(expanded.contains(parent));
        holder.itemView.setOnClickListener(v -> {
            boolean expand = !expanded.remove(parent);
            if (expand) {
                expanded.add(parent);
            }
            parentHolder.onExpansionToggled(expand);
            flatten();
            // The library notifies only the inserted or removed child range.
            notifyDataSetChanged();
        });
        onBindParentViewHolder(parentHolder, parent);
    }
}
