/*
 * Tests a Uri, ComponentName or string against one stored expected string, as an androidx
 * Predicate. Modes 1, 2, 4 and 5 are plain equality with expected. Modes 0, 3, 6, 7 and all others
 * cast the argument and pass it, together with expected, to static IntentSanitizer.Builder
 * helpers.
 */
package com.valmenex;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentFilterPredicate implements Predicate {
    public final int mode;
    public final String expected;

    public IntentFilterPredicate(String str, int i) {
        this.mode = i;
        this.expected = str;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                return IntentSanitizer.Builder.g((Uri) obj, this.expected);
            case 1:
                // expected.equals(obj) returns false for null or for a non-String without
                // throwing, but expected itself must not be null.
                return this.expected.equals(obj);
            case 2:
                return this.expected.equals(obj);
            case 3:
                return IntentSanitizer.Builder.n((Uri) obj, this.expected);
            case 4:
                return this.expected.equals(obj);
            case 5:
                return this.expected.equals(obj);
            case 6:
                return IntentSanitizer.Builder.m(this.expected, (ComponentName) obj);
            case 7:
                return IntentSanitizer.Builder.k((Uri) obj, this.expected);
            // Mode 8 and every value outside 0..7 arrive here, so obj must then be a Uri or the
            // cast throws.
            default:
                return IntentSanitizer.Builder.c((Uri) obj, this.expected);
        }
    }
}
