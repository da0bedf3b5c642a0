/*
 * Shared function object that builds a new Json configured by JsonSettingsLambda on each invoke,
 * in a form that can be passed to lazy.
 */
package com.fentavio.appsprize.data.storage

import kotlinx.serialization.json.Json

internal class JsonInstanceLambda: () -> Json {

    companion object {
        val instance = JsonInstanceLambda()
    }

    override fun invoke(): Json {
        return Json(builderAction = JsonSettingsLambda.instance)
    }

}
