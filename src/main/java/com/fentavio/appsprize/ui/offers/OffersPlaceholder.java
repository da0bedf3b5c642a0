/*
 * Declares an empty final class with no fields or methods.
 */
package com.fentavio.appsprize.ui.offers;

public final class OffersPlaceholder {
}
