/*
 * Holds what to show when there are no outlets: an image, a description and the title of a bottom
 * button, which comes from the bottom_button_title key.
 */
package com.zalmefen.connect.models;

import com.google.gson.annotations.SerializedName;

public class ModelNoOutletsMessage {
    private String image;
    private  String description;
    @SerializedName("bottom_button_title")
    private String bottomButtonTitle;

    public String getBottomButtonTitle() {
        return bottomButtonTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public void setBottomButtonTitle(String bottomButtonTitle) {
        this.bottomButtonTitle = bottomButtonTitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
