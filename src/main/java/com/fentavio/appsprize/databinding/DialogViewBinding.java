/*
 * Wraps an inflated dialog view, holding its root LinearLayout plus accept button, message text
 * and reject button. bind looks up the three children once and stores them, so callers attach
 * click handlers and set text through the fields.
 */
package com.fentavio.appsprize.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fentavio.appsprize.R;

public final class DialogViewBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final Button acceptButton;
    public final TextView messageText;
    public final Button rejectButton;

    public DialogViewBinding(LinearLayout rootLayout, Button acceptButton, TextView messageText, Button rejectButton) {
        this.rootLayout = rootLayout;
        this.acceptButton = acceptButton;
        this.messageText = messageText;
        this.rejectButton = rejectButton;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * messageText is taken from the apt_consent_text id; rootView must be a LinearLayout.
     */
    public static DialogViewBinding bind(View rootView) {
        View[] views = BindingViews.find(rootView, new int[]{R.id.apt_accept_button, R.id.apt_consent_text, R.id.apt_reject_button});
        return new DialogViewBinding((LinearLayout) rootView, (Button) views[0], (TextView) views[1], (Button) views[2]);
    }
}
