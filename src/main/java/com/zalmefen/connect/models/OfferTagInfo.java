/*
 * Describes an offer tag's title and its two colours, and callers can only read them. The Gson
 * @SerializedName annotations bind the snake_case JSON keys to camelCase fields, and because there
 * are no setters the values arrive through deserialization.
 */
package com.zalmefen.connect.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfferTagInfo implements Serializable {

    @SerializedName("tag_bg_color")
    private String tagBgColor;

    @SerializedName("tag_title")
    private String tagTitle;

    @SerializedName("tag_title_color")
    private String tagTitleColor;

    public String getTagBgColor() {
        return tagBgColor;
    }

    public String getTagTitle() {
        return tagTitle;
    }

    public String getTagTitleColor() {
        return tagTitleColor;
    }
}
