package com.fentavio.appsprize.ui.active

import com.fentavio.appsprize.data.entity.AppCampaign
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Clears the row, then binds the new campaign; reading it before the first bind is an error.
 */
internal class ItemViewProperty(private val owner: ActiveAppItemView) : ReadWriteProperty<Any?, AppCampaign> {
    private var item: AppCampaign? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): AppCampaign = checkNotNull(item)

    /**
     * The value is stored before reset and bind, so a read during either already sees the new
     * campaign. reset runs first to clear the previous one.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: AppCampaign) {
        item = value
        owner.reset()
        owner.bind(value)
    }
}
