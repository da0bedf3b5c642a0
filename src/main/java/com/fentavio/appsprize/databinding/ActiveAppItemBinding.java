package com.fentavio.appsprize.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one active app row, including the play button and progress views; fields are
 * final.
 */
public final class ActiveAppItemBinding implements ViewBinding {

    public final RelativeLayout rootLayout;
    public final TextView appNameText;
    public final TextView detailsText;
    public final ImageView iconImage;
    public final ImageButton playButton;
    public final ProgressBar progressBar;
    public final TextView progressText;

    /**
     * Two TextView parameters come before the image, so swapping appNameText and detailsText would
     * still compile.
     */
    public ActiveAppItemBinding(RelativeLayout rootLayout, TextView appNameText, TextView detailsText, ImageView iconImage, ImageButton playButton, ProgressBar progressBar, TextView progressText) {
        this.rootLayout = rootLayout;
        this.appNameText = appNameText;
        this.detailsText = detailsText;
        this.iconImage = iconImage;
        this.playButton = playButton;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    /**
     * Returns the root RelativeLayout passed at construction.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
