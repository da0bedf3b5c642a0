/*
 * Declares an empty public class with no fields or methods.
 */
package com.solvarex.reward.mgamer.async;

public class P_Pro_SavePackageInstallDataAsync {
}
