/*
 * Maps one day's offer-validity entry from JSON through Gson. Each field is bound to a snake_case
 * key by @SerializedName, so the Java names can differ from the keys. The class is Serializable so
 * an entry can be passed whole, and its accessors only read and write the fields.
 */
package com.zalmefen.connect.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DayValidity implements Serializable {

    /**
     * Both colours are kept as the raw strings from the JSON; nothing in this class parses or
     * checks them.
     */
    @SerializedName("day_background_color")
    private String dayBackgroundColor;
    @SerializedName("day_text_color")
    private String dayTextColor;
    @SerializedName("id")
    private String id;
    /**
     * This is a boxed Boolean, so it stays null when the key is absent from the JSON.
     */
    @SerializedName("is_offer_valid")
    private Boolean isOfferValid;
    @SerializedName("title")
    private String title;

    public String getDayBackgroundColor() {
        return dayBackgroundColor;
    }

    public String getDayTextColor() {
        return dayTextColor;
    }

    public String getId() {
        return id;
    }

    /**
     * May return null; unboxing that result into a primitive boolean throws a
     * NullPointerException.
     */
    public Boolean getOfferValid() {
        return isOfferValid;
    }

    public String getTitle() {
        return title;
    }

    public void setDayBackgroundColor(String dayBackgroundColor) {
        this.dayBackgroundColor = dayBackgroundColor;
    }

    public void setDayTextColor(String dayTextColor) {
        this.dayTextColor = dayTextColor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOfferValid(Boolean offerValid) {
        isOfferValid = offerValid;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
