/*
 * Function object that returns the install id from InstallIdProvider.getOrCreateInstallId for the
 * held Context each time it is invoked.
 */
package com.fentavio.appsprize.data.storage

import android.content.Context
import com.fentavio.appsprize.util.InstallIdProvider

internal class ContextDataLoader(private val context: Context): () -> String {

    override fun invoke(): String {
        return InstallIdProvider.getOrCreateInstallId(context)
    }

}
