/*
 * Declares an empty final class with no fields or methods.
 */
package com.fentavio.appsprize.data.managers;

public final class AppManager {
}
