package com.valmenex

import android.view.View
import android.view.ViewAnimationUtils

class CircularRevealRunnable(
    val durationMs: Long,
    val view: View
) : Runnable {

    override fun run() {
        // A circular reveal can only be created on an attached view, so a detached view stays
        // unchanged and hidden.
        if (view.isAttachedToWindow) {
            view.visibility = View.VISIBLE

            // The center is taken in the view's own coordinates. For a width of 200
            // it is 100.
            val centerX = view.width / 2
            val centerY = view.height / 2
            // Using the longer side as the radius means the circle covers the whole view by the
            // end.
            val radius = Math.max(view.width, view.height).toFloat()

            val circularReveal = ViewAnimationUtils.createCircularReveal(
                view, centerX, centerY, 0f, radius
            )
            circularReveal.duration = durationMs
            circularReveal.start()
        }
    }

}
