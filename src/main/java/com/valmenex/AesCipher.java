/*
 * Encrypts and decrypts strings with AES in CBC mode without cipher padding. The key and IV are
 * taken as text from the ValmeNex singleton and turned into bytes with the platform default
 * charset. encrypt pads the input with spaces to a multiple of 16 bytes before the cipher runs.
 * decrypt parses a hex string into bytes, decrypts them, then shortens the result by its count of
 * zero bytes. bytesToHex turns cipher output into the two-digit lowercase hex form that decrypt
 * reads back.
 */
package com.valmenex;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {
    // Stays null when the cipher cannot be created
    public Cipher cipher;
    public final SecretKeySpec secretKey;
    public final IvParameterSpec iv;

    public AesCipher() {
        String miv = ValmeNex.getInstance().getMIV();
        String key = ValmeNex.getInstance().getKey();
        // AES needs a 16-byte IV and a key of 16, 24 or 32 bytes, both counted after getBytes.
        // Other lengths make cipher.init fail inside encrypt or decrypt, where the failure is
        // rethrown.
        this.iv = new IvParameterSpec(miv.getBytes());
        this.secretKey = new SecretKeySpec(key.getBytes(), "AES");
        try {
            this.cipher = Cipher.getInstance("AES/CBC/NoPadding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }

    public final byte[] decrypt(String str) throws Exception {
        Cipher cipher = this.cipher;
        if (str == null || str.length() == 0) {
            throw new Exception("Empty string");
        } else {
            try {
                // The cipher is initialised again on every call, which restarts the CBC chain from
                // the same IV, so each string is handled independently of earlier calls.
                cipher.init(Cipher.DECRYPT_MODE, this.secretKey, this.iv);
                byte[] encrypted = null;
                if (str.length() >= 2) {
                    // Each pair of hex digits becomes one byte, so "0aff" gives 0x0a and (byte)
                    // 0xff. An odd trailing digit is ignored, and a one-character input leaves
                    // encrypted null.
                    int length = str.length() / 2;
                    encrypted = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int offset = i * 2;
                        encrypted[i] = (byte) Integer.parseInt(str.substring(offset, offset + 2), 16);
                    }
                }
                byte[] decrypted = cipher.doFinal(encrypted);
                if (decrypted.length > 0) {
                    // Drops as many bytes from the end as there are zero bytes
                    int zeroCount = 0;
                    // Zeros are counted anywhere in the array, not only at the tail: a 16-byte
                    // result with two zero bytes keeps its first 14 bytes.
                    for (int index = decrypted.length - 1; index >= 0; index--) {
                        if (decrypted[index] == 0) {
                            zeroCount++;
                        }
                    }
                    if (zeroCount > 0) {
                        byte[] trimmed = new byte[(decrypted.length - zeroCount)];
                        System.arraycopy(decrypted, 0, trimmed, 0, decrypted.length - zeroCount);
                        return trimmed;
                    }
                }
                return decrypted;
            } catch (Exception e) {
                // Any failure, including a NumberFormatException from a non-hex pair, is rethrown
                // as a new Exception with a [decrypt] prefix and only the message text, without
                // the cause attached.
                throw new Exception("[decrypt] " + e.getMessage());
            }
        }
    }

    public final byte[] encrypt(String str) throws Exception {
        Cipher cipher = this.cipher;
        if (str == null || str.length() == 0) {
            throw new Exception("Empty string");
        } else {
            try {
                cipher.init(Cipher.ENCRYPT_MODE, this.secretKey, this.iv);
                // Pads with spaces up to the next block boundary
                int length = 16 - (str.getBytes().length % 16);
                for (int i = 0; i < length; i++) {
                    str = str + " ";
                }
                return cipher.doFinal(str.getBytes());
            } catch (Exception e) {
                throw new Exception("[encrypt] " + e.getMessage());
            }
        }
    }

    public static String bytesToHex(byte[] bArr) {
        if (bArr == null) {
            return null;
        } else {
            String str = "";
            for (byte b : bArr) {
                // Values below 16 get a leading 0 so each byte always gives exactly two digits,
                // the pairs decrypt expects. Byte 0x05 becomes "05" and byte -1 becomes "ff".
                if ((b & 255) < 16) {
                    StringBuilder builder = new StringBuilder().append(str).append("0");
                    builder.append(Integer.toHexString(b & 255));
                    str = builder.toString();
                } else {
                    StringBuilder builder = new StringBuilder().append(str);
                    builder.append(Integer.toHexString(b & 255));
                    str = builder.toString();
                }
            }
            return str;
        }
    }
}
