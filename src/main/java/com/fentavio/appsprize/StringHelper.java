/*
 * Hands out StringBuilders through CommonUtils.newBuilder, as IntervalTimestamp's toString uses
 * it.
 */
package com.fentavio.appsprize;

import com.valmenex.CommonUtils;

public final class StringHelper {

    public static StringBuilder newBuilder(String s) {
        return CommonUtils.newBuilder(s);
    }
}
