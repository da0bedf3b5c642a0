package com.fentavio.appsprize.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

internal object AppNavigator {
    /**
     * A null launch intent, for a package that is not installed or has no launchable activity, is
     * only logged and nothing starts.
     */
    fun openApp(context: Context, packageName: String) {
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
            ?: return AppLogger.log("openApp: $packageName is not installed")
        context.startActivity(intent)
    }

    /**
     * Walks the ContextWrapper chain down to an Activity. A context with no Activity underneath,
     * such as the application context, gives null.
     */
    fun unwrapActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> unwrapActivity(context.baseContext)
        else -> null
    }
}
