/*
 * Static wrappers for View.requireViewById, which throws instead of returning null, and
 * WebView.setDataDirectorySuffix.
 */
package com.valmenex;

import android.view.View;
import android.webkit.WebView;

public abstract class ViewHelper {
    
    public static View findViewByIdCompat(int viewId, View view) {
        return view.requireViewById(viewId);
    }

    
    public static void setWebViewDataSuffix() {
        WebView.setDataDirectorySuffix("_Privonor");
    }
}
