/*
 * Acts as a Firebase ComponentFactory that builds an object from the stored source and the
 * container by calling one of three static Component methods selected by type.
 */
package com.valmenex;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentCreator implements ComponentFactory {
    public final int type;
    public final Object source;

    public ComponentCreator(Object obj, int type) {
        this.type = type;
        this.source = obj;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        int type = this.type;
        Object source = this.source;
        // Type 0 calls c and type 1 calls a; every other value, negatives included, falls through
        // to b.
        switch (type) {
            case 0:
                return Component.c(source, componentContainer);
            case 1:
                return Component.a(source, componentContainer);
            default:
                return Component.b(source, componentContainer);
        }
    }
}
