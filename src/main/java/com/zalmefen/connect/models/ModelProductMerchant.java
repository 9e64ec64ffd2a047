/*
 * Holds one merchant record read from JSON, with a getter and setter for each field and no other
 * logic. Each field carries @SerializedName with the snake_case key it reads, so the Java name can
 * change freely but the string must match the payload. @Expose only takes effect when the Gson
 * instance is built to skip unannotated fields, and every field here has it.
 */
package com.zalmefen.connect.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelProductMerchant {

    @SerializedName("color_code")
    @Expose
    private String colorCode;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("logo_small_url")
    @Expose
    private String logoSmallUrl;
    @SerializedName("logo_url")
    @Expose
    private String logoUrl;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("total_savings")
    @Expose
    private String totalSavings;

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLogoSmallUrl() {
        return logoSmallUrl;
    }

    public void setLogoSmallUrl(String logoSmallUrl) {
        this.logoSmallUrl = logoSmallUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotalSavings() {
        return totalSavings;
    }

    public void setTotalSavings(String totalSavings) {
        this.totalSavings = totalSavings;
    }

}
