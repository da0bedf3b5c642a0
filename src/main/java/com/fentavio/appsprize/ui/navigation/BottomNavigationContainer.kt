/*
 * Builds a two-tab bottom bar by inflating a layout that holds two BottomNavigationItem children,
 * giving each an icon and a label, and wiring their clicks. A click marks the pressed item active
 * and the other inactive, then invokes the matching optional callback. Assign the callbacks before
 * the user can tap, or the highlight changes with nothing else happening.
 */
package com.fentavio.appsprize.ui.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import com.fentavio.appsprize.R
import com.fentavio.appsprize.databinding.NavContainerBinding

internal class BottomNavigationContainer(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {
    internal var onOffersViewClick: (() -> Unit)? = null
    internal var onGamesViewClick: (() -> Unit)? = null

    private val binding: NavContainerBinding by lazy {
        NavContainerBinding.inflate(LayoutInflater.from(context))
    }

    init {
        addView(binding.root)


        // If the drawable lookup returns null, bind is skipped and that item's label is left unset
        // as well.
        AppCompatResources.getDrawable(context, R.drawable.apt_games_icon)
            ?.let {
                binding.aptNavGames.bind(
                    text = context.getString(R.string.apt_nav_apps),
                    icon = it
                )

            }

        AppCompatResources.getDrawable(context, R.drawable.apt_offers_icon)
            ?.let {
                binding.aptNavOffers.bind(
                    text = context.getString(R.string.apt_nav_offers),
                    icon = it
                )
            }

        binding.aptNavGames.setOnClickListener { selectGamesTab() }
        binding.aptNavOffers.setOnClickListener { selectOffersTab() }
    }

    /**
     * Status is set before the callback runs, so the highlight switches even when no callback is
     * assigned.
     */
    private fun selectGamesTab() {
        binding.aptNavGames.setStatus(true)
        binding.aptNavOffers.setStatus(false)
        onGamesViewClick?.invoke()
    }

    private fun selectOffersTab() {
        binding.aptNavGames.setStatus(false)
        binding.aptNavOffers.setStatus(true)
        onOffersViewClick?.invoke()
    }

    /**
     * Goes through the click listener, so it highlights the offers item and fires
     * onOffersViewClick just as a tap would.
     */
    fun clickOffersTab() {
        binding.aptNavOffers.callOnClick()
    }
}
