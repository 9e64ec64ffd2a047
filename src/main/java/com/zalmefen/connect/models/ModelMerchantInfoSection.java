/*
 * Groups merchants under a section title, with both fields bound by Gson to the
 * merchant_section_title and merchants keys.
 */
package com.zalmefen.connect.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ModelMerchantInfoSection {

    @SerializedName("merchant_section_title")
    @Expose
    private String merchantSectionTitle;

    @SerializedName("merchants")
    @Expose
    private List<ModelProductMerchant> merchants;

    /**
     * Starting with an empty list means getMerchants is not null when the JSON has no merchants
     * key.
     */
    public ModelMerchantInfoSection() {
        merchants = new ArrayList<>();
    }

    public String getMerchantSectionTitle() {
        return merchantSectionTitle;
    }

    public List<ModelProductMerchant> getMerchants() {
        return merchants;
    }

    public void setMerchantSectionTitle(String merchantSectionTitle) {
        this.merchantSectionTitle = merchantSectionTitle;
    }

    public void setMerchants(List<ModelProductMerchant> merchants) {
        this.merchants = merchants;
    }
}
