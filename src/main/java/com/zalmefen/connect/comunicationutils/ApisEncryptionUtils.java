/*
 * Keeps one lazily built encryptor for the whole process, so getX() runs and the superclass is set
 * up only once. getInstance is synchronized, so concurrent first calls still build a single
 * object. A failure while building is rethrown unchecked as IllegalStateException; instance then
 * stays null, so the next call tries again.
 */
package com.zalmefen.connect.comunicationutils;

import com.zalmefen.connect.utils.CLibController;

/**
 * Encrypts what the app sends in the "params" field (and the web tokens), with the scheme of the
 * hotel module's ApisEncryptionUtils (AES-256-CBC under the SHA-256 of the secret, a random IV in
 * front, Base64 without line breaks), keyed by the main app's native secret getX(). The API
 * decrypts it with the same secret.
 */
public class ApisEncryptionUtils extends com.zalmefen.getaways.utils.ApisEncryptionUtils {

    private static ApisEncryptionUtils instance;

    private ApisEncryptionUtils() throws Exception {
        super(CLibController.getInstance().getX());
    }

    public static synchronized ApisEncryptionUtils getInstance() {
        if (instance == null) {
            try {
                instance = new ApisEncryptionUtils();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }
}
