/*
 * Wraps an inflated app item row, keeping its root RelativeLayout plus name text, icon, progress
 * holder, progress bar, info holder and progress text as final fields. bind resolves all six
 * children by id once, so adapter code reads the fields directly. getRoot hands back the same root
 * view given to bind.
 */
package com.fentavio.appsprize.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fentavio.appsprize.R;

public final class AppItemBinding implements ViewBinding {

    public final RelativeLayout rootLayout;
    public final TextView nameText;
    public final ImageView iconImage;
    public final RelativeLayout progressHolder;
    public final ProgressBar progressBar;
    public final LinearLayout infoHolder;
    public final TextView progressText;

    public AppItemBinding(RelativeLayout rootLayout, TextView nameText, ImageView iconImage, RelativeLayout progressHolder, ProgressBar progressBar, LinearLayout infoHolder, TextView progressText) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.progressHolder = progressHolder;
        this.progressBar = progressBar;
        this.infoHolder = infoHolder;
        this.progressText = progressText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * rootView must be a RelativeLayout; views come back from BindingViews.find in the same order
     * as the id array.
     */
    public static AppItemBinding bind(View rootView) {
        View[] views = BindingViews.find(rootView, new int[]{R.id.apt_app_name_text, R.id.apt_icon_image, R.id.apt_progress_holder, R.id.apt_progress_bar, R.id.apt_info_holder, R.id.apt_progress_text});
        // The progress holder is cast to RelativeLayout and the info holder to LinearLayout; a
        // mismatch throws ClassCastException.
        return new AppItemBinding((RelativeLayout) rootView, (TextView) views[0], (ImageView) views[1], (RelativeLayout) views[2], (ProgressBar) views[3], (LinearLayout) views[4], (TextView) views[5]);
    }
}
