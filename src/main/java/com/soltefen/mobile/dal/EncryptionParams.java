package com.soltefen.mobile.dal;

import javax.crypto.spec.SecretKeySpec;

/**
 * The AES key handed out by the key endpoint.
 */
public class EncryptionParams {
    public final SecretKeySpec key;

    public EncryptionParams(byte[] key) {
        this.key = new SecretKeySpec(key, "AES");
    }
}
