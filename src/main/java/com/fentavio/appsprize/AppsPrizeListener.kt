/*
 * Callbacks that tell the host whether initialization succeeded, or failed with a message.
 */
package com.fentavio.appsprize

interface AppsPrizeListener {
	fun onInitialize()
	fun onInitializationFailed(message: String)
}
