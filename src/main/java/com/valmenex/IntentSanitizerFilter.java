/*
 * Provides Predicate checks chosen by an integer kind and keeps no other state. Each case casts
 * the tested object to the type its helper takes (String, Uri, ComponentName, ClipData, or no cast
 * at all). It then returns the answer of a static IntentSanitizer.Builder helper, or of
 * Predicate's static helper in the default case.
 */
package com.valmenex;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentSanitizerFilter implements Predicate {
    public final int kind;

    public IntentSanitizerFilter(int i) {
        this.kind = i;
    }

    @Override
    public final boolean test(Object obj) {
        // Kinds 0 and 1 pass the object uncast, so they accept any type; the other kinds throw
        // ClassCastException when given the wrong type.
        switch (this.kind) {
            case 0:
                return IntentSanitizer.Builder.f(obj);
            case 1:
                return IntentSanitizer.Builder.l(obj);
            case 2:
                return IntentSanitizer.Builder.e((String) obj);
            case 3:
                return IntentSanitizer.Builder.i((Uri) obj);
            case 4:
                return IntentSanitizer.Builder.a((String) obj);
            case 5:
                return IntentSanitizer.Builder.j((String) obj);
            case 6:
                return IntentSanitizer.Builder.h((String) obj);
            case 7:
                return IntentSanitizer.Builder.o((ComponentName) obj);
            case 8:
                return IntentSanitizer.Builder.b((Uri) obj);
            case 9:
                return IntentSanitizer.Builder.q((ClipData) obj);
            case 10:
                return IntentSanitizer.Builder.d((ComponentName) obj);
            // Kinds 11 and above, and negative kinds, use Predicate's static helper instead of a
            // Builder one.
            default:
                return Predicate.d(obj);
        }
    }
}
