/*
 * Shows one reward level: its number, its duration in whole minutes and its points, formatted with
 * string resources. The binding is built on first access in init, and its root becomes the only
 * child.
 */
package com.fentavio.appsprize.ui.active

import android.content.Context
import android.widget.FrameLayout
import com.fentavio.appsprize.R
import com.fentavio.appsprize.data.entity.RewardConfig
import java.util.concurrent.TimeUnit

internal class RewardLevelView(
    context: Context,
    rewardConfig: RewardConfig
) : FrameLayout(context) {
    private val binding by lazy(RewardLevelBindingInflater(context))

    init {
        addView(binding.rootLayout)

        binding.levelText.text = rewardConfig.level.toString()
        // toMinutes truncates, so 150,000 ms shows 2.
        binding.timeText.text = resources.getString(R.string.apt_level_status_time, TimeUnit.MILLISECONDS.toMinutes(rewardConfig.millis))
        binding.statusText.text = resources.getString(R.string.apt_level_status_point,rewardConfig.points)
    }
}
