/*
 * Routes each value given to this androidx Consumer into one of two static FragmentActivity
 * handlers, chosen by the kind fixed at construction, and passes the stored activity along.
 */
package com.valmenex;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

public final class ActivityEventConsumer implements Consumer {
    public final int kind;
    public final FragmentActivity activity;

    public ActivityEventConsumer(FragmentActivity fragmentActivity, int kind) {
        this.kind = kind;
        this.activity = fragmentActivity;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        // Only kind 0 casts the value to Configuration; every other kind casts it to Intent, so a
        // mismatched value throws ClassCastException.
        switch (this.kind) {
            case 0:
                FragmentActivity.C(this.activity, (Configuration) obj);
                return;
            default:
                FragmentActivity.B(this.activity, (Intent) obj);
                return;
        }
    }
}
