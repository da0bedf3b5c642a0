package com.fentavio.appsprize.ui.active

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.fentavio.appsprize.R
import com.fentavio.appsprize.data.entity.AppCampaign
import com.fentavio.appsprize.databinding.AppItemBinding
import com.valmenex.ItemClickListener

/**
 * Details of an active app: its reward levels and progress, and a play control.
 */
internal class ActiveAppDetailView(context: Context) : FrameLayout(context) {
    /**
     * Inflated without a parent, so the root's XML layout params are dropped. addView in init then
     * gives it this FrameLayout's default params.
     */
    private val binding = AppItemBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.apt_active_app_detail_view, null, false)
    )
    private var campaign: AppCampaign? = null

    var onButtonClicked: ((AppCampaign) -> Unit)? = null
    var onParentClicked: ((AppCampaign) -> Unit)? = null

    /**
     * Reading before the first assignment throws IllegalStateException. Each assignment rebinds
     * every view from the new campaign.
     */
    var item: AppCampaign
        get() = checkNotNull(campaign)
        set(value) {
            campaign = value
            bind(value)
        }

    init {
        addView(binding.rootLayout)
    }

    private fun bind(item: AppCampaign) {
        binding.nameText.text = item.appName
        Glide.with(this).load(item.iconImageUrl).into(binding.iconImage)
        val levels = item.rewardConfigs
        // The index of the current segment in rewardConfigs counts the completed levels. A missing
        // reward item or segment, or a segment not in the list, counts as 0.
        val completed = item.rewardItem?.currentSegment?.let { levels.indexOf(it) }?.takeIf { it != -1 } ?: 0
        // Example: levels of 10, 20 and 70 points with the current segment at index 2 give earned
        // 30, total 100 and progress 30.
        val earned = levels.take(completed).sumOf { it.points }.toLong()
        val total = levels.sumOf { it.points }.toLong()
        // Multiplies in Long before dividing. A zero total shows 0 instead of dividing by zero.
        binding.progressBar.progress = if (total > 0) (earned * 100 / total).toInt() else 0
        binding.progressText.text = resources.getString(R.string.apt_reward_progress, earned, total)
        // Cleared first so that rebinding the same view does not add a second set of level rows.
        binding.infoHolder.removeAllViews()
        levels.forEach { binding.infoHolder.addView(RewardLevelView(context, it)) }
        binding.rootLayout.setOnClickListener(ItemClickListener(this, item, 0))
        binding.progressHolder.setOnClickListener(ItemClickListener(this, item, 1))
    }
}
