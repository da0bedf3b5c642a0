package com.solvarex.reward.mgamer.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener for an image shown with a spinner inside a container layout.
 */
class TopBannerImageLoadListener implements RequestListener<Drawable> {
    public final LinearLayout layout;
    public final ProgressBar progressBar;

    public TopBannerImageLoadListener(LinearLayout layout, ProgressBar progressBar) {
        this.layout = layout;
        this.progressBar = progressBar;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object obj, Target<Drawable> target, boolean z) {
        // On failure the whole container is hidden, so the spinner disappears with it and no empty
        // frame remains.
        layout.setVisibility(View.GONE);
        // Returning false lets Glide still run its own handling, such as setting the target or
        // error drawable.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean z) {
        // Only the spinner is hidden on success; the container stays visible to show the image.
        progressBar.setVisibility(View.GONE);
        // False lets Glide set the drawable on the target; true would leave the view empty.
        return false;
    }
}
