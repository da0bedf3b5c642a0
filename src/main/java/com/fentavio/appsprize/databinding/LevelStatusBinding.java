/*
 * Wraps an inflated level status view, holding its root FrameLayout and one TextView found by id.
 * getRoot returns the root passed to bind.
 */
package com.fentavio.appsprize.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fentavio.appsprize.R;

public final class LevelStatusBinding implements ViewBinding {

    public final FrameLayout rootLayout;
    public final TextView statusText;

    public LevelStatusBinding(FrameLayout rootLayout, TextView statusText) {
        this.rootLayout = rootLayout;
        this.statusText = statusText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static LevelStatusBinding bind(View rootView) {
        // The only id looked up is apt_enable_usage_stats_access_button, and views[0] is cast to
        // TextView.
        View[] views = BindingViews.find(rootView, new int[]{R.id.apt_enable_usage_stats_access_button});
        return new LevelStatusBinding((FrameLayout) rootView, (TextView) views[0]);
    }
}
