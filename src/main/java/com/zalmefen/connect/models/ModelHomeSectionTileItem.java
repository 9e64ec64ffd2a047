/*
 * Describes one tile inside a home section, adding display text, webview settings, header styling,
 * link targets, messages, a logo and nested savings and product details to the category item it
 * extends. Gson fills fields marked @SerializedName from the snake_case key named there, and the
 * rest from keys equal to the field names, such as deep_link, is_deep_link and logo. Accessors
 * return fields exactly as stored, with no defaults applied beyond the field initializers.
 */
package com.zalmefen.connect.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelHomeSectionTileItem extends ModelCategoryItem{

    /**
     * No annotation, so read from the savings key; null when the tile's JSON has none.
     */
    private ModelSavingsHome savings;

    @SerializedName("foreground_text")
    private String foregroundText;

    @SerializedName("foreground_text_additional")
    private String foregroundTextAdditional;

    @SerializedName("internal_webview_title")
    private String internalWebviewTitle;

    @SerializedName("on_close_webview_message")
    private String onCloseWebviewMsg;

    /**
     * Primitive boolean: an absent key or a JSON null both leave it false, because Gson does not
     * assign null to a primitive field.
     */
    @SerializedName("is_internal_web_back_enabled")
    private boolean isInternalWebBackEnabled;

    @SerializedName("main_top_color")
    private String mainTopColor;

    @SerializedName("main_top_text_color")
    private String mainTopTextColor;

    @SerializedName("main_top_image")
    private String mainTopImage;

    @SerializedName("welcome_title")
    private String welcomeTitle;

    private String identifier;

    /**
     * Read from the deep_link key; its accessors getDeepLink and setDeepLink use camel case even
     * though the field does not.
     */
    private String deep_link;
    @SerializedName("getaways_sdk_deep_link")
    private String getAwaySdkDeepLink;
    /**
     * Starts true when the tile is built through its no-argument constructor, so a tile whose JSON
     * omits is_external_link counts as external; a JSON false or null overrides it.
     */
    private Boolean is_external_link = true;
    /**
     * Boxed with no initializer, so getIsDeepLink returns null when is_deep_link is absent;
     * unboxing that null throws NullPointerException.
     */
    private Boolean is_deep_link;
    /**
     * message holds a single string and messages a list from the messages key; they are
     * independent fields and neither is filled from the other.
     */
    private String message;
    private List<String> messages;
    private String logo;
    /**
     * Nested product details from the product_info key; null when absent.
     */
    @SerializedName("product_info")
    private ModelHomeProductInfo productInfo;

    public String getDeepLink() {
        return deep_link;
    }

    public String getForegroundText() {
        return foregroundText;
    }

    public String getForegroundTextAdditional() {
        return foregroundTextAdditional;
    }

    public String getGetAwaySdkDeepLink() {
        return getAwaySdkDeepLink;
    }

    public String getIdentifier() {
        return identifier;
    }

    public Boolean getIsDeepLink() {
        return is_deep_link;
    }

    public Boolean getIs_external_link() {
        return is_external_link;
    }

    public String getInternalWebviewTitle() {
        return internalWebviewTitle;
    }

    public String getOnCloseWebviewMsg() {
        return onCloseWebviewMsg;
    }

    public boolean isInternalWebBackEnabled() {
        return isInternalWebBackEnabled;
    }

    public String getMainTopColor() {
        return mainTopColor;
    }

    public String getMainTopTextColor() {
        return mainTopTextColor;
    }

    public String getMainTopImage() {
        return mainTopImage;
    }

    public String getWelcomeTitle(){
        return welcomeTitle;
    }

    public String getLogo() {
        return logo;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getMessages() {
        return messages;
    }

    public ModelHomeProductInfo getProductInfo() {
        return productInfo;
    }

    public ModelSavingsHome getSavings() {
        return savings;
    }

    public void setDeepLink(String deep_link) {
        this.deep_link = deep_link;
    }

    public void setForegroundText(String foregroundText) {
        this.foregroundText = foregroundText;
    }

    public void setForegroundTextAdditional(String foregroundTextAdditional) {
        this.foregroundTextAdditional = foregroundTextAdditional;
    }

    public void setGetAwaySdkDeepLink(String getAwaySdkDeepLink) {
        this.getAwaySdkDeepLink = getAwaySdkDeepLink;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setIsDeepLink(Boolean is_deep_link) {
        this.is_deep_link = is_deep_link;
    }

    public void setIs_external_link(Boolean is_external_link) {
        this.is_external_link = is_external_link;
    }

    public void setInternalWebviewTitle(String internalWebviewTitle) {
        this.internalWebviewTitle = internalWebviewTitle;
    }

    public void setOnCloseWebviewMsg(String onCloseWebviewMsg) {
        this.onCloseWebviewMsg = onCloseWebviewMsg;
    }

    /**
     * The parameter name differs from the field, so no this qualifier is needed; renaming the
     * parameter to isInternalWebBackEnabled would make the assignment write the parameter to
     * itself.
     */
    public void setInternalWebBackEnabled(boolean internalWebBackEnabled) {
        isInternalWebBackEnabled = internalWebBackEnabled;
    }

    public void setMainTopColor(String mainTopColor) {
        this.mainTopColor = mainTopColor;
    }

    public void setMainTopTextColor(String mainTopTextColor) {
        this.mainTopTextColor = mainTopTextColor;
    }

    public void setMainTopImage(String mainTopImage) {
        this.mainTopImage = mainTopImage;
    }

    public void setWelcomeTitle(String welcomeTitle) {
        this.welcomeTitle = welcomeTitle;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }

    public void setProductInfo(ModelHomeProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    public void setSavings(ModelSavingsHome savings) {
        this.savings = savings;
    }

}
