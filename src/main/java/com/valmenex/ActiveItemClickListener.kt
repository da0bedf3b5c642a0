/*
 * Passes the bound campaign to the row view's parent-click callback when kind is 0, or to its
 * button callback for any other kind; a null callback does nothing.
 */
package com.valmenex

import android.view.View
import com.fentavio.appsprize.data.entity.AppCampaign
import com.fentavio.appsprize.ui.active.ActiveAppItemView

internal class ActiveItemClickListener(
    private val owner: ActiveAppItemView,
    private val item: AppCampaign,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> owner.onParentClicked?.invoke(item)
            else -> owner.onButtonClicked?.invoke(item)
        }
    }
}
