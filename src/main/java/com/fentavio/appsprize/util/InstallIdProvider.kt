package com.fentavio.appsprize.util

import android.content.Context
import android.util.Base64
import androidx.core.content.edit
import java.util.UUID

/**
 * Returns an id that stays stable across calls for the app's install, kept in private
 * SharedPreferences. On first call it builds "apt-" plus a random UUID, Base64-encodes it, stores
 * it and returns the encoded form.
 */
object InstallIdProvider {

    // The id is stored Base64-encoded under a Base64-encoded key
    fun getOrCreateInstallId(context: Context): String {
        val prefs = context.getSharedPreferences("apt-id", Context.MODE_PRIVATE)
        val installIdKey = Base64.encodeToString("apt-was-here".toByteArray(), Base64.NO_WRAP)

        // Both branches return the Base64 text itself, never the decoded id; edit defaults to
        // apply, so the write finishes asynchronously after the value is returned.
        return prefs.getString(installIdKey, null)
            ?: Base64.encodeToString(createInstallId().toByteArray(), Base64.NO_WRAP).also {
                prefs.edit {
                    putString(
                        installIdKey,
                        it
                    )
                }
            }
    }

    private fun createInstallId(): String {
        return StringBuilder("apt-")
            .append(UUID.randomUUID())
            .toString()
    }
}
