/*
 * Declares an empty final class with no fields or methods.
 */
package com.fentavio.appsprize.util;

public final class ViewUtils2 {
}
