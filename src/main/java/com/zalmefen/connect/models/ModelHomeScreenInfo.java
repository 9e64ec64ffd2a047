/*
 * Holds a parsed home screen response: an envelope with status fields and a data object. The data
 * object carries feature switches, upgrade button styling, access and sign-in strings, a list of
 * home sections and the content of a pre-popup screen. Data flows from the envelope into
 * ModelHomeInfoData, then either into ModelHomeSectionItem and its tiles, or into
 * GetawaysPrePopupContent and its Section list. Every type here is a plain holder whose getters
 * and setters read and write fields with no checks or conversion.
 */
package com.zalmefen.connect.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModelHomeScreenInfo {

    private String cmd;
    /**
     * Primitive int, so an absent code key leaves 0 and a real 0 cannot be told apart from no
     * value.
     */
    private int code;
    private ModelHomeInfoData data;
    /**
     * Also a primitive int defaulting to 0, kept separate from code, so both must be read to judge
     * a response.
     */
    private int http_response;
    private String message;
    /**
     * Kept as a String, not a boolean: Gson turns a JSON true into the text "true", so callers
     * compare text.
     */
    private String success;

    public String getCmd() {
        return cmd;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns null when the response has no data key or sends JSON null, so check it before
     * reading any flag or list.
     */
    public ModelHomeInfoData getData() {
        return data;
    }

    public int getHttp_response() {
        return http_response;
    }

    public String getMessage() {
        return message;
    }

    public String getSuccess() {
        return success;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ModelHomeInfoData data) {
        this.data = data;
    }

    public void setHttp_response(int http_response) {
        this.http_response = http_response;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * One entry of the pre-popup's sections list; each String field is filled from the snake_case
     * key in its annotation, for example section_button_title fills sectionButtonTitle.
     */
    public class Section {

        public String getSectionBackgroundImage() {
            return sectionBackgroundImage;
        }

        public void setSectionBackgroundImage(String sectionBackgroundImage) {
            this.sectionBackgroundImage = sectionBackgroundImage;
        }

        public String getSectionButtonAccessoryImage() {
            return sectionButtonAccessoryImage;
        }

        public void setSectionButtonAccessoryImage(String sectionButtonAccessoryImage) {
            this.sectionButtonAccessoryImage = sectionButtonAccessoryImage;
        }

        public String getSectionButtonBackgroundColor() {
            return sectionButtonBackgroundColor;
        }

        public void setSectionButtonBackgroundColor(String sectionButtonBackgroundColor) {
            this.sectionButtonBackgroundColor = sectionButtonBackgroundColor;
        }

        public String getSectionButtonTitle() {
            return sectionButtonTitle;
        }

        public void setSectionButtonTitle(String sectionButtonTitle) {
            this.sectionButtonTitle = sectionButtonTitle;
        }

        public String getSectionIdentifier() {
            return sectionIdentifier;
        }

        public void setSectionIdentifier(String sectionIdentifier) {
            this.sectionIdentifier = sectionIdentifier;
        }

        public String getSectionTitle() {
            return sectionTitle;
        }

        public void setSectionTitle(String sectionTitle) {
            this.sectionTitle = sectionTitle;
        }

        public String getSectionTopImage() {
            return sectionTopImage;
        }

        public void setSectionTopImage(String sectionTopImage) {
            this.sectionTopImage = sectionTopImage;
        }

        /**
         * Fields are declared after the accessors; Gson matches by annotation, not position, so
         * reordering them changes only the key order when serialized.
         */
        @SerializedName("section_background_image")
        @Expose
        private String sectionBackgroundImage;
        @SerializedName("section_button_accessory_image")
        @Expose
        private String sectionButtonAccessoryImage;
        @SerializedName("section_button_background_color")
        @Expose
        private String sectionButtonBackgroundColor;
        @SerializedName("section_button_title")
        @Expose
        private String sectionButtonTitle;
        @SerializedName("section_identifier")
        @Expose
        private String sectionIdentifier;
        @SerializedName("section_title")
        @Expose
        private String sectionTitle;
        @SerializedName("section_top_image")
        @Expose
        private String sectionTopImage;
    }

    /**
     * Content for the pre-popup screen, read from getaways_pre_popup_content in the data object: a
     * background image, a title and a list of Section entries in the order the JSON array gives
     * them.
     */
    public class GetawaysPrePopupContent {

        @SerializedName("background_image")
        @Expose
        private String backgroundImage;
        /**
         * Unlike its siblings this field keeps the snake_case spelling, so its accessors are
         * getScreen_title and setScreen_title; the JSON key is screen_title either way.
         */
        @SerializedName("screen_title")
        @Expose
        private String screen_title;
        /**
         * Starts null and stays null when the JSON has no sections key, so callers must check for
         * null before iterating.
         */
        @SerializedName("sections")
        @Expose
        private List<Section> sections = null;

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public String getScreen_title() {
            return screen_title;
        }

        public List<Section> getSections() {
            return sections;
        }

        public void setBackgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
        }

        public void setScreen_title(String screen_title) {
            this.screen_title = screen_title;
        }

        public void setSections(List<Section> sections) {
            this.sections = sections;
        }
    }

    /**
     * The payload under the envelope's data key. The enable switches and show_getaways_pre_popup
     * are Strings, while the upgrade, purchase history and cart show flags are boxed Booleans, so
     * check each field's type before comparing.
     */
    public class ModelHomeInfoData {

        public String getIsAccessTravelEnable() {
            return isAccessTravelEnable;
        }

        public void setIsAccessTravelEnable(String isAccessTravelEnable) {
            this.isAccessTravelEnable = isAccessTravelEnable;
        }

        public String getIsGetawaysEnable() {
            return isGetawaysEnable;
        }

        public void setIsGetawaysEnable(String isGetawaysEnable) {
            this.isGetawaysEnable = isGetawaysEnable;
        }

        public String getIsKaligoTravelEnable() {
            return isKaligoTravelEnable;
        }

        public void setIsKaligoTravelEnable(String isKaligoTravelEnable) {
            this.isKaligoTravelEnable = isKaligoTravelEnable;
        }

        public String getKaligoSignInApiEndpoint() {
            return kaligoSignInApiEndpoint;
        }

        public void setKaligoSignInApiEndpoint(String kaligoSignInApiEndpoint) {
            this.kaligoSignInApiEndpoint = kaligoSignInApiEndpoint;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it alter this
         * object.
         */
        public List<ModelHomeSectionItem> getHomeSections() {
            return home_sections;
        }

        public void setHomeSections(List<ModelHomeSectionItem> home_sections) {
            this.home_sections = home_sections;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getAccessMemberId() {
            return accessMemberId;
        }

        public void setAccessMemberId(String accessMemberId) {
            this.accessMemberId = accessMemberId;
        }

        public String getAccessUrl() {
            return accessUrl;
        }

        public void setAccessUrl(String accessUrl) {
            this.accessUrl = accessUrl;
        }

        public String getLocationVersion() {
            return locationVersion;
        }

        public void setLocationVersion(String locationVersion) {
            this.locationVersion = locationVersion;
        }

        public String getKaligoEncryptedString() {
            return kaligoEncryptedString;
        }

        public void setKaligoEncryptedString(String kaligoEncryptedString) {
            this.kaligoEncryptedString = kaligoEncryptedString;
        }

        /**
         * Returns the stored map itself, or null when validation_params is absent.
         */
        public HashMap<String, String> getValidationParams() {
            return validationParams;
        }

        public void setValidationParams(HashMap<String, String> validationParams) {
            this.validationParams = validationParams;
        }

        public String getUpgradeBtnTitle() {
            return upgradeBtnTitle;
        }

        public void setUpgradeBtnTitle(String upgradeBtnTitle) {
            this.upgradeBtnTitle = upgradeBtnTitle;
        }

        public String getUpgradeButtonBackgroundColor() {
            return upgradeButtonBackgroundColor;
        }

        public void setUpgradeButtonBackgroundColor(String upgradeButtonBackgroundColor) {
            this.upgradeButtonBackgroundColor = upgradeButtonBackgroundColor;
        }

        public String getUpgradeButtonTitleColor() {
            return upgradeButtonTitleColor;
        }

        public void setUpgradeButtonTitleColor(String upgradeButtonTitleColor) {
            this.upgradeButtonTitleColor = upgradeButtonTitleColor;
        }

        /**
         * A null Boolean means show_cart_button was absent; unboxing it in a condition throws
         * NullPointerException, while Boolean.TRUE.equals(...) treats null as false.
         */
        public Boolean getShowCartBtn() {
            return showCartBtn;
        }

        public void setShowCartBtn(Boolean showCartBtn) {
            this.showCartBtn = showCartBtn;
        }

        /**
         * Same null case as the other boxed flags: an absent show_purchase_history yields null,
         * not false.
         */
        public Boolean isShowPurchaseHistory() {
            return showPurchaseHistory;
        }

        public void setShowPurchaseHistory(Boolean showPurchaseHistory) {
            this.showPurchaseHistory = showPurchaseHistory;
        }

        public Boolean getShowUpgradeButton() {
            return showUpgradeButton;
        }

        public void setShowUpgradeButton(Boolean showUpgradeButton) {
            this.showUpgradeButton = showUpgradeButton;
        }

        public GetawaysPrePopupContent getGetawaysPrePopupContent() {
            return getawaysPrePopupContent;
        }

        public void setGetawaysPrePopupContent(GetawaysPrePopupContent getawaysPrePopupContent) {
            this.getawaysPrePopupContent = getawaysPrePopupContent;
        }

        /**
         * Returns the raw String from show_getaways_pre_popup, so a JSON true is read as the text
         * "true" rather than a Boolean.
         */
        public String getShowGetawaysPrePopup() {
            return showGetawaysPrePopup;
        }

        public void setShowGetawaysPrePopup(String showGetawaysPrePopup) {
            this.showGetawaysPrePopup = showGetawaysPrePopup;
        }

        /**
         * Boxed Boolean rather than boolean, so an absent key leaves null instead of false and
         * callers can tell "not sent" from "false".
         */
        @SerializedName("show_upgrade_button")
        @Expose
        private Boolean showUpgradeButton;

        @SerializedName("show_purchase_history")
        @Expose()
        private Boolean showPurchaseHistory;

        @SerializedName("show_cart_button")
        @Expose()
        private Boolean showCartBtn;
        @SerializedName("upgrade_button_title")
        @Expose
        private String upgradeBtnTitle;
        @SerializedName("upgrade_button_background_color")
        @Expose
        private String upgradeButtonBackgroundColor;
        @SerializedName("upgrade_button_title_color")
        @Expose
        private String upgradeButtonTitleColor;
        /**
         * Filled from a JSON object whose members become String entries, for example {"a":"1"}
         * gives one entry a -> 1; a nested object as a value makes Gson throw while parsing.
         */
        @SerializedName("validation_params")
        @Expose
        private HashMap<String, String> validationParams;
        @SerializedName("location_version")
        private String locationVersion;
        @SerializedName("kaligo_encrypted_string")
        private String kaligoEncryptedString;
        @SerializedName("access_token")
        private String accessToken;
        @SerializedName("access_url")
        private String accessUrl;
        @SerializedName("access_member_id")
        private String accessMemberId;
        /**
         * These enable switches are Strings, so a JSON true or 1 is stored as the text "true" or
         * "1" and must be compared as text.
         */
        @SerializedName("is_access_travel_enable")
        private String isAccessTravelEnable;
        @SerializedName("is_getaways_enable")
        private String isGetawaysEnable;
        @SerializedName("is_kaligo_travel_enable")
        private String isKaligoTravelEnable;
        @SerializedName("kaligo_sign_in_api_endpoint")
        private String kaligoSignInApiEndpoint;

        @SerializedName("show_getaways_pre_popup")
        private String showGetawaysPrePopup;

        /**
         * Public as well as reachable through its getter and setter, so other code can read or
         * replace it directly.
         */
        @Expose
        @SerializedName("getaways_pre_popup_content")
        public GetawaysPrePopupContent getawaysPrePopupContent;
        /**
         * No annotation, so the JSON key is home_sections. An instance made with new starts with
         * an empty list, and an explicit JSON null replaces it with null.
         */
        private List<ModelHomeSectionItem> home_sections = new ArrayList<>();
    }

}
