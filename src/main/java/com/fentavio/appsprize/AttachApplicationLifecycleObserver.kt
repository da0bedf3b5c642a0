/*
 * Reacts only to the process ON_RESUME event by calling onApplicationOpen on the shared data and
 * ignores every other event.
 */
package com.fentavio.appsprize

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.fentavio.appsprize.data.AppsPrizeData

internal class AttachApplicationLifecycleObserver : LifecycleEventObserver {
	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		when (event) {
			Lifecycle.Event.ON_RESUME -> {
				println_debug("Application::Event [ON_RESUME]")
				// The data handed over may be null; the safe call then skips the work.
				AppsPrizeData.Factory.useData { it?.onApplicationOpen() }
			}
			else -> Unit
		}
	}
}
