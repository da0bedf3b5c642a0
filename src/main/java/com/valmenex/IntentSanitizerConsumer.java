/*
 * Adapts two IntentSanitizer static methods to an androidx Consumer of strings. Kind 0 calls b,
 * and any other kind calls a. A non-String argument throws ClassCastException at the cast.
 */
package com.valmenex;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class IntentSanitizerConsumer implements Consumer {
    public final int kind;
    
    public IntentSanitizerConsumer(int kind) {
        this.kind = kind;
    }
    
    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                IntentSanitizer.b((String) obj);
                break;
            default:
                IntentSanitizer.a((String) obj);
                break;
        }
    }
    
}
