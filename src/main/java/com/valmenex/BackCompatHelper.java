/*
 * Static wrappers around single platform calls: build a collection item info builder, register a
 * back callback, and read an SDK extension version.
 */
package com.valmenex;

import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCompatHelper {
    
    public static AccessibilityNodeInfo.CollectionItemInfo.Builder createCollectionItemBuilder() {
        return new AccessibilityNodeInfo.CollectionItemInfo.Builder();
    }

    
    public static void noop() {
    }

    
    /**
     * Registers at PRIORITY_OVERLAY, so this callback is offered the back event before callbacks
     * registered at default priority.
     */
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, androidx.appcompat.app.b_2 callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    
    public static int getSdkExtensionVersion() {
        return android.os.ext.SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }
}
