/*
 * Forwards a click on an AppCampaign to ActiveAppDetailView: kind 0 calls onParentClicked, any
 * other kind calls onButtonClicked, and a null callback makes the click do nothing.
 */
package com.valmenex

import android.view.View
import com.fentavio.appsprize.data.entity.AppCampaign
import com.fentavio.appsprize.ui.active.ActiveAppDetailView

internal class ItemClickListener(
    val adapter: ActiveAppDetailView,
    val item: AppCampaign,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                adapter.onParentClicked?.invoke(item)
            }

            else -> {
                adapter.onButtonClicked?.invoke(item)
            }
        }
    }

}
