package com.fentavio.appsprize.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one reward level row, layout apt_level_status.
 */
public final class RewardLevelBinding implements ViewBinding {

    /**
     * Unlike the other bindings, the root is public as rootLayout. getRoot returns this same
     * object.
     */
    public final LinearLayout rootLayout;
    public final TextView statusText;
    public final TextView timeText;
    public final TextView levelText;

    /**
     * Views are stored as given, with no null check.
     */
    public RewardLevelBinding(LinearLayout rootLayout, TextView statusText, TextView timeText, TextView levelText) {
        this.rootLayout = rootLayout;
        this.statusText = statusText;
        this.timeText = timeText;
        this.levelText = levelText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
