/*
 * Wraps an already inflated active-app item row, holding its root RelativeLayout and six child
 * views for the name, details, icon, play button, progress bar and progress text. bind looks up
 * the children by id once and stores them as final fields, so callers set row content without
 * repeated lookups. getRoot returns the root that was passed to bind.
 */
package com.fentavio.appsprize.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fentavio.appsprize.R;

public final class ActiveAppItemBinding implements ViewBinding {

    public final RelativeLayout rootLayout;
    public final TextView appNameText;
    public final TextView detailsText;
    public final ImageView iconImage;
    public final ImageButton playButton;
    public final ProgressBar progressBar;
    public final TextView progressText;

    public ActiveAppItemBinding(RelativeLayout rootLayout, TextView appNameText, TextView detailsText, ImageView iconImage, ImageButton playButton, ProgressBar progressBar, TextView progressText) {
        this.rootLayout = rootLayout;
        this.appNameText = appNameText;
        this.detailsText = detailsText;
        this.iconImage = iconImage;
        this.playButton = playButton;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * rootView must itself be a RelativeLayout; BindingViews.find receives six ids, and views[i]
     * is read as the view for the i-th id.
     */
    public static ActiveAppItemBinding bind(View rootView) {
        View[] views = BindingViews.find(rootView, new int[]{R.id.apt_app_name_text, R.id.apt_details_text, R.id.apt_icon_image, R.id.apt_play_button, R.id.apt_progress_bar, R.id.apt_progress_text});
        // Each cast must match the view type in the layout, or a ClassCastException is thrown.
        return new ActiveAppItemBinding((RelativeLayout) rootView, (TextView) views[0], (TextView) views[1], (ImageView) views[2], (ImageButton) views[3], (ProgressBar) views[4], (TextView) views[5]);
    }
}
