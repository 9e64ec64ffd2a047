/*
 * getInstance builds a single object on first use. The key is derived once and kept, and every
 * encryptString call reuses it with a new random IV. A receiver decodes the Base64, takes the
 * first 16 bytes as the IV and the rest as cipher text, and decrypts with the same key. A failure
 * to build the instance surfaces as IllegalStateException from getInstance; a failure to encrypt
 * surfaces as null.
 */
package com.zalmefen.getaways.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts what the hotel module posts to the booking page (the cart "__p"): AES-256-CBC with
 * PKCS5 padding under the SHA-256 of the native secret getX(), a random IV in front of the cipher
 * text, all in Base64 without line breaks; the same scheme as the main app's API.
 */
public class ApisEncryptionUtils {

    private static ApisEncryptionUtils instance;
    private final SecretKeySpec key;
    private final SecureRandom random = new SecureRandom();

    /**
     * secretText is the native secret whose SHA-256 is the AES key.
     */
    protected ApisEncryptionUtils(String secretText) throws Exception {
        // SHA-256 always yields 32 bytes, so the key is AES-256 whatever the length of the text,
        // which is read as UTF-8.
        byte[] secret = MessageDigest.getInstance("SHA-256").digest(secretText.getBytes(StandardCharsets.UTF_8));
        key = new SecretKeySpec(secret, "AES");
    }

    /**
     * synchronized makes concurrent first calls build only one instance; if building fails,
     * instance stays null and the next call tries again.
     */
    public static synchronized ApisEncryptionUtils getInstance() {
        if (instance == null) {
            try {
                // Any failure, from the native getter or from the digest, reaches the caller as an
                // unchecked IllegalStateException wrapping it.
                instance = new ApisEncryptionUtils(CLibController.Companion.getInstance().getX());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    /**
     * @return Base64 of IV + cipher text; null for null input or when encryption fails
     */
    public String encryptString(String plainText) {
        if (plainText == null) {
            return null;
        }
        try {
            // 16 bytes is the AES block size that CBC needs for its IV. A new IV on each call
            // makes equal texts give different outputs.
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            // Creates a new Cipher per call, since one Cipher instance is not meant for use from
            // several threads at once.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // The layout is the IV, then the cipher text. A 20-byte text pads to 32 bytes, making
            // 48 bytes in all, which Base64 writes as 64 characters.
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
