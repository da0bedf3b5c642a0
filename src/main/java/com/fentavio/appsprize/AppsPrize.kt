/*
 * Public entry point. init sets up the shared data with the config and listeners, then runs the
 * open-time work once. It then registers a process lifecycle observer so that later resumes repeat
 * that work. launchActivity opens the prize screen.
 */
package com.fentavio.appsprize

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ProcessLifecycleOwner
import com.fentavio.appsprize.config.AppsPrizeConfig
import com.fentavio.appsprize.data.AppsPrizeData
import com.fentavio.appsprize.ui.AppsPrizeActivity

class AppsPrize {
	companion object {
		/**
		 * One observer instance is shared by every init call, so each call registers the same
		 * object.
		 */
		private val applicationObserver = AttachApplicationLifecycleObserver()

		/**
		 * Loads the campaigns, and measures and reports play time each time the application opens.
		 */
		@JvmStatic
		@JvmOverloads
		fun init(
			context: Context,
			config: AppsPrizeConfig,
			listener: AppsPrizeListener? = null,
			rewardListener: AppsPrizeRewardListener? = null
		) {
			AppsPrizeData.init(context, config).apply {
				this.listener = listener
				this.rewardListener = rewardListener
				onApplicationOpen()
			}
			ProcessLifecycleOwner.get().lifecycle.addObserver(applicationObserver)
		}

		@JvmStatic
		fun launchActivity(context: Context) {
			val intent = Intent(context, AppsPrizeActivity::class.java)
			// A non-Activity context has no task to start into, so Android requires
			// FLAG_ACTIVITY_NEW_TASK there.
			if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			context.startActivity(intent)
		}
	}
}
