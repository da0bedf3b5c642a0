/*
 * Shows one campaign as a card with a gradient background, the app name, a rounded Glide icon and,
 * when the campaign has a reward item, its progress through the reward levels. The binding is
 * built on first access in init, and its root is added to fill the width. bind fills the views for
 * a campaign. reset clears the text, the icon and the root click listener so that a reused view
 * keeps no old data.
 */
package com.fentavio.appsprize.ui.active

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fentavio.appsprize.R
import com.fentavio.appsprize.data.entity.AppCampaign
import com.fentavio.appsprize.util.ui.createGradientDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.valmenex.ActiveItemClickListener
import com.valmenex.SpecialClickListener
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

internal class ActiveAppItemView(
    val hostContext: Context
) : FrameLayout(hostContext) {

    private val binding by lazy(
        ItemBindingFactory(this)
    )

    var item by ItemViewProperty(this)

    init {
        addView(binding.rootLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // The lambda reads onButtonClicked and item when the click happens, so it sees values set
        // after construction. reset and setupView later replace this listener.
        binding.playButton.setOnClickListener { onButtonClicked?.invoke(item) }
    }

    var onParentClicked: ((AppCampaign) -> Unit)? = null
    var onButtonClicked: ((AppCampaign) -> Unit)? = null

    fun reset() {
        binding.appNameText.text = ""
        binding.iconImage.setImageDrawable(null)
        binding.detailsText.text = ""
        binding.playButton.setOnClickListener(SpecialClickListener(1))
        binding.rootLayout.setOnClickListener(null)
    }

    fun bind(item: AppCampaign) {
        item.run {
            setupView(item)
        }
    }

    private fun setupView(item: AppCampaign)
    {
        // Uses the campaign's own colors when it has them and the default color array when it does
        // not, as a top-to-bottom gradient with the item corner radius.
        val bgColors = item.bgColors?.map { it.color } ?: resources.getIntArray(R.array.apt_campaign_item).toList()
        binding.rootLayout.background = bgColors.createGradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,resources.getDimensionPixelSize(R.dimen.apt_item_bg_corner_radius))
        binding.appNameText.text = item.appName
        Glide.with(this).load(item.iconImageUrl).apply(RequestOptions().transform(RoundedCorners(resources.getDimensionPixelSize(R.dimen.apt_item_icon_corner_radius)))).into(binding.iconImage)
        // With no reward item, the method stops here, so the details, the progress and both click
        // listeners keep their earlier values, such as those reset cleared.
        val r = item.rewardItem ?: return
        val total = r.totalTime
        // Splits totalTime in milliseconds into hours, minutes, seconds and leftover milliseconds;
        // for example, 3,723,004 ms becomes 01:02:03.004.
        val h = TimeUnit.MILLISECONDS.toHours(total); var remaining = total - TimeUnit.HOURS.toMillis(h)
        val m = TimeUnit.MILLISECONDS.toMinutes(remaining); remaining -= TimeUnit.MINUTES.toMillis(m)
        val s = TimeUnit.MILLISECONDS.toSeconds(remaining); remaining -= TimeUnit.SECONDS.toMillis(s)
        binding.detailsText.text = String.format("%02d:%02d:%02d.%03d", h, m, s, remaining)
        // The current segment's whole minutes, raised to at least 1; a missing segment or one
        // shorter than a minute shows 1.
        val currentLevelMinutes = TimeUnit.MILLISECONDS.toMinutes(r.currentSegment?.millis ?: 0L).takeIf { it >= 1 } ?: 1L
        val levels = item.rewardConfigs

        val totalPoints = levels.sumOf { it.points }.toLong()
        // indexOf relies on RewardConfig equality; a segment not found in rewardConfigs gives -1,
        // which becomes null, so earned points are 0.
        val currentLevelIndex = r.currentSegment?.let { levels.indexOf(it) }?.takeIf { it != -1 }
        // Earned points are those of the levels before the current one
        val earnedPoints = if (currentLevelIndex != null) {
            levels.slice(0 until currentLevelIndex).sumOf { it.points }.toLong()
        } else {
            0L
        }
        // With no levels, or levels summing to zero points, the percent is 0.
        // Example: 30 of 120 points gives 25.
        val progressPercent = if (totalPoints == 0L) 0 else ( earnedPoints * 100f / totalPoints).roundToInt()
        binding.progressBar.progress = progressPercent
        binding.progressText.text = resources.getString(R.string.apt_reward_progress,earnedPoints,totalPoints)
        // This string replaces the time text written to detailsText above.
        binding.detailsText.text = resources.getString(R.string.apt_current_reward_info,currentLevelMinutes)
        // The root and the play button each get their own ActiveItemClickListener for this item,
        // one with 0 and one with 1 as the last argument.
        binding.rootLayout.setOnClickListener(ActiveItemClickListener(this, item, 0))
        binding.playButton.setOnClickListener(ActiveItemClickListener(this, item, 1))
    }
}
