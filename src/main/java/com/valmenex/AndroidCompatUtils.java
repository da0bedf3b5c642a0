/*
 * Static wrappers that pass their arguments unchanged to newer Android platform calls: a typed
 * Parcelable lookup, PackageInfoFlags built from fixed values, a package lookup, shortcut surface
 * exclusion and back-callback registration. They add no checks of their own.
 */
package com.valmenex;

import android.app.PendingIntent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class AndroidCompatUtils {
    public static Object getDialogIntent(Bundle bundle) {
        // Returns null when the bundle has no entry under this key or holds a value of another
        // type.
        return bundle.getParcelable("dialog.intent", PendingIntent.class);
    }

    public static PackageManager.PackageInfoFlags defaultPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static void requirePackageInfo(PackageManager packageManager, String packageName, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        // The returned PackageInfo is dropped; the call is kept for its NameNotFoundException,
        // which reaches the caller when the package is not found.
        packageManager.getPackageInfo(packageName, flags);
    }

    public static void setExcludedSurfaces(ShortcutInfo.Builder builder, int excludedRes) {
        builder.setExcludedFromSurfaces(excludedRes);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static PackageManager.PackageInfoFlags signingInfoFlags() {
        return PackageManager.PackageInfoFlags.of(134217728L);
    }
}
