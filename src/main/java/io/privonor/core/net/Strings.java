/*
 * Delegates creating a StringBuilder with initial text to CommonUtils.newBuilder.
 */
package io.privonor.core.net;

import com.valmenex.CommonUtils;

public final class Strings {
    public static StringBuilder newBuilder(String str) {
        return CommonUtils.newBuilder(str);
    }
}
