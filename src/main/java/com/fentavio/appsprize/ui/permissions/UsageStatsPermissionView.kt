/*
 * A permission prompt view that inflates its layout, attaches it on construction and forwards taps
 * on the status text to a settable callback. No permission state is read or stored here.
 */
package com.fentavio.appsprize.ui.permissions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fentavio.appsprize.R
import com.fentavio.appsprize.databinding.LevelStatusBinding

internal class UsageStatsPermissionView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, DEFAULT_STYLE_ATTR) {

    /**
     * An empty default lambda means a tap before the owner assigns a handler is ignored.
     */
    internal var onAccessButtonClicked: () -> Unit = {}

    private val binding: LevelStatusBinding by lazy {
        LevelStatusBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.apt_usage_stats_permission,
                null,
                false
            )
        )
    }

    init {
        // No layout params are given, so FrameLayout's defaults fill the parent in both
        // directions.
        addView(binding.rootLayout)

        binding.apply {
            statusText.setOnClickListener {
                onAccessButtonClicked.invoke()
            }
        }
    }

    companion object {
        const val DEFAULT_STYLE_ATTR = 0
    }
}
