/*
 * Shows one bottom-bar entry: an icon, a label and an indicator bar that is visible only while the
 * entry is active. bind sets the content and setStatus switches the highlight. The tint goes to
 * the icon view's current background, which bind replaces, so bind should run before setStatus for
 * the colour to reach the intended icon.
 */
package com.fentavio.appsprize.ui.navigation

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.fentavio.appsprize.R
import com.fentavio.appsprize.databinding.NavItemBinding

internal class BottomNavigationItem(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {
    private val binding: NavItemBinding by lazy {
        NavItemBinding.inflate(LayoutInflater.from(context))
    }

    init {
        addView(binding.root)
    }

    /**
     * true picks the active colour and shows the bar; false picks the inactive colour and sets the
     * bar to GONE so it takes no layout space. Either way the icon and label get the same colour.
     */
    internal fun setStatus(status: Boolean) {
        when (status) {
            true -> {
                val color: Int = resources.getColor(R.color.apt_nav_active_color, context.theme)

                binding.aptActiveBarView.visibility = View.VISIBLE
                DrawableCompat.setTint(binding.aptNavIcon.background, color)
                binding.aptNavText.setTextColor(color)
            }

            false -> {
                val color: Int = resources.getColor(R.color.apt_nav_inactive_color, context.theme)

                binding.aptActiveBarView.visibility = View.GONE
                DrawableCompat.setTint(binding.aptNavIcon.background, color)
                binding.aptNavText.setTextColor(color)
            }
        }
    }

    fun bind(text: String, icon: Drawable) {
        binding.aptNavIcon.background = icon
        binding.aptNavText.text = text
    }
}
