/*
 * Maps the codes "1" and "2" to SHA1 and SHA256 and back; any other code, including null, falls
 * back to SHA1.
 */
package com.zalmefen.getaways.customviews.lib.enums;

/**
 * representation of a cryptographic algorithms
 */
public enum Algorithm {

    SHA1("1"),
    SHA256("2");

    private String mValue;

    Algorithm(String value) {
        mValue = value;
    }

    public static Algorithm getFromText(String value) {
        for (Algorithm algo : values()) {
            if (algo.mValue.equals(value)) {
                return algo;
            }
        }
        return SHA1;
    }

    public String getValue() {
        return mValue;
    }
}
