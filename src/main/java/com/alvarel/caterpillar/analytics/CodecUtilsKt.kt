/*
 * Helpers for Base64 text, Bundle-to-map copies and MD5 hex digests.
 */
package com.alvarel.caterpillar.analytics

import android.os.Bundle
import android.util.Base64
import java.math.BigInteger
import java.security.MessageDigest

fun String.base64Encode(): String = Base64
    .encode(this.toByteArray(), Base64.NO_WRAP)
    .toString(Charsets.UTF_8)

fun Bundle.toMap(): Map<String, Any> {
    val map: MutableMap<String, Any> = mutableMapOf()
    this.keySet().forEach {
        // Null values are skipped, so their keys are absent from the map.
        this[it]?.let { value -> map[it] = value }
    }
    return map
}

fun String.md5Hex(): String {
    val md = MessageDigest.getInstance("MD5")
    val digest = md.digest(this.toByteArray())
    val bigInt = BigInteger(1, digest)
    // BigInteger drops leading zero digits, so the result can be under 32 characters.
    return bigInt.toString(16).take(32)
}
