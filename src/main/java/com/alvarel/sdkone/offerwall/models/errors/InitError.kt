package com.alvarel.sdkone.offerwall.models.errors

/**
 * Carries only a readable message for the init listener.
 */
data class InitError(val message: String)
