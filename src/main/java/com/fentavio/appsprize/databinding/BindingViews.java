package com.fentavio.appsprize.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Finds the child views of a binding's layout in the order of the ids; a missing one is an error.
 */
final class BindingViews {

    /**
     * Index i of the result holds the view for ids[i]. Callers cast by that position, so
     * reordering ids without matching casts breaks them.
     */
    static View[] find(View rootView, int[] ids) {
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return views;
    }
}
