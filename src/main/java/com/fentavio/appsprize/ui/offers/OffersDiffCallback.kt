/*
 * Supplies DiffUtil with the size and per-position comparisons of two snapshots of nullable
 * AppCampaign lists, so RecyclerView can compute minimal updates. Item identity is decided by
 * appId alone, and areContentsTheSame is only consulted for pairs that pass that check.
 */
package com.fentavio.appsprize.ui.offers

import androidx.recyclerview.widget.DiffUtil
import com.fentavio.appsprize.data.entity.AppCampaign

class OffersDiffCallback(
    private val oldList: List<AppCampaign?>,
    private val newList: List<AppCampaign?>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Two null entries, or two campaigns whose appId is null, count as the same item, so a
        // null row in both lists is matched rather than removed and reinserted.
        return oldList[oldItemPosition]?.appId == newList[newItemPosition]?.appId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // The fields a row shows are compared; other changes in an AppCampaign do not trigger a
        // rebind.
        return oldItem?.appId == newItem?.appId &&
                oldItem?.appName == newItem?.appName &&
                oldItem?.description == newItem?.description &&
                oldItem?.iconImageUrl == newItem?.iconImageUrl &&
                oldItem?.rewardConfigs == newItem?.rewardConfigs &&
                oldItem?.bgColors == newItem?.bgColors &&
                oldItem?.rewardItem?.totalTime == newItem?.rewardItem?.totalTime &&
                oldItem?.rewardItem?.rewardTime == newItem?.rewardItem?.rewardTime

    }
}
