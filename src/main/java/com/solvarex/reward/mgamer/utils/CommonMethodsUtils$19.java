/*
 * Glide request listener that observes image loads without acting on either outcome.
 */
package com.solvarex.reward.mgamer.utils;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class CommonMethodsUtils$19 implements RequestListener<Drawable> {
    @Override
    public final boolean onLoadFailed(GlideException glideException, Object obj, Target<Drawable> target, boolean z) {
        // Returning false lets Glide go on with its normal failure handling, such as setting an
        // error drawable on the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean z) {
        // False here lets Glide put the loaded drawable on the target itself.
        return false;
    }
}
