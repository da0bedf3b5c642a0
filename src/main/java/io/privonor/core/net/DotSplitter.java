/*
 * Holds a one-element separator list whose only entry is a dot.
 */
package io.privonor.core.net;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DotSplitter {
    public final List<String> separators;

    public DotSplitter() {
        this.separators = CollectionsKt.listOf(".");
    }
}
