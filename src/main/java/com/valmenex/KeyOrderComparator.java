/*
 * Orders objects by applying a wrapped comparator to a derived key: type 0 compares the next
 * elements of two PeekingIterators, and any other type compares the keys of two Map.Entry objects.
 */
package com.valmenex;

import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.PeekingIterator;

import java.util.Comparator;
import java.util.Map;
import java.util.Objects;

public final class KeyOrderComparator implements Comparator {
    public final int type;
    public final Comparator comparator;

    @Override
    public final int compare(Object obj, Object other) {
        int type = this.type;
        Comparator comparator = this.comparator;
        switch (type) {
            case 0:
                PeekingIterator peekingIterator = (PeekingIterator) obj;
                PeekingIterator peekingIterator2 = (PeekingIterator) other;
                // peek does not advance either iterator, so comparing them leaves their positions
                // unchanged.
                return comparator.compare(peekingIterator.peek(), peekingIterator2.peek());
            default:
                Map.Entry entry = (Map.Entry) obj;
                Map.Entry entry2 = (Map.Entry) other;
                int unused = ImmutableSortedMap.a;
                // Null entries fail here with NullPointerException before their keys are compared.
                Objects.requireNonNull(entry);
                Objects.requireNonNull(entry2);
                return comparator.compare(entry.getKey(), entry2.getKey());
        }
    }

    public KeyOrderComparator(Comparator comparator, int type) {
        this.type = type;
        this.comparator = comparator;
    }
}
