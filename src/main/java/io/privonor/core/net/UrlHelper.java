/*
 * Joins two strings by delegating to CommonUtils.concat.
 */
package io.privonor.core.net;

import com.valmenex.CommonUtils;

public final class UrlHelper {
    public static String joinUrl(String left, String right) {
        return CommonUtils.concat(left, right);
    }
}
