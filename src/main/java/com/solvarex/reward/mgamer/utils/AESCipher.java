package com.solvarex.reward.mgamer.utils;

import android.util.Base64;

import com.solvarex.reward.mgamer.ApplicationController;
import com.solvarex.reward.mgamer.R;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC of the API payloads; key and IV come from the app settings (values/app_settings.xml).
 * encrypt gives the cipher bytes as an ISO-8859-1 string, decrypt takes them as hex.
 */
public class AESCipher {
    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    public AESCipher() {
        // getBytes() uses the platform charset, which is UTF-8 on Android. The key must encode to
        // 16, 24 or 32 bytes, or init fails.
        key = new SecretKeySpec(ApplicationController.instance.getString(R.string.api_aes_key).getBytes(), "AES");
        // The IV must be exactly 16 bytes, the AES block size.
        iv = new IvParameterSpec(ApplicationController.instance.getString(R.string.api_aes_iv).getBytes());
    }

    public String encrypt(String text) throws Exception {
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        // A block is always added: 5 bytes become 16, and 16 bytes become 32.
        byte[] padded = Arrays.copyOf(plain, (plain.length / 16 + 1) * 16);
        // The filler is spaces, and decrypt does not strip them, so a decrypted payload keeps any
        // trailing filler.
        Arrays.fill(padded, plain.length, padded.length, (byte) ' ');
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        // ISO-8859-1 maps each byte to one char, so toHex and toBase64 get back the exact cipher
        // bytes.
        return new String(cipher.doFinal(padded), StandardCharsets.ISO_8859_1);
    }

    public byte[] decrypt(String hex) throws Exception {
        // Two hex digits make one byte, and an odd last digit is dropped. NoPadding needs a
        // multiple of 16 bytes, that is 32 hex digits.
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++)
            data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        return cipher.doFinal(data);
    }

    public static String toHex(String data) {
        StringBuilder hex = new StringBuilder();
        for (byte b : data.getBytes(StandardCharsets.ISO_8859_1))
            hex.append(String.format("%02x", b));
        return hex.toString();
    }

    public static String toBase64(String data) {
        return Base64.encodeToString(data.getBytes(StandardCharsets.ISO_8859_1), Base64.NO_WRAP);
    }
}
