/*
 * Untitled, full-screen dialog that hosts a caller's FrameLayout inside the lazily inflated
 * binding and sends root and close-button taps to ConfirmDismissListener.
 */
package com.fentavio.appsprize.util.ui

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import com.fentavio.appsprize.databinding.DialogBinding
import com.valmenex.ConfirmDismissListener

internal class PromoDialog(context: Context, layout : FrameLayout) : Dialog(context) {

    companion object {
        const val initialFlag: Int = 0
    }

    private val binding : Lazy<DialogBinding> = lazy(DialogViewFactory(context))
    /**
     * Predicate read by canDismiss, replaceable at any time; returns true by default.
     */
    var trueProvider: () -> Boolean = AlwaysTrueProvider

    fun canDismiss(): Boolean = trueProvider()

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // First access to binding.value runs DialogViewFactory, so inflation happens here.
        setContentView(binding.value.root)
        window?.let {
            val wlp = WindowManager.LayoutParams()
            wlp.copyFrom(it.attributes)
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = wlp
        }
        // Width MATCH_PARENT and height WRAP_CONTENT, built reflectively through the (int, int)
        // constructor.
        binding.value.contentContainer.addView(layout, ViewGroup.LayoutParams::class.java.getConstructor(Integer.TYPE, Integer.TYPE).newInstance(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Flag 0 marks a tap on the root and 1 a tap on the close button.
        binding.value.root.setOnClickListener(ConfirmDismissListener(this, initialFlag))
        binding.value.closeButton.setOnClickListener(ConfirmDismissListener(this, initialFlag + 1))
    }

    override fun show() {
        super.show()
        this.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
