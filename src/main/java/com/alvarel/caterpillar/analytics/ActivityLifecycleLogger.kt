/*
 * Turns Android activity lifecycle callbacks into named analytics events. Once registered with an
 * Application, each callback except the save-state one builds a new Bundle holding the activity's
 * localClassName under "screen_class". It then passes that Bundle to the injected logEvent
 * function with a name such as "activity_started". The class keeps no state, so events go out in
 * whatever order the platform calls the callbacks.
 */
package com.alvarel.caterpillar.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecycleLogger(
    private val logEvent: (name: String, bundle: Bundle) -> Unit,
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {
        val bundle =
            Bundle().apply {
                // localClassName drops the package prefix. For example,
                // com.example.app.ui.MainActivity in package com.example.app is reported as
                // "ui.MainActivity".
                putString("screen_class", activity.localClassName)
            }
        logEvent.invoke("activity_created", bundle)
    }

    override fun onActivityDestroyed(activity: Activity) {
        val bundle =
            Bundle().apply {
                putString("screen_class", activity.localClassName)
            }
        logEvent.invoke("activity_destroyed", bundle)
    }

    override fun onActivityPaused(activity: Activity) {
        val bundle =
            Bundle().apply {
                putString("screen_class", activity.localClassName)
            }
        logEvent.invoke("activity_paused", bundle)
    }

    override fun onActivityResumed(activity: Activity) {
        val bundle =
            Bundle().apply {
                putString("screen_class", activity.localClassName)
            }
        logEvent.invoke("activity_resumed", bundle)
    }

    /**
     * Saving instance state produces no event, so logEvent is never called with a save-state name.
     */
    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {
        // no-op
    }

    override fun onActivityStarted(activity: Activity) {
        val bundle =
            Bundle().apply {
                putString("screen_class", activity.localClassName)
            }
        logEvent.invoke("activity_started", bundle)
    }

    override fun onActivityStopped(activity: Activity) {
        val bundle =
            Bundle().apply {
                putString("screen_class", activity.localClassName)
            }
        logEvent.invoke("activity_stopped", bundle)
    }
}
