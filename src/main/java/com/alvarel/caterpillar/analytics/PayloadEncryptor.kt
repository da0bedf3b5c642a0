/*
 * Encrypts a string payload with AES in GCM mode and hex-encodes the result. The key is derived
 * from the app id, and each call draws a fresh random IV. Callers need both returned strings to
 * decrypt.
 */
package com.alvarel.caterpillar.analytics

import com.google.common.io.BaseEncoding.base16
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal object PayloadEncryptor {
    /**
     * Encrypts [payload] with AES-GCM, keyed by the MD5 digest of [appId].
     * Returns the lowercase hex IV and the lowercase hex ciphertext.
     */
    fun encrypt(
        appId: String,
        payload: String,
    ): Pair<String, String> {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val random = SecureRandom()
        // A new 12-byte IV is drawn on every call, so the same payload encrypts differently each
        // time.
        val iv = ByteArray(12)
        random.nextBytes(iv)
        val spec = IvParameterSpec(iv)
        val md5 = MessageDigest.getInstance("MD5")
        // An MD5 digest is 16 bytes, which gives a 128-bit AES key.
        val key = md5.digest(appId.toByteArray(Charsets.UTF_8))
        val keySpec = SecretKeySpec(key, "AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, spec)
        val encryptedSignal = cipher.doFinal(payload.toByteArray(Charsets.UTF_8))
        // Hex doubles the length. The 12-byte IV becomes 24 characters, and the ciphertext of a
        // 3-byte payload plus its GCM tag becomes correspondingly longer.
        val encryptedSignalString = base16().lowerCase().encode(encryptedSignal, 0, encryptedSignal.size)
        val iv16 = base16().lowerCase().encode(iv, 0, iv.size)
        return Pair(iv16, encryptedSignalString)
    }
}
