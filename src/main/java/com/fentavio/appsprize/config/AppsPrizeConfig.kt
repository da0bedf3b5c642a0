package com.fentavio.appsprize.config

data class AppsPrizeConfig(
	val token: String?,
	val advertisingId: String?,
	val userId: String?,
	val isTestMode: Boolean,
	val country: String?
) {
	class Builder
}
