/*
 * A read-only holder. The price is kept as the string received, so any arithmetic on it needs the
 * caller to parse it first.
 */
package com.zalmefen.connect.models;

import com.google.gson.annotations.SerializedName;

/**
 * The product a home tile offers: its price in its currency, and a line under the tile's title.
 */
public class ModelHomeProductInfo {

    private String currency;
    private String price;
    /**
     * Maps the JSON key sub_title onto the camel-case field, so renaming the Java field does not
     * break parsing.
     */
    @SerializedName("sub_title")
    private String subTitle;

    public String getCurrency() {
        return currency;
    }

    public String getPrice() {
        return price;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
