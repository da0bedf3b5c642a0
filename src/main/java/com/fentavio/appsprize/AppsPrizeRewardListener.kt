/*
 * Callback that receives the full list of reward items on each update.
 */
package com.fentavio.appsprize

import com.fentavio.appsprize.data.entity.AppRewardItem

interface AppsPrizeRewardListener {
	fun onRewardUpdate(rewards: List<AppRewardItem>)
}
