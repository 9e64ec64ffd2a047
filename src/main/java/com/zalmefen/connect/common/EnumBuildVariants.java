/*
 * Enum of build-variant identifiers whose single constant pairs the text production with the
 * number 1; toString returns the text, which serves as the Getaways flavor setting.
 */
package com.zalmefen.connect.common;

public enum EnumBuildVariants {
    GETAWAYS_BUILD_TYPE("production",1);

    private String identifer;
    private int intIdentifier;

    EnumBuildVariants(String identifer,int intIdentifier) {
        this.identifer = identifer;
        this.intIdentifier=intIdentifier;
    }
    public String getIdentifer() {
        return identifer;
    }

    public int getIntIdentifier() {
        return intIdentifier;
    }

    @Override
    public String toString(){
        return identifer;
    }
}
