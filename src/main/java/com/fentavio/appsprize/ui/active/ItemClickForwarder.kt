package com.fentavio.appsprize.ui.active

import com.fentavio.appsprize.data.entity.AppCampaign

/**
 * Passes a non-null campaign to the list's item callback; null is dropped.
 */
internal class ItemClickForwarder(private val recyclerView: ActiveAppsRecyclerView) : (AppCampaign?) -> Unit {
    override fun invoke(item: AppCampaign?) {
        if (item != null) {
            recyclerView.onItemClick?.invoke(item)
        }
    }
}
