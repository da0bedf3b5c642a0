/*
 * Wraps a list of RewardLevel entries into one value that compares by content.
 */
package com.fentavio.appsprize

internal data class AppReward(val rewards: List<RewardLevel>)
