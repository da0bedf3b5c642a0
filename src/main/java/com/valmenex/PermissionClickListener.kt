/*
 * Reports a consent choice from a button click: kind 0 invokes ConsentFormView.onComplete with
 * true, any other kind with false, and nothing happens if onComplete is null.
 */
package com.valmenex

import android.view.View
import com.fentavio.appsprize.ui.permissions.ConsentFormView

class PermissionClickListener(
    val adapter: ConsentFormView,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                adapter.onComplete?.invoke(true)
            }

            else -> {
                adapter.onComplete?.invoke(false)
            }
        }
    }

}
