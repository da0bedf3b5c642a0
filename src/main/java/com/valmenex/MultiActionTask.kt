/*
 * Holds three untyped arguments and, by kind, casts them and forwards them to a static helper of a
 * library class. For any kind above 10, it instead positions a balloon's arrow next to its anchor.
 * The casts must match kind, or run throws ClassCastException. The arrow branch may first flip a
 * top or bottom arrow, based on where the popup landed relative to the anchor. It then mirrors
 * start and end when P is set, and finally rotates and places the arrow against the content view.
 */
package com.valmenex

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.room.QueryInterceptorDatabase
import androidx.work.WorkRequest
import androidx.work.impl.Processor
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.utils.futures.SettableFuture
import com.google.android.gms.common.util.BiConsumer
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.onesignal.core.activities.PermissionsActivity
import com.onesignal.core.internal.application.impl.ApplicationService
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.Balloon

class MultiActionTask(
    private val owner: Any,
    private val kind: Int,
    private val anchor: Any,
    private val target: Any,
) : Runnable { // java.lang.Runnable
    override fun run() {
        when (kind) {
            // Kinds 0 to 10 only unpack owner, anchor and target and pass them in that order; the
            // work itself happens in the called method.
            0 -> QueryInterceptorDatabase.l(owner as QueryInterceptorDatabase, anchor as String, target as Array<Any?>)
            1 -> QueryInterceptorDatabase.n(owner as QueryInterceptorDatabase, anchor as String, target as List<Any?>)
            2 -> Processor.c(owner as Processor, anchor as ListenableFuture<Boolean>, target as WorkerWrapper)
            3 -> WorkerUpdater.b(owner as SettableFuture<*>, anchor as WorkManagerImpl, target as WorkRequest)
            4 -> SessionManager.a(owner as SessionManager, anchor as Context, target as PerfSession)
            5 -> TransportManager.f(owner as TransportManager, anchor as TraceMetric, target as ApplicationProcessState)
            6 -> TransportManager.e(owner as TransportManager, anchor as NetworkRequestMetric, target as ApplicationProcessState)
            7 -> TransportManager.a(owner as TransportManager, anchor as GaugeMetric, target as ApplicationProcessState)
            8 -> ConfigGetParameterHandler.a(
                owner as BiConsumer<String, ConfigContainer>,
                anchor as String,
                target as ConfigContainer,
            )
            9 -> PermissionsActivity.a(owner as PermissionsActivity, anchor as Array<String>, target as IntArray)
            10 -> ApplicationService.b(owner as ApplicationService, anchor as Runnable, target as ApplicationService)
			else -> {
				val balloon = owner as Balloon
				val anchorView = anchor as View
				val arrow = target as AppCompatImageView
				val builder = balloon.b
				// Under ALIGN_FIXED the configured orientation is kept. Otherwise it is checked
				// against the screen positions of the popup and the anchor.
				if (builder.l != ArrowOrientationRules.ALIGN_FIXED) {
					val visibleAnchorRect = Rect()
					anchorView.getGlobalVisibleRect(visibleAnchorRect)
					val popupLocation = intArrayOf(0, 0)
					// Fills popupLocation with the content view's on-screen x and y; index 1, the
					// y, is compared below.
					balloon.d.contentView.getLocationOnScreen(popupLocation)
					when {
						// Example: with m TOP, a popup y of 300 and an anchor bottom of 400, 300 <
						// 400 switches m to BOTTOM. If neither condition holds, m is left as it
						// was.
						builder.m == ArrowOrientation.TOP &&
							popupLocation[1] < visibleAnchorRect.bottom -> builder.m = ArrowOrientation.BOTTOM

						builder.m == ArrowOrientation.BOTTOM &&
							popupLocation[1] > visibleAnchorRect.top -> builder.m = ArrowOrientation.TOP
					}
					// n runs only on this non-fixed path, after m may have changed.
					balloon.n()
				}
				var arrowOrientation = builder.m
				// When P is set, START and END swap for placement only, while TOP and BOTTOM stay.
				// The swap uses a local copy, so builder.m keeps its value.
				if (builder.P) {
					arrowOrientation = when (arrowOrientation) {
						ArrowOrientation.START -> ArrowOrientation.END
						ArrowOrientation.END -> ArrowOrientation.START
						else -> arrowOrientation
					}
				}
				val content = balloon.c
				// The branches match by ordinal, so they depend on the declaration order of
				// ArrowOrientation rather than on names.
				when (arrowOrientation.ordinal) {
					0 -> {
						arrow.rotation = 180.0f
						arrow.x = balloon.i(anchorView)
						// The arrow's y is one pixel above the content's bottom edge (y + height -
						// 1), so arrow and content overlap by one pixel.
						arrow.y = content.d.y + content.d.height - 1
						ViewCompat.setElevation(arrow, 0.0f)
					}

					1 -> {
						arrow.rotation = 0.0f
						arrow.x = balloon.i(anchorView)
						// The arrow's y is set builder.i above the content's top, plus 1 for the
						// same one-pixel overlap as the other branches.
						arrow.y = content.d.y - builder.i + 1
					}

					2 -> {
						arrow.rotation = -90.0f
						// The side cases mirror the vertical ones: x comes from the content's
						// edge, and y from balloon.j for the anchor.
						arrow.x = content.d.x - builder.i + 1
						arrow.y = balloon.j(anchorView)
					}

					3 -> {
						arrow.rotation = 90.0f
						arrow.x = content.d.x + content.d.width - 1
						arrow.y = balloon.j(anchorView)
					}
				}
				// The position is computed even when g is false; in that case the arrow is only
				// hidden with GONE.
				arrow.visibility = if (builder.g) View.VISIBLE else View.GONE
			}
        }
    }
}
