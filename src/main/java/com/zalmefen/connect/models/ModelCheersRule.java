/*
 * Serves both as a Gson target for one cheers rule and as an ORMLite table row, since every field
 * carries @DatabaseField. For most fields the JSON key is the field name itself, while three
 * camelCase fields take snake_case keys through @SerializedName. ORMLite, given no columnName,
 * names each column after the Java field, so those three columns are spelled in camelCase. The two
 * static helpers return column names for callers that build queries.
 */
package com.zalmefen.connect.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

public class ModelCheersRule {

    /**
     * Returns the column name for the api_name field below. If that field is renamed, this string
     * must change with it, or queries that use it will name a column that does not exist.
     */
    public static String getCategoryAPIName(){
        return "api_name";
    }

    /**
     * Plays the same role for the location_id column, for queries that filter rules by location.
     */
    public static String getLocationColumnName(){
        return "location_id";

    }
    /**
     * id = true makes this the table's primary key, so two rules with the same id map to a single
     * row. ORMLite builds instances through the implicit no-argument constructor, which must
     * remain available.
     */
    @DatabaseField(id = true)
    private int id;

    @SerializedName("drinking_age_confirmation_message")
    @DatabaseField
    private String drinkingAgeConfirmationMessage;

    @DatabaseField
    private String message_for_legal_terms;

    @DatabaseField
    private String product_sku;

    /**
     * Held as a float, so an integer limit such as 18 reads back as 18.0, and a missing key gives
     * 0.0.
     */
    @DatabaseField
    private float age_limit;

    @DatabaseField
    private String redemption_confirm_message;
    @DatabaseField
    private String consent_confirmation_message;

    @DatabaseField
    private int product_id;

    @DatabaseField
    private String redemption_message;

    @SerializedName("not_interested_in_cheers_offers_message")
    @DatabaseField
    private String notInterestedInCheersOffersMessage;

    /**
     * Stored as an int that defaults to 0 when the reply omits it; getLocationColumnName() refers
     * to this column.
     */
    @DatabaseField
    private int location_id;

    @DatabaseField
    private String cheers_logo_url;

    @DatabaseField
    private String product_information;

    @DatabaseField
    private String age_restriction_message;

    @DatabaseField
    private String api_name;

    @DatabaseField
    private String category;
    /**
     * category_id and the text category are stored as separate columns, and nothing in this class
     * keeps them consistent.
     */
    @DatabaseField
    private int category_id;
    @SerializedName("error_message_to_select_an_option")
    @DatabaseField
    private String errorMessageToSelectAnOption;


    /**
     * Kept as text, so a date is stored exactly as given, and any comparison on this column is a
     * string comparison.
     */
    @DatabaseField
    private String date_today;

    public float getAge_limit() {
        return age_limit;
    }

    public String getAge_restriction_message() {
        return age_restriction_message;
    }

    public String getApi_name() {
        return api_name;
    }

    public String getCategory() {
        return category;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getCheers_logo_url() {
        return cheers_logo_url;
    }

    public String getConsent_confirmation_message() {
        return consent_confirmation_message;
    }

    public String getDate_today() {
        return date_today;
    }

    public String getDrinkingAgeConfirmationMessage() {
        return drinkingAgeConfirmationMessage;
    }

    public String getErrorMessageToSelectAnOption() {
        return errorMessageToSelectAnOption;
    }

    public int getId() {
        return id;
    }

    public int getLocation_id() {
        return location_id;
    }

    public String getMessage_for_legal_terms() {
        return message_for_legal_terms;
    }

    public String getNotInterestedInCheersOffersMessage() {
        return notInterestedInCheersOffersMessage;
    }

    public int getProduct_id() {
        return product_id;
    }

    public String getProduct_information() {
        return product_information;
    }

    public String getProduct_sku() {
        return product_sku;
    }

    public String getRedemption_confirm_message() {
        return redemption_confirm_message;
    }

    public String getRedemption_message() {
        return redemption_message;
    }

    public void setAge_limit(float age_limit) {
        this.age_limit = age_limit;
    }

    public void setAge_restriction_message(String age_restriction_message) {
        this.age_restriction_message = age_restriction_message;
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

    public void setCheers_logo_url(String cheers_logo_url) {
        this.cheers_logo_url = cheers_logo_url;
    }

    public void setConsent_confirmation_message(String consent_confirmation_message) {
        this.consent_confirmation_message = consent_confirmation_message;
    }

    public void setDate_today(String date_today) {
        this.date_today = date_today;
    }

    public void setDrinkingAgeConfirmationMessage(String drinkingAgeConfirmationMessage) {
        this.drinkingAgeConfirmationMessage = drinkingAgeConfirmationMessage;
    }

    public void setErrorMessageToSelectAnOption(String errorMessageToSelectAnOption) {
        this.errorMessageToSelectAnOption = errorMessageToSelectAnOption;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocation_id(int location_id) {
        this.location_id = location_id;
    }

    public void setMessage_for_legal_terms(String message_for_legal_terms) {
        this.message_for_legal_terms = message_for_legal_terms;
    }

    public void setNotInterestedInCheersOffersMessage(String notInterestedInCheersOffersMessage) {
        this.notInterestedInCheersOffersMessage = notInterestedInCheersOffersMessage;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setProduct_information(String product_information) {
        this.product_information = product_information;
    }

    public void setProduct_sku(String product_sku) {
        this.product_sku = product_sku;
    }

    public void setRedemption_confirm_message(String redemption_confirm_message) {
        this.redemption_confirm_message = redemption_confirm_message;
    }

    public void setRedemption_message(String redemption_message) {
        this.redemption_message = redemption_message;
    }
}
