/*
 * Describes one category as it arrives in JSON: a numeric id, display and API names, a colour, and
 * several image URLs. Each is read from the snake_case key in its @SerializedName. Apart from
 * image, the fields have getters only, so their values come from deserialization and cannot be
 * changed through this class.
 */
package com.zalmefen.connect.models;

import com.google.gson.annotations.SerializedName;

public class ModelCategoryItem {

    @SerializedName("category_id")
    private int categoryId;

    @SerializedName("display_name")
    private String displayName;

    @SerializedName("api_name")
    private String apiName;

    @SerializedName("analytics_category_name")
    private String analyticsCategoryName;

    @SerializedName("category_color")
    private String categoryColor;

    @SerializedName("banner_image")
    private String bannerImage;

    @SerializedName("map_pin_url")
    private String mapPinUrl;

    @SerializedName("map_pin_invalid_url")
    private String mapPinInvalidUrl;

    @SerializedName("featured_merchant_icon_url")
    private String featuredMerchantIconUrl;

    /**
     * Boxed Integer, so an absent "tile_id" stays null, while categoryId reads as 0 when missing.
     * Unboxing getTileId() into an int throws when the value is null.
     */
    @SerializedName("tile_id")
    private Integer tileId;

    private String image;

    public String getAnalyticsCategoryName() {
        return analyticsCategoryName;
    }

    public String getApiName() {
        return apiName;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public String getCategoryColor() {
        return categoryColor;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFeaturedMerchantIconUrl() {
        return featuredMerchantIconUrl;
    }

    public String getImage() {
        return image;
    }

    public String getMapPinInvalidUrl() {
        return mapPinInvalidUrl;
    }

    public String getMapPinUrl() {
        return mapPinUrl;
    }

    public Integer getTileId() {
        return tileId;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
