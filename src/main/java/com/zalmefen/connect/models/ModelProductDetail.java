/*
 * Groups the three sections of one product's detail from JSON: product info, merchant info and
 * supplements. Each section is mapped to its snake_case key by @SerializedName. This is a plain
 * holder with no parcel support, unlike ModelPlayer.
 */
package com.zalmefen.connect.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelProductDetail {
    /**
     * Any section absent from the JSON stays null, so callers check each getter's result before
     * reaching into it.
     */
    @SerializedName("product_info_section")
    @Expose
    private ModelProductInfoSection productInfoSection;

    @SerializedName("merchant_info_section")
    @Expose
    private ModelMerchantInfoSection merchantInfoSection;

    @SerializedName("product_supplements")
    @Expose
    private ModelProductSupplements productSupplements;

    /**
     * @return The productInfoSection
     */
    public ModelProductInfoSection getProductInfoSection() {
        return productInfoSection;
    }

    /**
     * @param productInfoSection The product_info_section
     */
    public void setProductInfoSection(ModelProductInfoSection productInfoSection) {
        this.productInfoSection = productInfoSection;
    }

    /**
     * @return The merchantInfoSection
     */
    public ModelMerchantInfoSection getMerchantInfoSection() {
        return merchantInfoSection;
    }

    /**
     * @param merchantInfoSection The merchant_info_section
     */
    public void setMerchantInfoSection(ModelMerchantInfoSection merchantInfoSection) {
        this.merchantInfoSection = merchantInfoSection;
    }

    /**
     * @return The productSupplements
     */
    public ModelProductSupplements getProductSupplements() {
        return productSupplements;
    }

    /**
     * @param productSupplements The product_supplements
     */
    public void setProductSupplements(ModelProductSupplements productSupplements) {
        this.productSupplements = productSupplements;
    }
}
