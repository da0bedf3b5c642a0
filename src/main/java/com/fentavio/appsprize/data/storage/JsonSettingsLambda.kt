/*
 * Json settings that match JsonOptionsLambda, enabling coerceInputValues, and are used by
 * JsonInstanceLambda.
 */
package com.fentavio.appsprize.data.storage

import kotlinx.serialization.json.JsonBuilder

internal object JsonSettingsLambda {
    val instance: JsonBuilder.() -> Unit = {
        coerceInputValues = true
    }
}
