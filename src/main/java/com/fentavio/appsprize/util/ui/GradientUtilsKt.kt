package com.fentavio.appsprize.util.ui

import android.graphics.drawable.GradientDrawable

internal fun createGradientDrawable(
    colors :List<Int>,
    orientation: GradientDrawable.Orientation,
    cornerRadius : Int
): GradientDrawable {
    // The colors list is copied into an int array in order; the first entry sits at the start of
    // the orientation.
    val gradient = GradientDrawable(orientation, colors.toIntArray())
    gradient.cornerRadius = cornerRadius.toFloat()
    return gradient
}
