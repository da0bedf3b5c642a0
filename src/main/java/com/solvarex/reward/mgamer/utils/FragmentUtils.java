/*
 * An empty utility class with no fields or methods.
 */
package com.solvarex.reward.mgamer.utils;

public class FragmentUtils {
}
