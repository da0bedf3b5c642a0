package com.solvarex.reward.mgamer.async.models;

import java.io.Serializable;

/**
 * Envelope of the encrypted reply. encrypt holds the ciphertext that the callbacks decrypt and
 * parse.
 */
public class P_ApisResponse implements Serializable {
    private String encrypt;

    public String getEncrypt() {
        return encrypt;
    }
}
