/*
 * Adapts one Function1 to five listener interfaces, so Volley responses, progress-view changes and
 * clicks, and activity results all reach the same callback.
 */
package com.valmenex

import androidx.activity.result.ActivityResultCallback
import com.android.volley.Response
import com.android.volley.VolleyError
import com.skydoves.progressview.OnProgressChangeListener
import com.skydoves.progressview.OnProgressClickListener
import org.json.JSONObject

class MultiCallback(
    val kind: Int,
    val callback: Function1<Any?, Unit>
) : ActivityResultCallback<Any?>,
    Response.Listener<JSONObject>,
    Response.ErrorListener,
    OnProgressChangeListener,
    OnProgressClickListener {

    override fun onClickProgress(highlighting: Boolean) = callback(highlighting)

    /**
     * A success arrives as Result.success holding the JSON as a string, and an error arrives as
     * Result.failure holding the VolleyError, so the callback gets one type for both outcomes.
     */
    override fun onResponse(response: JSONObject?) {
        // A null response throws NullPointerException here instead of reaching the callback.
        callback(Result.success((response as JSONObject).toString()))
    }

    override fun onErrorResponse(error: VolleyError) = callback(Result.failure<String>(error))

    override fun onChange(progress: Float) = callback(progress)

    override fun onActivityResult(result: Any?) = when (kind) {
        0 -> callback(result)
        else -> callback(result)
    }

}
