/*
 * An abstract class with no members; it holds no state and cannot be instantiated.
 */
package com.valmenex;

public abstract class EmptyMarker {
}
