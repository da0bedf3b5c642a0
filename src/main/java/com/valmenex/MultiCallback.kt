package com.valmenex

import com.android.volley.Response
import com.android.volley.VolleyError
import org.json.JSONObject

/**
 * Both listener methods forward to the same callback; kind tells the two instances apart.
 */
class MultiCallback(
    val kind: Int,
    val callback: (Result<String>) -> Unit
) : Response.Listener<JSONObject>,
    Response.ErrorListener {

    override fun onResponse(response: JSONObject?) {
        // Any response that is not a JSONObject throws ClassCastException here instead of reaching
        // the callback.
        callback(Result.success((response as JSONObject).toString()))
    }

    /**
     * Errors reach the callback wrapped as a failed Result, so callers must unwrap it like the
     * success case.
     */
    override fun onErrorResponse(error: VolleyError) = callback(Result.failure(error))

}
