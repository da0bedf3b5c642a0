/*
 * Json settings that enable coerceInputValues, so nulls and unknown enum values decode to property
 * defaults.
 */
package com.fentavio.appsprize.data.storage

import kotlinx.serialization.json.JsonBuilder

internal object JsonOptionsLambda {

    val instance: JsonBuilder.() -> Unit = {
        coerceInputValues = true
    }

}
