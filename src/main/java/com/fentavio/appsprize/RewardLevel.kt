/*
 * One reward tier: a level number, a time value, the points it grants and an optional currency.
 */
package com.fentavio.appsprize

internal data class RewardLevel(
	val level: Int,
	val time: Int,
	val points: Int,
	val currency: String?
)
