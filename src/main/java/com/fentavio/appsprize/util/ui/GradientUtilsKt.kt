/*
 * Builds a GradientDrawable from a list of colour ints with one corner radius, given in pixels.
 */
package com.fentavio.appsprize.util.ui

import android.graphics.drawable.GradientDrawable

internal fun List<Int>.createGradientDrawable(
    orientation: GradientDrawable.Orientation,
    radius : Int
): GradientDrawable {
    val gradient = GradientDrawable(orientation, toIntArray())
    gradient.cornerRadius = radius.toFloat()
    return gradient
}
