/*
 * Holds the app configuration reply; callers reach past the envelope through getData(). That leads
 * to a ModelConfigData with three parts: a ModelConfigItem of settings, a list of ModelEntryObject
 * entries pending offer pings, and the customer profile. Each ModelEntryObject carries its own
 * list of ModelSharedOffer records. Fields without @SerializedName match JSON keys spelled exactly
 * like the field, so the expected keys mix snake_case and camelCase.
 */
package com.zalmefen.connect.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelConfigApiResult {
    private String cmd;
    private String success;
    private String message;
    private int http_response;
    private int code;
    private ModelConfigData data;

    public ModelConfigData getData() {
        return data;
    }

    public void setData(ModelConfigData data) {
        this.data = data;
    }

    /**
     * Each of the three parts stays null if the reply leaves out its key; nothing in this class
     * supplies defaults.
     */
    public class ModelConfigData{
        private ModelConfigItem config;
        /**
         * Filled from the key "offer_pinging_pending". An empty JSON array gives an empty list,
         * while a missing key gives null.
         */
        private List<ModelEntryObject> offer_pinging_pending;
        /**
         * Typed as the nested profile class of ModelUserProfileResponce, so the "customer" object
         * is read with that class's field layout.
         */
        private ModelUserProfileResponce.ModelUserProfile customer;
        public ModelConfigItem getConfig() {
            return config;
        }

        public ModelUserProfileResponce.ModelUserProfile getCustomer() {
            return customer;
        }

        public List<ModelEntryObject> getOffer_pinging_pending() {
            return offer_pinging_pending;
        }

        public void setConfig(ModelConfigItem config) {
            this.config = config;
        }

        public void setCustomer(ModelUserProfileResponce.ModelUserProfile customer) {
            this.customer = customer;
        }

        public void setOffer_pinging_pending(List<ModelEntryObject> offer_pinging_pending) {
            this.offer_pinging_pending = offer_pinging_pending;
        }
    }

    /**
     * Settings block read from "config". Every value, including the on/off switches, is declared
     * as a String, so Gson hands a JSON true or 1 over as the text "true" or "1", and callers must
     * interpret that text themselves.
     */
    public class ModelConfigItem {
        @SerializedName("currencies")
        private String currencies;

        /**
         * These accessors are declared before the fields they return, which Java allows, so member
         * order has no effect. getGetawaysEnable returns isGetawaysEnable, whose JSON key is
         * "is_getaways_enable".
         */
        public String getGetawaysEnable() {
            return isGetawaysEnable;
        }

        public String getDemographicsScreenLocations() {
            return demographicsScreenLocations;
        }

        public String getIsSp() {
            return isSp;
        }

        @SerializedName("locations")
        private String locations;

        @SerializedName("countries")
        private String countries;

        @SerializedName("demographics_screen_locations")
        private String demographicsScreenLocations;

        /**
         * The JSON key is "demographics_is_active", but the accessors are named
         * getDemographicsEnabled and setDemographicsEnabled, so search by the key when tracing
         * this value.
         */
        @SerializedName("demographics_is_active")
        private String isDemographicsEnabled;

        @SerializedName("filters")
        private String filters;

        @SerializedName("cart_url")
        private String cartUrl;

        @SerializedName("log_analytics")
        private String logAnalytics;

        @SerializedName("is_getaways_enable")
        private String isGetawaysEnable;

        /**
         * Read from the key "is_s_p" and returned as text by getIsSp().
         */
        @SerializedName("is_s_p")
        private String isSp;

        @SerializedName("is_live_chat_enabled")
        private String isLiveChatEnabled;

        /**
         * Like the other switches, demographicsFormCancelable and isCaptchaVerification are
         * Strings. A missing key leaves them null, so a null check must come before any
         * comparison.
         */
        @SerializedName("demographics_form_cancelable")
        private String demographicsFormCancelable;

        @SerializedName("is_captcha_verification")
        private String isCaptchaVerification;

        public String getCartUrl() {
            return cartUrl;
        }

        public String getCountries() {
            return countries;
        }

        public String getCurrencies() {
            return currencies;
        }

        public String getDemographicsEnabled() {
            return isDemographicsEnabled;
        }

        public String getFilters() {
            return filters;
        }

        public String getLiveChatEnabled() {
            return isLiveChatEnabled;
        }

        public String getLocations() {
            return locations;
        }

        public String getLogAnalytics() {
            return logAnalytics;
        }

        public String getIsCaptchaVerification() {
            return isCaptchaVerification;
        }

        public String getDemographicsFormCancelable() {
            return demographicsFormCancelable;
        }

        public void setCartUrl(String cartUrl) {
            this.cartUrl = cartUrl;
        }

        public void setCountries(String countries) {
            this.countries = countries;
        }

        public void setCurrencies(String currencies) {
            this.currencies = currencies;
        }

        public void setDemographicsEnabled(String isDemographicsEnabled) {
            this.isDemographicsEnabled = isDemographicsEnabled;
        }

        public void setDemographicsFormCancelable(String demographicsFormCancelable) {
            this.demographicsFormCancelable = demographicsFormCancelable;
        }

        public void setDemographicsScreenLocations(String demographicsScreenLocations) {
            this.demographicsScreenLocations = demographicsScreenLocations;
        }

        public void setFilters(String filters) {
            this.filters = filters;
        }

        /**
         * Assigns without this., which works because the parameter name does not shadow the field
         * isGetawaysEnable.
         */
        public void setGetawaysEnable(String getawaysEnable) {
            isGetawaysEnable = getawaysEnable;
        }

        public void setIsCaptchaVerification(String isCaptchaVerification) {
            this.isCaptchaVerification = isCaptchaVerification;
        }

        public void setIsSp(String isSp) {
            this.isSp = isSp;
        }

        public void setLiveChatEnabled(String isLiveChatEnabled) {
            this.isLiveChatEnabled = isLiveChatEnabled;
        }

        public void setLocations(String locations) {
            this.locations = locations;
        }

        public void setLogAnalytics(String logAnalytics) {
            this.logAnalytics = logAnalytics;
        }
    }

    /**
     * One entry from offer_pinging_pending. With no annotations, its JSON keys follow the field
     * names exactly: entry_id, is_cheers and location_id are snake_case, while userId, offerId and
     * userName are camelCase.
     */
    public class ModelEntryObject{
        private String entry_id;
        private boolean is_cheers;
        /**
         * location_id is a String here, whereas ModelCheersRule holds location_id as an int, so
         * one must be converted before the two are compared.
         */
        private String location_id;
        private List<ModelSharedOffer> offers;
        /**
         * The accessors getUserID and setUserID capitalise differently from the field. This does
         * not affect Gson, which reads fields rather than accessors.
         */
        private long userId;
        private String[]offerId;
        private String userName;

        public String getEntryId() {
            return entry_id;
        }

        public String getLocation_id() {
            return location_id;
        }

        public String[] getOfferId() {
            return offerId;
        }

        public List<ModelSharedOffer> getOffers() {
            return offers;
        }

        public long getUserID() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public boolean is_cheers() {
            return is_cheers;
        }

        public void setEntryId(String entry_id) {
            this.entry_id = entry_id;
        }

        public void setIs_cheers(boolean is_cheers) {
            this.is_cheers = is_cheers;
        }

        public void setLocation_id(String location_id) {
            this.location_id = location_id;
        }

        public void setOfferId(String[] offerId) {
            this.offerId = offerId;
        }

        public void setOffers(List<ModelSharedOffer> offers) {
            this.offers = offers;
        }

        public void setUserID(long userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

    }

    /**
     * One offer inside an entry. The keys merchant_name, offer_valid_to and offer_name are
     * snake_case, while offerId, category, logoSmallUrl and logoUrl match their field names as
     * written.
     */
    public class ModelSharedOffer{
        private String merchant_name;
        /**
         * The validity end is kept as raw text, so any date parsing is left to callers.
         */
        private String offer_valid_to;
        private String offerId;
        private String offer_name;
        private String category;
        private String logoSmallUrl;
        private String logoUrl;

        public String getCategory() {
            return category;
        }

        public String getLogoSmallUrl() {
            return logoSmallUrl;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getOfferId() {
            return offerId;
        }

        public String getOffer_name() {
            return offer_name;
        }

        public String getOffer_valid_to() {
            return offer_valid_to;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setLogoSmallUrl(String logoSmallUrl) {
            this.logoSmallUrl = logoSmallUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }

        public void setOfferId(String offerId) {
            this.offerId = offerId;
        }

        public void setOffer_name(String offer_name) {
            this.offer_name = offer_name;
        }

        public void setOffer_valid_to(String offer_valid_to) {
            this.offer_valid_to = offer_valid_to;
        }
    }
}
