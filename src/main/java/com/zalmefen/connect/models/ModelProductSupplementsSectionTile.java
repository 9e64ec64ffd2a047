/*
 * A read-only Gson holder. Each snake_case JSON key maps through @SerializedName onto a camel-case
 * field, and @Expose keeps every field visible to a Gson that only reads exposed fields. Renaming
 * a Java field is safe; changing an annotation value changes the key that is read.
 */
package com.zalmefen.connect.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One tile of a product's supplements section: its title and description, its picture and logo,
 * and the colour of its card ("RRGGBB", or "AARRGGBB").
 */
public class ModelProductSupplementsSectionTile {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("main_image")
    @Expose
    private String mainImage;
    @SerializedName("thumbnail_image")
    @Expose
    private String thumbnailImage;
    /**
     * Kept as the raw string; turning it into a colour happens where it is used, and a missing key
     * arrives there as null.
     */
    @SerializedName("border_color")
    @Expose
    private String borderColor;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public String getBorderColor() {
        return borderColor;
    }
}
