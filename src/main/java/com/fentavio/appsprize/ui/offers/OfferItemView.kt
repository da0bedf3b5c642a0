/*
 * Renders one campaign card. Assigning item runs the observable delegate, which clears the views
 * and then calls setupView through the companion helpers. setupView paints a gradient background,
 * loads a rounded icon with Glide and fills in the reward texts from the campaign's reward
 * configs. The install button hands the current item to onButtonClicked. The lazy binding is first
 * touched in init, before any item is set.
 */
package com.fentavio.appsprize.ui.offers

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fentavio.appsprize.R
import com.fentavio.appsprize.data.entity.AppCampaign
import com.fentavio.appsprize.databinding.OfferItemBinding
import com.fentavio.appsprize.util.ui.createGradientDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.util.concurrent.TimeUnit

internal class OfferItemView(context: Context) : FrameLayout(context) {
    private fun setupView(item: AppCampaign) {
        // Uses the campaign's own colours when it has them, otherwise the fallback colour array
        // from resources.
        val colors = item.bgColors?.map { it.color }
            ?: resources.getIntArray(R.array.apt_campaign_item).toList()
        binding.root.background = colors.createGradientDrawable(
            orientation = GradientDrawable.Orientation.TOP_BOTTOM,
            radius = resources.getDimensionPixelSize(R.dimen.apt_item_bg_corner_radius)
        )

        binding.aptAppNameText.text = item.appName

        Glide.with(this)
            .load(item.iconImageUrl)
            .apply(
                RequestOptions().transform(
                    RoundedCorners(resources.getDimensionPixelSize(R.dimen.apt_item_icon_corner_radius))
                )
            )
            .into(binding.aptIconImage)

        // With no reward configs the method returns here, so the reward and description texts stay
        // blank from the preceding clear.
        val initialReward =
            item.rewardConfigs.firstOrNull() ?: return

        // Rounds down to whole minutes with a minimum of 1: 30000 ms gives 0, shown as 1, while
        // 150000 ms gives 2.
        val initialRewardTime =
            TimeUnit.MILLISECONDS.toMinutes(initialReward.millis).let {
                if (it < 1L) {
                    1L
                } else {
                    it
                }
            }
        // Sums the points of every config, including the first one shown separately above;
        // currency is not taken into account.
        val totalReward =
            item.rewardConfigs.sumOf { it.points }

        binding.aptInitialReward.text =
            resources.getString(
                R.string.apt_initial_reward_info,
                initialReward.points,
                initialReward.currency
            )

        binding.aptInitialRewardTime.text =
            resources.getString(R.string.apt_initial_reward_time, initialRewardTime)

        binding.aptTotalRewardInfo.text =
            totalReward.toString()

        binding.aptDetailsText.text = item.description
    }

    private val binding: OfferItemBinding by lazy {
        OfferItemBinding.inflate(LayoutInflater.from(context))
    }

    private val itemProperty = OfferItemProperty(this)
    var item: AppCampaign? by itemProperty
    var onButtonClicked: ((AppCampaign?) -> Unit)? = null

    init {
        addView(
            binding.root,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        // A click with no bound item does nothing.
        binding.aptInstallCta.setOnClickListener {
            item?.let { offerId ->
                onButtonClicked?.invoke(offerId)
            }
        }
    }

    /**
     * Being inside the class, these helpers can reach the private binding and setupView for the
     * delegate in OfferItemProperty.
     */
    companion object {
        internal fun clearViews(view: OfferItemView) {
            view.binding.aptIconImage.setImageDrawable(null)
            view.binding.aptAppNameText.text = ""
            view.binding.aptDetailsText.text = ""
            view.binding.aptInitialReward.text = ""
            view.binding.aptInitialRewardTime.text = ""
            view.binding.aptTotalRewardInfo.text = ""
            view.binding.aptDetailsText.text = ""
        }

        internal fun bindItem(view: OfferItemView, offer: AppCampaign) {
            view.setupView(offer)
        }
    }
}
