/*
 * Declares an empty final class with no fields or methods.
 */
package com.fentavio.appsprize.ui.active;

public final class ActiveAppsAdapter {
}
