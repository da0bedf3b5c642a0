/*
 * Shows a vertical list of app campaigns, installing its own adapter, a linear layout manager and
 * row spacing taken from a dimension resource. setData writes into the adapter's observable
 * property, which diffs the old list against the new one and dispatches granular updates instead
 * of a full refresh. Each row is an OfferItemView, and its install button reports its campaign
 * through onItemClick.
 */
package com.fentavio.appsprize.ui.offers

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.appsprize.R
import com.fentavio.appsprize.data.entity.AppCampaign
import com.fentavio.appsprize.util.ui.SpacingDecoration
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class OfferAppsRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {
    var onItemClick: ((AppCampaign) -> Unit)? = null

    init {
        adapter = OffersAdapter()
        layoutManager = LinearLayoutManager(context)

        val margin = resources.getDimensionPixelSize(R.dimen.apt_item_margin)
        addItemDecoration(SpacingDecoration(margin))
    }

    private inner class OffersAdapter : RecyclerView.Adapter<OffersAdapter.OfferViewHolder>() {
        /**
         * Because data is delegated to this property, every assignment runs a diff on the calling
         * thread, even one that passes the same list.
         */
        private val dataProperty = OffersDiffProperty(emptyList(), this)

        var data: List<AppCampaign> by dataProperty

        inner class OffersDiffProperty(
            initialValue: List<AppCampaign>,
            private val adapter: OffersAdapter
        ) : ObservableProperty<List<AppCampaign>>(initialValue) {
            override fun afterChange(
                property: KProperty<*>,
                oldValue: List<AppCampaign>,
                newValue: List<AppCampaign>
            ) {
                // The true flag turns on move detection, so reordered campaigns animate as moves
                // rather than as a removal plus an insertion.
                val diffResult: DiffUtil.DiffResult =
                    DiffUtil.calculateDiff(OffersDiffCallback(oldValue, newValue), true)
                diffResult.dispatchUpdatesTo(adapter)
            }
        }

        inner class OfferViewHolder(val view: OfferItemView) : RecyclerView.ViewHolder(view)

        override fun getItemCount(): Int = data.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
            return OfferViewHolder(
                OfferItemView(context = this@OfferAppsRecyclerView.context)
                    .apply {
                        // The row callback's type allows null, and this check lets only non-null
                        // campaigns reach onItemClick.
                        onButtonClicked = { offerId ->
                            if (offerId != null) {
                                onItemClick?.invoke(offerId)
                            }
                        }
                    })
        }

        /**
         * Assigning item fires the row's observable property, which clears and rebinds every
         * field, so a recycled view keeps no stale text.
         */
        override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
            holder.view.item = data[position]
        }
    }

    /**
     * If the adapter has been replaced with another type, the safe cast yields null and the data
     * is silently dropped.
     */
    @Suppress("unused")
    fun setData(@Suppress("SameParameterValue") data: List<AppCampaign>) {
        (adapter as? OffersAdapter)?.data = data
    }
}
