/*
 * Two member kinds, each holding a lowercase name that toString returns and a numeric code kept
 * both as a string and as the matching int.
 */
package com.zalmefen.connect.common;

public enum MemberType {
    MEMBER("member", "2", 2),
    ON_BOARDING("on_boarding", "3", 3);

    private String stringName;

    private String stringValue;

    private int intValue;

    private MemberType(String toString, String stringValue, int intValue) {
        stringName = toString;
        this.stringValue = stringValue;
        this.intValue = intValue;

    }

    public int getIntValue() {
        return intValue;
    }

    public String getStringName() {
        return stringName;
    }

    /**
     * Gives the lowercase name, such as "on_boarding", not the constant's name.
     */
    @Override
    public String toString() {
        return stringName;
    }

    public String getStringValue() {
        return stringValue;
    }
}
