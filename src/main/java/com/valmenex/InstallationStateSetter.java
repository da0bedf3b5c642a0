/*
 * Runnable that passes target and the enabled flag to one of three static methods chosen by kind:
 * FirebaseInstallations.a for 0, FirebaseInstallations.c for 1, and ViewUtils.a for any other
 * value, in which case target must be a View.
 */
package com.valmenex;

import android.view.View;

import com.google.android.material.internal.ViewUtils;
import com.google.firebase.installations.FirebaseInstallations;

public final class InstallationStateSetter implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public InstallationStateSetter(Object obj, int i, boolean z) {
        this.kind = i;
        this.target = obj;
        this.enabled = z;
    }

    @Override
    public final void run() {
        int i = this.kind;
        boolean z = this.enabled;
        Object obj = this.target;
        switch (i) {
            case 0:
                FirebaseInstallations.a((FirebaseInstallations) obj, z);
                return;
            case 1:
                FirebaseInstallations.c((FirebaseInstallations) obj, z);
                return;
            default:
                ViewUtils.a((View) obj, z);
                return;
        }
    }
}
