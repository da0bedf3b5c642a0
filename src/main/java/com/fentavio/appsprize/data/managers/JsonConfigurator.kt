/*
 * Configures Json builders so that response keys the target serializer does not declare are
 * skipped instead of failing decoding.
 */
package com.fentavio.appsprize.data.managers

import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigurator : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
