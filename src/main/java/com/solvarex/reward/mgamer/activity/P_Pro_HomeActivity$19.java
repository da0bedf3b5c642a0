/*
 * A Glide request listener that hides a loading spinner once the image is ready.
 */
package com.solvarex.reward.mgamer.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class P_Pro_HomeActivity$19 implements RequestListener<Drawable> {
    public final ProgressBar progressBar;

    public P_Pro_HomeActivity$19(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide run its normal failure handling. The spinner stays visible
        // after a failed load.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The spinner is hidden only on success. Returning false still lets Glide set the drawable
        // on its target.
        progressBar.setVisibility(View.GONE);
        return false;
    }
}
