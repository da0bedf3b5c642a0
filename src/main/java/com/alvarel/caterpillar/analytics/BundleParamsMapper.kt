package com.alvarel.caterpillar.analytics

import android.os.Bundle

class BundleParamsMapper : ParamMapper {

    /**
     * Prepares request parameters from Bundles
     *
     * @param userProps - User Properties Bundle
     * @param eventProps - Event Properties Bundle
     * @param defaultParams - Default Params Bundle
     * @return - Request parameters.
     */
    override fun buildParams(userProps: Bundle, eventProps: Bundle, defaultParams: Bundle): MutableMap<String, Any?> {
        // Keys "dp", "up" and "ep" are the wire names the backend reads; renaming them changes the
        // payload.
        val params = mutableMapOf<String, Any?>()

        // Empty default and user bundles are left out entirely rather than sent as empty maps.
        if (!defaultParams.isEmpty) {
            params["dp"] = defaultParams.toMap()
        }

        if (!userProps.isEmpty) {
            params["up"] = userProps.toMap()
        }

        // Event properties are always included, even when the bundle is empty, so "ep" is always
        // present.
        params["ep"] = eventProps.toMap()
        return params
    }

    companion object MapperFactory {
        /**
         * Creates the [BundleParamsMapper] instance.
         *
         * @return Created Mapper.
         */
        fun create(): BundleParamsMapper { return BundleParamsMapper() }
    }

}
