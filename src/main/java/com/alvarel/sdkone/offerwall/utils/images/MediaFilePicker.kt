package com.alvarel.sdkone.offerwall.utils.images

import android.net.Uri
import android.webkit.ValueCallback

/** Hands the files picked for the offer wall page's file input back to the page. */
class MediaFilePicker(private val callback: ValueCallback<Array<Uri>>) {
    companion object {
        @JvmStatic
        fun onFilesPicked(picker: MediaFilePicker, uris: List<Uri>?) {
            // A null list is passed on as an empty array, so every pick gets an answer.
            picker.callback.onReceiveValue(uris.orEmpty().toTypedArray())
        }
    }
}
