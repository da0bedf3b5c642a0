/*
 * Holds two Guava transforms chosen by mode: one copies a collection into an immutable multiset,
 * the other returns a string unchanged or wraps it in quotes.
 */
package com.valmenex;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.net.MediaType;

import java.util.Collection;

public final class ValueTransform implements Function {
    public final int mode;

    public ValueTransform(int mode) {
        this.mode = mode;
    }
    @Override
    public Object apply(Object aObject) {
        switch(mode) {
            case 0:
                // Duplicates are kept as counts, so ["a", "a", "b"] gives a with count 2 and b
                // with count 1.
                Collection string = (Collection) aObject;
                return ImmutableMultiset.copyOf(string);
            default:
                String Key = (String) aObject;
                // An empty string is always quoted, giving a pair of double quotes.
                if (MediaType.g.n(Key) && !Key.isEmpty()) {
                    return Key;
                } else {
                    // Quote the value, escaping CR, backslash and double quote
                    StringBuilder stringBuilder = new StringBuilder(Key.length() + 16);
                    stringBuilder.append('"');
                    for (int i = 0; i < Key.length(); ++i) {
                        char ch = Key.charAt(i);
                        // Only these three characters get a backslash, so a"b becomes "a\"b"; line
                        // feeds and other characters are copied as they are.
                        if (ch == '\r' || ch == '\\' || ch == '"') {
                            stringBuilder.append('\\');
                        }
                        stringBuilder.append(ch);
                    }
                    stringBuilder.append('"');
                    return stringBuilder.toString();
                }

        }
    }
}
