/*
 * Inflates the level status layout and builds a RewardLevelBinding from its three required
 * TextViews, and serves as a lazy initializer. viewId is set before each lookup, so if a view is
 * missing, the NullPointerException names that view's resource.
 */
package com.fentavio.appsprize.ui.active

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.fentavio.appsprize.R
import com.fentavio.appsprize.databinding.RewardLevelBinding

internal class RewardLevelBindingInflater(private val context: Context) : () -> RewardLevelBinding {
    override fun invoke(): RewardLevelBinding {
        // With a null parent and attachToRoot false, the call returns the layout's own root, which
        // the caller must add itself, and layout attributes from the XML root are not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.apt_level_status, null, false)
        var viewId = R.id.apt_level_status
        val statusText = ViewBindings.findChildViewById<TextView>(view, viewId)
        if (statusText != null) {
            viewId = R.id.apt_level_time_text
            val timeText = ViewBindings.findChildViewById<TextView>(view, viewId)
            if (timeText != null) {
                viewId = R.id.apt_level_view
                val levelText = ViewBindings.findChildViewById<TextView>(view, viewId)
                if (levelText != null) {
                    // The root must be a LinearLayout; any other root type fails this cast.
                    return RewardLevelBinding(view as LinearLayout, statusText, timeText, levelText)
                }
            }
        }
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
