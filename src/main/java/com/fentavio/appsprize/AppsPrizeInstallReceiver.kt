/*
 * Sends and handles an explicit broadcast that carries a list of package names. On receipt it
 * checks the action, then passes the names to the shared data's trackInstalledApplications.
 */
package com.fentavio.appsprize

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import com.fentavio.appsprize.data.AppsPrizeData
import java.util.ArrayList

@Suppress("unused")
class AppsPrizeInstallReceiver : BroadcastReceiver() {
	companion object {
		@JvmStatic
		fun sendBlockBroadcast(
			context: Context,
			packageName: String,
			packageNames: List<String>
		) {
			val initBroadcastIntent = Intent().apply {
				// The explicit component targets this receiver class inside the given package, so
				// only that app receives it.
				component = ComponentName(packageName, AppsPrizeInstallReceiver::class.java.name)
				action = ACTION_BLOCK_APP
				putStringArrayListExtra(
					PACKAGE_NAMES_KEY,
					ArrayList(packageNames)
				)
			}

			context.sendBroadcast(initBroadcastIntent)
		}

		private const val ACTION_BLOCK_APP = "com.fentavio.appsprize.ACTION_BLOCK_APP"
		private const val PACKAGE_NAMES_KEY = "package_names"
	}

	override fun onReceive(context: Context?, intent: Intent?) {
		if (null == intent || null == context)
			return

		if (intent.action != ACTION_BLOCK_APP)
			// Any other action is logged and ignored; let { Unit } turns the Int returned by Log.w
			// into the required Unit.
			return Log.w("[AppsPrize] ", "AppsPrizeReceiver: Invalid action ${intent.action}").let { Unit }

		// If the extra is missing, packageNames is null and nothing is tracked; null entries are
		// dropped.
		val packageNames = intent.getStringArrayListExtra(PACKAGE_NAMES_KEY)?.filterNotNull()
		println_debug("AppsPrizeReceiver: try blocking $packageNames")

		packageNames?.let { AppsPrizeData.Factory.getInstance(context).trackInstalledApplications(it) }
	}
}
