/*
 * Lets DiffUtil compare two lists of nullable campaigns. Items count as the same when their appId
 * values match. Contents count as the same when appId, name, description and the reward item's
 * total and reward times all match. Two null entries are equal in both checks, because a null
 * compared with a null is equal.
 */
package com.fentavio.appsprize.ui.active

import androidx.recyclerview.widget.DiffUtil
import com.fentavio.appsprize.data.entity.AppCampaign

internal class AppDiffCallback(
    private val oldList: List<AppCampaign?>,
    private val newList: List<AppCampaign?>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition]?.appId == newList[newItemPosition]?.appId

    /**
     * Colors, the icon URL, levels and the current segment are not compared, so a change to only
     * those fields is not reported as a content change.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].run {
            this?.appId == newList[newItemPosition]?.appId &&
                    this?.appName == newList[newItemPosition]?.appName &&
                    this?.description == newList[newItemPosition]?.description &&
                    this?.rewardItem?.totalTime == newList[newItemPosition]?.rewardItem?.totalTime &&
                    this?.rewardItem?.rewardTime == newList[newItemPosition]?.rewardItem?.rewardTime
        }
}
