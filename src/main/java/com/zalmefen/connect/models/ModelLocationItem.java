/*
 * Describes one location stored as a row by ORMLite: each @DatabaseField field becomes a column
 * named after the field, and id is the primary key. getLocationIDColumnName returns that key
 * column's name as a string. The other members are plain accessors over name, currency, images,
 * coordinates, language and switches.
 */
package com.zalmefen.connect.models;

import com.j256.ormlite.field.DatabaseField;

public class ModelLocationItem {

    /**
     * id = true makes this the primary key, so ids must be unique within the table and lookups by
     * id go through this column.
     */
    @DatabaseField(id = true)
    private String id;

    @DatabaseField
    private String name;

    @DatabaseField
    private String currency;

    @DatabaseField
    private String background;

    @DatabaseField
    private String flag;

    /**
     * Primitive fields such as active, lat and lng default to false and 0.0 when never set, and
     * those defaults are what gets stored in the row.
     */
    @DatabaseField
    private boolean active;

    @DatabaseField
    private double lat;

    @DatabaseField
    private double lng;

    @DatabaseField
    private String language;

    @DatabaseField
    private String savings_image_url;

    @DatabaseField
    private String savings_small_image_url;

    /**
     * Stored as an int, not a boolean, so callers test it as a number.
     */
    @DatabaseField
    private int is_careem_enabled;

    @DatabaseField
    private boolean reload_background;

    @DatabaseField
    private boolean is_show_category;

    public boolean isReload_background() {
        return reload_background;
    }

    public String getBackground() {
        return background;
    }

    public String getCurrency() {
        return currency;
    }

    public String getFlag() {
        return flag;
    }

    public String getId() {
        return id;
    }

    public int getIs_careem_enabled() {
        return is_careem_enabled;
    }


    public String getLanguage() {
        return language;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the literal "id", which matches the column only because the id field has no
     * columnName; renaming that field or giving it a columnName requires changing this string too.
     */
    public static String getLocationIDColumnName() {
        return "id";
    }

    public String getSavings_image_url() {
        return savings_image_url;
    }

    public String getSavings_small_image_url() {
        return savings_small_image_url;
    }

    public boolean is_show_category() {
        return is_show_category;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_careem_enabled(int is_careem_enabled) {
        this.is_careem_enabled = is_careem_enabled;
    }

    public void setIs_show_category(boolean is_show_category) {
        this.is_show_category = is_show_category;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReload_background(boolean reload_background) {
        this.reload_background = reload_background;
    }

    public void setSavings_image_url(String savings_image_url) {
        this.savings_image_url = savings_image_url;
    }

    public void setSavings_small_image_url(String savings_small_image_url) {
        this.savings_small_image_url = savings_small_image_url;
    }
}
