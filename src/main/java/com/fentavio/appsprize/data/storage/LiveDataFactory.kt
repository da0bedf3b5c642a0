/*
 * Shared function object that returns a new, empty MutableLiveData<Any> on each invoke, so every
 * caller gets its own instance.
 */
package com.fentavio.appsprize.data.storage

import androidx.lifecycle.MutableLiveData

internal class LiveDataFactory: () -> MutableLiveData<Any> {

    companion object {
        val instance: LiveDataFactory = LiveDataFactory()
    }

    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData()
    }

}
