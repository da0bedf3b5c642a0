package com.fentavio.appsprize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fentavio.appsprize.R;

/**
 * Holds the views of one tab, layout apt_nav_item_view.
 */
public final class NavItemBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final View aptActiveBarView;
    public final ImageView aptNavIcon;
    public final TextView aptNavText;

    private NavItemBinding(LinearLayout rootView, View aptActiveBarView, ImageView aptNavIcon, TextView aptNavText) {
        this.rootView = rootView;
        this.aptActiveBarView = aptActiveBarView;
        this.aptNavIcon = aptNavIcon;
        this.aptNavText = aptNavText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are dropped and the caller attaches
     * getRoot() itself.
     */
    public static NavItemBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.apt_nav_item_view, null, false);
        // The result follows this id order. The active bar stays a plain View, so any type works
        // there, but the icon and text casts fail if the layout changes them.
        View[] views = BindingViews.find(rootView, new int[]{R.id.apt_active_bar_view, R.id.apt_nav_icon, R.id.apt_nav_text});
        return new NavItemBinding((LinearLayout) rootView, views[0], (ImageView) views[1], (TextView) views[2]);
    }
}
