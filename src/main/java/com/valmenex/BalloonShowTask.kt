/*
 * Runs in two stages: kind 0 posts a kind 1 copy of itself to the main looper with no delay. Any
 * other kind picks an entrance animation from the balloon builder's settings and starts it on the
 * balloon's content view. An explicit animation resource wins. Otherwise heartbeat and shake use
 * the variant for the side opposite the arrow, breath uses a fade, and anything else starts no
 * animation.
 */
package com.valmenex

import android.os.Handler
import android.os.Looper
import android.view.animation.AnimationUtils
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.R

class BalloonShowTask(
    private val balloon: Balloon,
    private val kind: Int,
) : Runnable { // java.lang.Runnable
    override fun run() {
        when (kind) {
            // Even with a zero delay, the second stage waits until the main looper reaches the
            // posted message, so it runs after the current message has finished.
            0 -> Handler(Looper.getMainLooper()).postDelayed(
                BalloonShowTask(balloon, 1),
                0L,
            )
			else -> {
				val builder = balloon.b
				// Int.MIN_VALUE means no explicit animation style was set
				val resolvedAnim = when {
					builder.O != Int.MIN_VALUE -> builder.O
					builder.N == BalloonAnimation.HEARTBEAT -> {
						// When g is false, the centered heartbeat is used. The arrow placement in
						// MultiActionTask also hides the arrow when g is false.
						if (builder.g) {
							when (builder.m) {
								ArrowOrientation.BOTTOM -> R.anim.balloon_heartbeat_top
								ArrowOrientation.TOP -> R.anim.balloon_heartbeat_bottom
								ArrowOrientation.START -> R.anim.balloon_heartbeat_right
								ArrowOrientation.END -> R.anim.balloon_heartbeat_left
							}
						} else {
							R.anim.balloon_heartbeat_center
						}
					}
					// Unlike heartbeat, shake always follows the arrow side and ignores g.
					builder.N == BalloonAnimation.SHAKE -> when (builder.m) {
						ArrowOrientation.BOTTOM -> R.anim.balloon_shake_top
						ArrowOrientation.TOP -> R.anim.balloon_shake_bottom
						ArrowOrientation.START -> R.anim.balloon_shake_right
						ArrowOrientation.END -> R.anim.balloon_shake_left
					}
					builder.N == BalloonAnimation.BREATH -> R.anim.balloon_fade
					else -> null
				}
				// A null result from the when above, such as when no animation type matches, skips
				// loading and starting an animation.
				resolvedAnim?.let {
					balloon.c.b.startAnimation(AnimationUtils.loadAnimation(balloon.a, it))
				}

			}
		}
	}
}
