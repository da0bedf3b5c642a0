/*
 * When the popup closes, cancels and clears any animation on the balloon's content view, then
 * calls balloon.g() and the optional listener's a().
 */
package com.valmenex

import android.widget.PopupWindow
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.OnBalloonDismissListener

class BalloonDismissListener(
    val balloon: Balloon
) : PopupWindow.OnDismissListener {

    val listener: OnBalloonDismissListener? = null

    override fun onDismiss() {
        val contentView = balloon.c.b
        contentView.animation?.apply {
            cancel()
            reset()
        }
        contentView.clearAnimation()
        balloon.g()
        listener?.a()
    }

}
