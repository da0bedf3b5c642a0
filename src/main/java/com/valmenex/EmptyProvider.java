/*
 * Provider that supplies nothing: kind 0 returns null and any other kind returns the immutable
 * empty set from Collections.emptySet().
 */
package com.valmenex;

import com.google.firebase.inject.Provider;

import java.util.Collections;

public final class EmptyProvider implements Provider {
    public final int kind;

    public EmptyProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return null;
            default:
                return Collections.emptySet();
        }
    }
}
