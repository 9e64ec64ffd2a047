/*
 * Describes one product the user holds: an id, name and SKU, plus an expiry date and a validity
 * message, all taken from JSON as text.
 */
package com.zalmefen.connect.models;

import com.google.gson.annotations.SerializedName;

public class ModelMyProductItem {
    /**
     * The expiry date is kept as the raw JSON string; it is never parsed into a date here.
     */
    @SerializedName("expiry_date")
    private String expiryDate;
    private String id;
    private String name;
    @SerializedName("product_validity_message")
    private String productValidityMessage;
    private String sku;

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProductValidityMessage() {
        return productValidityMessage;
    }

    public String getSku() {
        return sku;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductValidityMessage(String productValidityMessage) {
        this.productValidityMessage = productValidityMessage;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
