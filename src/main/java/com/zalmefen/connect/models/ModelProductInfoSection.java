package com.zalmefen.connect.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a product's info section. name, id and prices have no annotations, so they bind by
 * field name and count as unexposed under an expose-only Gson.
 */
public class ModelProductInfoSection {
    @SerializedName("magento_product_id")
    @Expose
    private String magentoProductId;

    private String name;
    private String id;

    /**
     * The JSON key "sfId" fills the field named sku, and the setter keeps the parameter name sfId;
     * either name alone is misleading.
     */
    @SerializedName("sfId")
    @Expose
    private String sku;

    @SerializedName("offer_summary")
    @Expose
    private String offerSummary;

    @SerializedName("savings_summary")
    @Expose
    private String savingsSummary;

    @SerializedName("product_summary")
    @Expose
    private String productSummary;

    @SerializedName("travel_summary")
    @Expose
    private String travelSummary;

    @SerializedName("category_summary")
    @Expose
    private String categorySummary;

    /**
     * Declared Object because the shape of "prices" varies. Gson turns a JSON object into a map,
     * an array into a list and a number into a Double, so callers must check the type before using
     * it.
     */
    private Object prices;

    /**
     * @return The magentoProductId
     */
    public String getMagentoProductId() {
        return magentoProductId;
    }

    /**
     * @param magentoProductId The magento_product_id
     */
    public void setMagentoProductId(String magentoProductId) {
        this.magentoProductId = magentoProductId;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The sku
     */
    public String getSku() {
        return sku;
    }

    /**
     * @param sfId The sfId
     */
    public void setSku(String sfId) {
        this.sku = sfId;
    }

    /**
     * @return The offerSummary
     */
    public String getOfferSummary() {
        return offerSummary;
    }

    /**
     * @param offerSummary The offer_summary
     */
    public void setOfferSummary(String offerSummary) {
        this.offerSummary = offerSummary;
    }

    /**
     * @return The savingsSummary
     */
    public String getSavingsSummary() {
        return savingsSummary;
    }

    /**
     * @param savingsSummary The savings_summary
     */
    public void setSavingsSummary(String savingsSummary) {
        this.savingsSummary = savingsSummary;
    }

    /**
     * @return The productSummary
     */
    public String getProductSummary() {
        return productSummary;
    }

    /**
     * @param productSummary The product_summary
     */
    public void setProductSummary(String productSummary) {
        this.productSummary = productSummary;
    }

    /**
     * @return The travelSummary
     */
    public String getTravelSummary() {
        return travelSummary;
    }

    /**
     * @param travelSummary The travel_summary
     */
    public void setTravelSummary(String travelSummary) {
        this.travelSummary = travelSummary;
    }

    /**
     * @return The categorySummary
     */
    public String getCategorySummary() {
        return categorySummary;
    }

    /**
     * @param categorySummary The category_summary
     */
    public void setCategorySummary(String categorySummary) {
        this.categorySummary = categorySummary;
    }

    public Object getPrices() {
        return prices;
    }

    public void setPrices(Object prices) {
        this.prices = prices;
    }
}
