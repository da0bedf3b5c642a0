/*
 * Inflates the dialog layout and wraps its root, close button and content frame in a
 * DialogBinding, throwing NullPointerException when a required child is absent.
 */
package com.fentavio.appsprize.util.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import com.fentavio.appsprize.R
import com.fentavio.appsprize.databinding.DialogBinding

internal class DialogViewFactory(private val context: Context) : () -> DialogBinding {
    override fun invoke(): DialogBinding {
        val view = LayoutInflater.from(context).inflate(R.layout.apt_dialog_view, null, false)
        // id always holds the ID looked up last, so the message names the missing view; a missing
        // close button leaves it at apt_close_button, and the content lookup never runs.
        var id = R.id.apt_close_button
        val closeButton = ViewBindings.findChildViewById<ImageButton>(view, id)
        if (closeButton != null) {
            id = R.id.apt_content_view
            val contentContainer = ViewBindings.findChildViewById<FrameLayout>(view, id)
            if (contentContainer != null) {
                return DialogBinding(view as RelativeLayout, closeButton, contentContainer)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
