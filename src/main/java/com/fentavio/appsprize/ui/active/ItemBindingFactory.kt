package com.fentavio.appsprize.ui.active

import android.view.LayoutInflater
import com.fentavio.appsprize.R
import com.fentavio.appsprize.databinding.ActiveAppItemBinding

/**
 * Each call inflates a fresh layout with no parent, so two calls give two separate bindings.
 */
internal class ItemBindingFactory(private val view: ActiveAppItemView) : () -> ActiveAppItemBinding {
    override fun invoke(): ActiveAppItemBinding = ActiveAppItemBinding.bind(
        LayoutInflater.from(view.hostContext).inflate(R.layout.apt_active_app_item_view, null, false)
    )
}
