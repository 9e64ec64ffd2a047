/*
 * Gson fills four string fields from the keys badge_id, name, desc and image_url, and each getter
 * returns null when its key is missing. Because badge_id is a String, a numeric id in the JSON is
 * read as its text, so 7 becomes "7". toString prints all four fields.
 */
package com.calvitor.models.getbadgesinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a badge the user has earned; the same keys as Lockedbadge, without the smiles
 * count.
 */
public class Unlockedbadge {

    @SerializedName("badge_id")
    @Expose
    private String badgeId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("desc")
    @Expose
    private String desc;

    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    public String getBadgeId() {
        return badgeId;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String toString() {
        return "Unlockedbadge{badgeId='" + badgeId + "', name='" + name + "', desc='" + desc + "', imageUrl='" + imageUrl + "'}";
    }
}
