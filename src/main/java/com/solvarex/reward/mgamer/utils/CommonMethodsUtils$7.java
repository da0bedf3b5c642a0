/*
 * A Glide request listener that hides the given progress bar once the image is ready. Both
 * callbacks return false, so Glide still applies its own handling of the result or the failure.
 */
package com.solvarex.reward.mgamer.utils;

import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class CommonMethodsUtils$7 implements RequestListener<Drawable> {
    public final ProgressBar val$progressBar;

    public CommonMethodsUtils$7(ProgressBar progressBar) {
        this.val$progressBar = progressBar;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object obj, Target<Drawable> target, boolean z) {
        // On failure the bar is left visible.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean z) {
        // 8 is View.GONE, so the bar also stops taking layout space.
        this.val$progressBar.setVisibility(8);
        return false;
    }
}
