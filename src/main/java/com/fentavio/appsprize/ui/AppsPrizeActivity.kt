/*
 * Hosts the rewards screen: two campaign lists, a bottom bar that toggles between an apps panel
 * and a discover panel, and gates for consent and usage-access permission. In onCreate the
 * activity wires the list click handlers and tab callbacks, starts observing campaign data, and
 * shows a consent dialog if no stored consent flag is found. A declined consent or a confirmed
 * consent dialog leads to an alert about usage access, and closing either dialog finishes the
 * activity. Each onResume re-checks the usage-stats app-op and shows or hides the permission
 * banner.
 */
package com.fentavio.appsprize.ui

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.fentavio.appsprize.R
import com.fentavio.appsprize.data.AppsPrizeData
import com.fentavio.appsprize.data.entity.AppCampaign
import com.fentavio.appsprize.data.storage.PermissionsStorage
import com.fentavio.appsprize.databinding.ActivityAppsPrizeBinding
import com.fentavio.appsprize.ui.active.ActiveAppDetailView
import com.fentavio.appsprize.ui.permissions.ConsentFormView
import com.fentavio.appsprize.util.AppNavigator
import com.fentavio.appsprize.util.ui.PromoDialog
import com.valmenex.AppsListObserver

internal class AppsPrizeActivity : AppCompatActivity() {
    companion object {
        const val ZeroTab = 0
    }

    internal lateinit var binding: ActivityAppsPrizeBinding
    private val appsObserver = AppsListObserver(this)
    /**
     * Built lazily on its first access, which is the consent check in onCreate.
     */
    private val storage: PermissionsStorage by lazy { PermissionsStorage(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppsPrizeBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Hide the action bar
        supportActionBar?.hide()
        binding.aptActiveAppsRecyclerView.also { view ->
            view.onActionClick = {
                AppNavigator.openApp(view.context, it.appId)
            }
            // Tapping an active item opens a detail view in a PromoDialog whose button opens that
            // same item's app.
            view.onItemClick = {
                val promo = PromoDialog(
                    this,
                    ActiveAppDetailView(this).apply {
                        item = it
                        onButtonClicked = { launch ->
                            AppNavigator.openApp(this.context, it.appId)
                        }
                    }
                )
                promo.show()
            }
        }
        // Offer clicks queue the reward tracking through the shared data managers, then open the
        // item's tracking URL in whatever app handles ACTION_VIEW.
        binding.aptOfferAppsRecyclerView.also { view ->
            view.onItemClick = {
                val data = AppsPrizeData.getInstance(view.context)
                // Queue the reward tracking on the managers' handler
                data.managers.enqueue { data.rewardTrack(it) }
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.trackingUrl)))
            }
        }
        binding.aptBottomNavigation.onGamesViewClick = {
            binding.aptAppsViewHolder.visibility = View.VISIBLE
            binding.aptDiscoverViewHolder.visibility = View.GONE
        }
        binding.aptBottomNavigation.onOffersViewClick = {
            binding.aptAppsViewHolder.visibility = View.GONE
            binding.aptDiscoverViewHolder.visibility = View.VISIBLE
        }
        // Called only after both tab callbacks are assigned, so any callback this triggers is
        // already in place.
        binding.aptBottomNavigation.clickOffersTab()

        // Kept hidden until onResume, which runs after onCreate, has checked the real permission
        // state.
        binding.aptUsageStatsPermissionView.visibility = View.INVISIBLE
        // Opens the system usage-access settings with request code 1. Returning from settings
        // triggers onResume, which re-evaluates the banner.
        binding.aptUsageStatsPermissionView.onAccessButtonClicked = {
            val context = this
            val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
            intent.data = Uri.fromParts("package", context.packageName, null)
            AppNavigator.unwrapActivity(context)?.startActivityForResult(intent, 1)
        }

        // Observed with this activity as the lifecycle owner, so delivery follows the activity's
        // lifecycle.
        AppsPrizeData
            .getInstance(this)
            .storage
            .campaignsLiveData
            .observe(this, appsObserver)

        // Check consent permission
        if ((storage.preferences.all["apt_consent_permission"] as? Boolean) != true) {
            val consentPage = ConsentFormView(this)
            val promo = PromoDialog(
                this, consentPage
            ).also { promo ->
                promo.trueProvider = {
                    showUsageAccessDialog()
                    false
                }
                // Cancelling the consent dialog closes the whole screen.
                promo.setOnCancelListener {
                    finish()
                }
            }
            consentPage.onComplete = {
                if (it) {
                    // Always store true here so the consent form won't be displayed.
                    promo.dismiss()
                    storage.putValue(
                        "apt_consent_permission",
                        false, true
                    )
                } else {
                    showUsageAccessDialog()
                }
            }
            promo.show()
        }
    }

    /**
     * Only the close button finishes the activity. The enable button has a null listener, so it
     * just dismisses the dialog.
     */
    private fun showUsageAccessDialog() {
        AlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.apt_alert_title))
            .setMessage(resources.getString(R.string.apt_alert_body))
            .setPositiveButton(R.string.apt_alert_enable, null)
            .setNegativeButton(R.string.apt_alert_close) { _, _ ->
                finish()
            }
            .show()
    }

    override fun onResume() {
        super.onResume()
        // Lets check for the permissions
        val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // From API 29 (Q) the check uses unsafeCheckOpNoThrow, and older versions use
        // checkOpNoThrow. Both return a mode instead of throwing.
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            appOps.unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(),
                packageName
            )
        else
            appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(),
                packageName
            )
        // Only MODE_ALLOWED hides the banner. Any other mode, such as ignored, errored or default,
        // shows it.
        binding.aptUsageStatsPermissionView.visibility =
            if (mode == AppOpsManager.MODE_ALLOWED)
                View.INVISIBLE
            else
                View.VISIBLE
    }

    /**
     * Orders campaigns by appName using compareValues, which places nulls first if the name is
     * nullable.
     */
    internal class AppNameComparator : Comparator<AppCampaign> {
        override fun compare(first: AppCampaign, second: AppCampaign): Int =
            compareValues(first.appName, second.appName)
    }
}
