package com.valmenex

import android.view.View

/**
 * The listener of a cleared row: a click does nothing until the row is bound again.
 */
internal class SpecialClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = Unit
}
