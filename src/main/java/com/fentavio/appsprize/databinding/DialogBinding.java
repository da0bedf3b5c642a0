package com.fentavio.appsprize.databinding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of layout apt_dialog_view: the close button and the content container.
 */
public final class DialogBinding implements ViewBinding {

    private final RelativeLayout rootView;
    public final ImageButton closeButton;
    public final FrameLayout contentContainer;

    /**
     * Fields are stored exactly as given. Nothing here checks for null, so callers must pass views
     * already found in the layout.
     */
    public DialogBinding(RelativeLayout rootView, ImageButton closeButton, FrameLayout contentContainer) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.contentContainer = contentContainer;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
