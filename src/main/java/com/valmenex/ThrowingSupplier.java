/*
 * Guava Supplier whose get always throws an IllegalStateException with no message, so it never
 * yields a value.
 */
package com.valmenex;

import com.google.common.base.Supplier;

public final class ThrowingSupplier implements Supplier<Object> {
    @Override
    public final Object get() {
        throw new IllegalStateException();
    }
}
