/*
 * Forwards a non-null campaign to the recycler view's onActionClick callback, and ignores null
 * items and an unset callback.
 */
package com.fentavio.appsprize.ui.active

import com.fentavio.appsprize.data.entity.AppCampaign

internal class ActionClickForwarder(private val recyclerView: ActiveAppsRecyclerView) : (AppCampaign?) -> Unit {
    override fun invoke(item: AppCampaign?) {
        if (item != null) {
            recyclerView.onActionClick?.invoke(item)
        }
    }
}
