/*
 * Tests a value against a stored matcher whose expected type depends on kind: kind 0 checks
 * ComponentName equality, and any other kind checks a Uri against the stored UriMatcher through
 * UriMatcherCompat.
 */
package com.valmenex;

import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

public final class MatchPredicate implements Predicate {
    public final int kind;
    /**
     * Typed as Object so that one class covers both modes; a matcher of the wrong type for the
     * kind only fails, with ClassCastException, when test runs.
     */
    public final Object matcher;

    public MatchPredicate(Object obj, int kind) {
        this.kind = kind;
        this.matcher = obj;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ComponentName) this.matcher).equals((ComponentName) obj);
            default:
                return UriMatcherCompat.a((UriMatcher) this.matcher, (Uri) obj);
        }
    }
}
