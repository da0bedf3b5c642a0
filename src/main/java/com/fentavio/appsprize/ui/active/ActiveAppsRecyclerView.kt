package com.fentavio.appsprize.ui.active

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.appsprize.R
import com.fentavio.appsprize.data.entity.AppCampaign
import com.fentavio.appsprize.util.ui.SpacingDecoration
import kotlin.properties.Delegates

/**
 * Vertical list of active apps with a fixed spacing around each row.
 */
internal class ActiveAppsRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {
    var onActionClick: ((AppCampaign) -> Unit)? = null
    var onItemClick: ((AppCampaign) -> Unit)? = null

    init {
        adapter = ActiveAppsAdapter()
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(SpacingDecoration(resources.getDimensionPixelSize(R.dimen.apt_item_margin)))
    }

    private inner class ActiveAppsAdapter : RecyclerView.Adapter<ActiveAppsAdapter.ActiveAppViewHolder>() {
        /**
         * Each assignment diffs the old list against the new one on the calling thread and
         * dispatches only the changes. Passing true also reports moved items.
         */
        var data: List<AppCampaign> by Delegates.observable(emptyList()) { _, oldValue, newValue ->
            DiffUtil.calculateDiff(AppDiffCallback(oldValue, newValue), true).dispatchUpdatesTo(this)
        }

        inner class ActiveAppViewHolder(val view: ActiveAppItemView) : RecyclerView.ViewHolder(view)

        override fun getItemCount(): Int = data.size

        /**
         * Click callbacks are set once per created row, not per bind, because they point at this
         * RecyclerView rather than at one campaign.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveAppViewHolder =
            ActiveAppViewHolder(ActiveAppItemView(context).apply {
                onParentClicked = ItemClickForwarder(this@ActiveAppsRecyclerView)
                onButtonClicked = ActionClickForwarder(this@ActiveAppsRecyclerView)
            })

        override fun onBindViewHolder(holder: ActiveAppViewHolder, position: Int) {
            // Setting item rebinds the whole row, so a recycled row shows no data from its
            // previous campaign.
            holder.view.item = data[position]
        }
    }

    /**
     * The safe cast turns this into a no-op if a different adapter has been installed.
     */
    fun setData(data: List<AppCampaign>) {
        (adapter as? ActiveAppsAdapter)?.data = data
    }
}
