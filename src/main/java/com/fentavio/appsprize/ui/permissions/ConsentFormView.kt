/*
 * Builds a consent dialog body from an inflated layout, shows an HTML string with tappable links,
 * and reports the user's choice through one callback. The view is fully wired during construction,
 * so only onComplete needs to be set afterwards.
 */
package com.fentavio.appsprize.ui.permissions

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import com.fentavio.appsprize.R
import com.fentavio.appsprize.databinding.DialogViewBinding

internal class ConsentFormView(context: Context) :
    FrameLayout(context) {

    /**
     * Receives true from the accept button and false from the reject button; while null, either
     * tap does nothing.
     */
    internal var onComplete: ((Boolean) -> Unit)? = null

    /**
     * Inflated with a null parent so the root is not attached twice; init then adds it with full
     * width and content height.
     */
    private val binding: DialogViewBinding by lazy {
        DialogViewBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.apt_consent_form_view,
                null,
                false
            )
        )
    }

    init {
        addView(
            binding.rootLayout,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )

        binding.messageText.text = HtmlCompat.fromHtml(
            context.resources.getString(R.string.apt_consent_form), HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        // Without LinkMovementMethod, links parsed from the HTML would be styled but not respond
        // to taps.
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()

        binding.acceptButton.apply {
            setOnClickListener {
                onComplete?.invoke(true)
            }
        }

        binding.rejectButton.apply {
            setOnClickListener {
                onComplete?.invoke(false)
            }
        }
    }

    companion object {
        const val DEFAULT_STYLE_ATTR = 0
    }
}
