/*
 * A shared function object that returns true on every call.
 */
package com.fentavio.appsprize.util.ui

internal object AlwaysTrueProvider : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
