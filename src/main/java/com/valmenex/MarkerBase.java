/*
 * Declares no members, so it serves only as a type.
 */
package com.valmenex;

public abstract class MarkerBase {
}
