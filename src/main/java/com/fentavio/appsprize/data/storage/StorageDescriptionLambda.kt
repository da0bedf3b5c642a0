/*
 * Builds a label from the storage's simple class name and the hash of its KClass, not of the
 * instance.
 */
package com.fentavio.appsprize.data.storage

internal class StorageDescriptionLambda(private val storage: AppCampaignsStorage): () -> String {

    override fun invoke(): String {
        return "${storage::class.simpleName}-${storage.javaClass.kotlin.hashCode()}"
    }

}
