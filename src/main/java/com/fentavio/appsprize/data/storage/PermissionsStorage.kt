/*
 * Preference store named apt-permissions that takes the activity as its Context and adds no
 * members.
 */
package com.fentavio.appsprize.data.storage

import com.fentavio.appsprize.ui.AppsPrizeActivity

@Suppress("unused")
internal class PermissionsStorage(context: AppsPrizeActivity): PreferencesStorage(context, "apt-permissions")
