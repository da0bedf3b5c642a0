package com.valmenex.models;

/** Envelope of every SDK response: the hex AES ciphertext of a ResponseModel. */
public class ApiResponse {
    /**
     * Gson fills this from the JSON key "encrypt"; it stays null when the key is absent.
     */
    private String encrypt;

    public String getEncrypt() {
        return encrypt;
    }
}
