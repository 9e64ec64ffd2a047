/*
 * Carries one merchant entry as plain strings, with a getter and setter for each field and no
 * logic. No field has @SerializedName, so a reflective mapper such as Gson matches JSON keys to
 * these snake_case field names exactly. Renaming a field stops it from being filled, while the
 * accessor names can change without effect.
 */
package com.zalmefen.connect.models;

public class ModelProductMerchantItem {
    private String category;
    private String cuisine;
    private String description;
    private String digital_section;
    /**
     * id is text here, not a number, so comparing it with the Integer id of ModelProductMerchant
     * needs an explicit conversion.
     */
    private String id;
    /**
     * The three is_ fields are strings, not booleans, so each caller decides which text counts as
     * true, and an unset field stays null.
     */
    private String is_cheers;
    private String is_delivery;
    private String is_more_sa;
    private String logo_small_url;
    private String logo_url;
    private String name;
    private String photo_small_url;
    private String photo_url;

    public String getCategory() {
        return category;
    }

    public String getCuisine() {
        return cuisine;
    }

    public String getDescription() {
        return description;
    }

    public String getDigital_section() {
        return digital_section;
    }

    public String getId() {
        return id;
    }

    public String getIs_cheers() {
        return is_cheers;
    }

    public String getIs_delivery() {
        return is_delivery;
    }

    public String getIs_more_sa() {
        return is_more_sa;
    }

    public String getLogo_small_url() {
        return logo_small_url;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getName() {
        return name;
    }

    public String getPhoto_small_url() {
        return photo_small_url;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCuisine(String cuisine) {
        this.cuisine = cuisine;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDigital_section(String digital_section) {
        this.digital_section = digital_section;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_cheers(String is_cheers) {
        this.is_cheers = is_cheers;
    }

    public void setIs_delivery(String is_delivery) {
        this.is_delivery = is_delivery;
    }

    public void setIs_more_sa(String is_more_sa) {
        this.is_more_sa = is_more_sa;
    }

    public void setLogo_small_url(String logo_small_url) {
        this.logo_small_url = logo_small_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto_small_url(String photo_small_url) {
        this.photo_small_url = photo_small_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }
}
