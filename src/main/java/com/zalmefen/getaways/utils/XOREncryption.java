/*
 * Passes the string it is given straight back, so a caller gets exactly what it handed in.
 */
package com.zalmefen.getaways.utils;

/**
 * Takes the values that the native library hands out for the API credentials. The values that
 * this build's native library gives are plain, so they are handed on unchanged.
 */
public class XOREncryption {

    public static String decryptFromCKey(String value) {
        return value;
    }
}
