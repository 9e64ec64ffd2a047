/*
 * A serializable holder of title, image and color. Title and color have setters so they can change
 * after parsing, while image is read-only; any field added must also be serializable, or writing
 * the parcel throws.
 */
package com.zalmefen.connect.models;

import java.io.Serializable;

/**
 * One additional detail line of an offer; written into parcels with the offer.
 */
public class ModelOfferAdditionalDetailItem implements Serializable {

    private String title;
    private String image;
    private String color;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
