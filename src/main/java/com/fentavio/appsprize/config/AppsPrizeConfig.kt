/*
 * Settings passed to init, assembled step by step through Builder; every field except isTestMode
 * may be null.
 */
package com.fentavio.appsprize.config

data class AppsPrizeConfig(
	val token: String?,
	val advertisingId: String?,
	val userId: String?,
	val isTestMode: Boolean,
	val country: String?
) {
	/**
	 * Each setter returns the same Builder for chaining. Unset values stay null, test mode
	 * defaults to false, and each build call creates a new config from the current values.
	 */
	class Builder {
		private var token: String? = null
		private var advertisingId: String? = null
		private var userId: String? = null
		private var isTestMode = false
		private var country: String? = null

		fun setToken(token: String?) = apply { this.token = token }
		fun setAdvertisingId(advertisingId: String?) = apply { this.advertisingId = advertisingId }
		fun setUserId(userId: String?) = apply { this.userId = userId }
		fun setTestMode(isTestMode: Boolean) = apply { this.isTestMode = isTestMode }
		fun setCountry(country: String?) = apply { this.country = country }
		fun build() = AppsPrizeConfig(token, advertisingId, userId, isTestMode, country)
	}
}
