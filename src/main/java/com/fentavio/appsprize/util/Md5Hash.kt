/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as a 32-character lowercase hex
 * string.
 */
package com.fentavio.appsprize.util

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Hash {

    @Throws(NoSuchAlgorithmException::class)
    fun md5(id: String): String {
        val digest = MessageDigest.getInstance("MD5")
        digest.update(id.toByteArray())
        val bytes = digest.digest()

        // Signum 1 keeps the number non-negative; toString(16) drops leading zero nibbles, so
        // padStart restores the fixed 32-character width.
        val bi = BigInteger(1, bytes)
        val foundMd5 = bi.toString(16)
        return foundMd5.padStart(32, '0')
    }

}
