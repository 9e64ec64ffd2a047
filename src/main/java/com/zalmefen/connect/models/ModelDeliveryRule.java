/*
 * Describes one delivery entry stored as an ORMLite table row, tying a product (id, SKU, titles,
 * image, description) to a category and a location. Each annotated field becomes a column named
 * after the field. The two static helpers give the column names callers use when building queries,
 * so renaming location_id or api_name would also require changing those strings.
 */
package com.zalmefen.connect.models;

import com.j256.ormlite.field.DatabaseField;

public class ModelDeliveryRule {

    @DatabaseField
    private String api_name;

    @DatabaseField
    private String category;

    @DatabaseField
    private int category_id;

    /**
     * Held as a string; no date parsing or validation happens in this class.
     */
    @DatabaseField
    private String date_today;

    @DatabaseField
    private String delivery_desc;

    @DatabaseField
    private String delivery_image;

    @DatabaseField
    private String delivery_product_title;

    @DatabaseField
    private String delivery_title;

    /**
     * id = true makes this the primary key, so the value must be set before saving and is not
     * generated by the database; two rows with the same id refer to the same record.
     */
    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private int location_id;

    @DatabaseField
    private int product_id;

    @DatabaseField
    private String product_sku;

    public String getApi_name() {
        return api_name;
    }

    public String getCategory() {
        return category;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getDate_today() {
        return date_today;
    }

    public String getDelivery_desc() {
        return delivery_desc;
    }

    public String getDelivery_image() {
        return delivery_image;
    }

    public String getDelivery_product_title() {
        return delivery_product_title;
    }

    public String getDelivery_title() {
        return delivery_title;
    }

    public int getId() {
        return id;
    }

    public int getLocation_id() {
        return location_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public String getProduct_sku() {
        return product_sku;
    }

    public void setApi_name(String api_name) {
        this.api_name = api_name;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setDate_today(String date_today) {
        this.date_today = date_today;
    }

    public void setDelivery_desc(String delivery_desc) {
        this.delivery_desc = delivery_desc;
    }

    public void setDelivery_image(String delivery_image) {
        this.delivery_image = delivery_image;
    }

    public void setDelivery_product_title(String delivery_product_title) {
        this.delivery_product_title = delivery_product_title;
    }

    public void setDelivery_title(String delivery_title) {
        this.delivery_title = delivery_title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocation_id(int location_id) {
        this.location_id = location_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setProduct_sku(String product_sku) {
        this.product_sku = product_sku;
    }

    /**
     * Returns the column name for location_id, matching the field name that ORMLite uses by
     * default.
     */
    public static String getLocationColumnName(){
        return "location_id";
    }

    /**
     * Returns the api_name column name used to filter by category API name; it must stay equal to
     * the field name.
     */
    public static String getCategoryAPIName(){
        return "api_name";
    }


}
