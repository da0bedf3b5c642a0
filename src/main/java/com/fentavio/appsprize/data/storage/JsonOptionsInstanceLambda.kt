/*
 * Shared function object that builds a new Json configured by JsonOptionsLambda on each invoke;
 * both storage classes pass it to lazy.
 */
package com.fentavio.appsprize.data.storage

import kotlinx.serialization.json.Json

internal class JsonOptionsInstanceLambda: () -> Json {

    companion object {
        val instance = JsonOptionsInstanceLambda()
    }

    override fun invoke(): Json {
        return Json(builderAction = JsonOptionsLambda.instance)
    }

}
