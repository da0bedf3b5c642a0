/*
 * Delegates to CommonUtils.appendTwoStrings with the builder, key and value, and returns its
 * result.
 */
package io.privonor.core.net;

import com.valmenex.CommonUtils;

public final class UrlBuilder {
    public static String appendParam(StringBuilder sb, String key, String value) {
        return CommonUtils.appendTwoStrings(sb, key, value);
    }
}
