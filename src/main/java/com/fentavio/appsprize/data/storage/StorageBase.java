/*
 * Declares an empty, non-final class with no fields or methods.
 */
package com.fentavio.appsprize.data.storage;

public class StorageBase {
}
