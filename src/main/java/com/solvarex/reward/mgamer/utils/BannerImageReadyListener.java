package com.solvarex.reward.mgamer.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener that hides the progress bar once the image is ready and leaves it visible on
 * failure.
 */
class BannerImageReadyListener implements RequestListener<Drawable> {
    public final ProgressBar progressBar;

    public BannerImageReadyListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Returning false lets Glide carry on with its own error handling for the target, and the
     * progress bar stays visible.
     */
    @Override
    public final boolean onLoadFailed(GlideException glideException, Object obj, Target<Drawable> target, boolean z) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean z) {
        // A null bar is allowed, so the same listener can serve images loaded without a spinner.
        View view = progressBar;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        // Returning false lets Glide still set the drawable on its target.
        return false;
    }
}
