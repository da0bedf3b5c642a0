/*
 * Acts as the observable delegate for a row's campaign: after each assignment it blanks all
 * fields, then rebinds from owner.item if non-null, so assigning null leaves an empty row.
 */
package com.fentavio.appsprize.ui.offers

import com.fentavio.appsprize.data.entity.AppCampaign
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class OfferItemProperty(private val owner: OfferItemView) :
    ObservableProperty<AppCampaign?>(null) {
    override fun afterChange(property: KProperty<*>, oldValue: AppCampaign?, newValue: AppCampaign?) {
        OfferItemView.clearViews(owner)
        owner.item?.let { OfferItemView.bindItem(owner, it) }
    }
}
