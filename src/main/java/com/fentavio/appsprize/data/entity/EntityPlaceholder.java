/*
 * Declares an empty final class with no fields or methods.
 */
package com.fentavio.appsprize.data.entity;

public final class EntityPlaceholder {
}
