/*
 * Fetches a report encryption key once through a settable key source, caches it with its version,
 * and encrypts byte arrays with a key the caller passes in. setKeySource must run before the first
 * getVersionAndKey call. After a successful fetch the cached pair is returned for the life of the
 * object and the source is not asked again. encrypt never fetches, so it works only with params
 * the caller already holds.
 */
package com.soltefen.mobile.service.configuration;

import android.util.Base64;
import android.util.Pair;

import com.soltefen.mobile.dal.EncryptionParams;
import com.soltefen.mobile.exceptions.ServiceException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.service.EventSender;

import org.json.JSONObject;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Collections;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

/**
 * Holds the report encryption key. The key comes from the key endpoint as
 * {"version": "...", "key": "<base64 AES key>"} and is fetched once, on first use. Data is
 * encrypted with AES/CBC/PKCS5Padding; the output is the 16-byte IV followed by the cipher text.
 */
public class ConfigurationStore {

    public static final Logger LOG = LogFactory.getLogger(ConfigurationStore.class);
    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    public static final int IV_LENGTH = 16;
    /**
     * One generator, shared by all instances and threads, supplies every IV.
     */
    public static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Volatile so that a source set on one thread is seen by getVersionAndKey on another; it is
     * read once into a local before use.
     */
    public volatile EventSender keySource;
    /**
     * Null until the first successful fetch, then kept.
     */
    public Pair<String, EncryptionParams> versionAndKey;

    public void setKeySource(EventSender keySource) {
        this.keySource = keySource;
    }

    /**
     * A failed fetch throws and leaves the cache null, so the next call tries again. Being
     * synchronized, concurrent first calls make a single request.
     */
    public synchronized Pair<String, EncryptionParams> getVersionAndKey() {
        if (versionAndKey == null) {
            EventSender sender = keySource;
            if (sender == null) {
                throw new ServiceException("No key source");
            }
            try {
                JSONObject json = new JSONObject(sender.fetchWithParams(Collections.singletonMap("pv", "2")));
                byte[] key = Base64.decode(json.getString("key"), Base64.NO_WRAP);
                versionAndKey = new Pair<>(json.getString("version"), new EncryptionParams(key));
            } catch (Exception e) {
                LOG.log('e', "Failed fetching encryption key", e);
                throw new ServiceException(e);
            }
        }
        return versionAndKey;
    }

    public byte[] encrypt(byte[] data, EncryptionParams params) throws IOException {
        try {
            byte[] iv = new byte[IV_LENGTH];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, params.key, new IvParameterSpec(iv));
            // PKCS5 padding always adds 1 to 16 bytes: 20 bytes of data give 32 bytes of cipher
            // text and 48 bytes of output, and 16 bytes of data give 32 and 48 as well.
            byte[] encrypted = cipher.doFinal(data);
            byte[] out = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return out;
        } catch (GeneralSecurityException e) {
            throw new IOException("Encryption failed", e);
        }
    }
}
