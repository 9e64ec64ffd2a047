/*
 * Holds the data part of a login reply as parsed by Gson: flat account and device fields, a few
 * flags, a map of string pairs and four nested section objects that each carry the text of one
 * dialog. Gson fills the fields straight from the JSON, using the @SerializedName key where one is
 * given and, under default naming, the field's own name otherwise, so renaming an unannotated
 * field changes which JSON key it reads. Callers read the result through the getters, and the
 * setters only overwrite single fields without any cross-field rules.
 */
package com.zalmefen.connect.models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class ModelLoginInfo {

    /**
     * Several flag-like values here and below, such as push_notifications and
     * is_demographics_updated, are kept as strings, so a caller must compare the text itself; a
     * key missing from the JSON leaves the field null.
     */
    private String user_id, nationality, push_notifications;
    private String member_type;
    /**
     * Primitive boolean, so a reply that omits the key reads as false rather than null; the same
     * holds for every other boolean field in this class.
     */
    private boolean registration_required;
    private String message;

    private boolean seamless_login_required;
    private String device_os;
    private String device_model;
    private String device_install_token;
    private String currency;
    /**
     * Limit, redeemed count and status arrive as strings, so any arithmetic on them needs parsing
     * first, and the caller must handle a null or non-numeric value.
     */
    private String onboarding_limit;
    private String onboarding_redeemed;
    private String onboarding_status;
    private String date_of_birth;
    private String home_address;
    private String work_address, is_demographics_updated;
    /**
     * Keys and values are both strings; the map is whatever Gson built from the JSON object, or
     * null when the key is absent.
     */
    private HashMap<String, String> validation_params;
    /**
     * This flag and the message on the next line arrive as separate keys, and nothing here ties
     * them, so the message can be null even when the flag is true.
     */
    private boolean user_already_exist;
    private String user_already_exist_message;

    private boolean new_user;

    /**
     * The four sections below are read from snake_case JSON keys into camelCase fields; each stays
     * null when its key is missing, so a caller checks for null before reading its text.
     */
    @SerializedName("email_verification_section")
    private ModelEmalVerifiedSection emailVerificationSection;

    @SerializedName("resend_invite_section")
    private ModelResendInvitaionSection resendInviteSection;

    @SerializedName("reset_password_section")
    private ModelResetPassInfo resetPasswordSection;

    @SerializedName("user_already_logged_in_section")
    private ModelUserAlreadyLogedIn userAlreadyLoggedinSection;

    /**
     * A plain string under a renamed key, not a section object like the four above.
     */
    @SerializedName("vipkey_success_message")
    private String vipkeySuccessMsg;


    public String getCurrency() {
        return currency;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public String getDevice_install_token() {
        return device_install_token;
    }

    public String getDevice_model() {
        return device_model;
    }

    public String getDevice_os() {
        return device_os;
    }

    public ModelEmalVerifiedSection getEmailVerificationSection() {
        return emailVerificationSection;
    }

    public String getHome_address() {
        return home_address;
    }

    public String getIs_demographics_updated() {
        return is_demographics_updated;
    }

    public String getMember_type() {
        return member_type;
    }

    public String getMessage() {
        return message;
    }

    public String getNationality() {
        return nationality;
    }

    public String getOnboarding_limit() {
        return onboarding_limit;
    }

    public String getOnboarding_redeemed() {
        return onboarding_redeemed;
    }

    public String getOnboarding_status() {
        return onboarding_status;
    }

    public String getPush_notifications() {
        return push_notifications;
    }

    public boolean getRegistration_required() {
        return registration_required;
    }

    public ModelResendInvitaionSection getResendInviteSection() {
        return resendInviteSection;
    }

    public ModelResetPassInfo getResetPasswordSection() {
        return resetPasswordSection;
    }

    public ModelUserAlreadyLogedIn getUserAlreadyLoggedinSection() {
        return userAlreadyLoggedinSection;
    }

    public String getUser_already_exist_message() {
        return user_already_exist_message;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * Returns the stored map itself, so a caller that changes it also changes this object's state.
     */
    public HashMap<String, String> getValidation_params() {
        return validation_params;
    }

    public String getVipkeySuccessMsg() {
        return vipkeySuccessMsg;
    }

    public String getWork_address() {
        return work_address;
    }

    public boolean isNew_user() {
        return new_user;
    }

    public boolean isSeamless_login_required() {
        return seamless_login_required;
    }

    public boolean isUser_already_exist() {
        return user_already_exist;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public void setDevice_install_token(String device_install_token) {
        this.device_install_token = device_install_token;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setDevice_os(String device_os) {
        this.device_os = device_os;
    }

    public void setEmailVerificationSection(ModelEmalVerifiedSection emailVerificationSection) {
        this.emailVerificationSection = emailVerificationSection;
    }

    public void setHome_address(String home_address) {
        this.home_address = home_address;
    }

    public void setIs_demographics_updated(String is_demographics_updated) {
        this.is_demographics_updated = is_demographics_updated;
    }

    public void setMember_type(String member_type) {
        this.member_type = member_type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNew_user(boolean new_user) {
        this.new_user = new_user;
    }

    public void setOnboarding_limit(String onboarding_limit) {
        this.onboarding_limit = onboarding_limit;
    }

    public void setOnboarding_redeemed(String onboarding_redeemed) {
        this.onboarding_redeemed = onboarding_redeemed;
    }

    public void setOnboarding_status(String onboarding_status) {
        this.onboarding_status = onboarding_status;
    }

    public void setPush_notifications(String push_notifications) {
        this.push_notifications = push_notifications;
    }

    public void setRegistration_required(boolean registration_required) {
        this.registration_required = registration_required;
    }

    public void setResendInviteSection(ModelResendInvitaionSection resendInviteSection) {
        this.resendInviteSection = resendInviteSection;
    }

    public void setResetPasswordSection(ModelResetPassInfo resetPasswordSection) {
        this.resetPasswordSection = resetPasswordSection;
    }

    public void setSeamless_login_required(boolean seamless_login_required) {
        this.seamless_login_required = seamless_login_required;
    }

    public void setUserAlreadyLoggedinSection(ModelUserAlreadyLogedIn userAlreadyLoggedinSection) {
        this.userAlreadyLoggedinSection = userAlreadyLoggedinSection;
    }

    public void setUser_already_exist(boolean user_already_exist) {
        this.user_already_exist = user_already_exist;
    }

    public void setUser_already_exist_message(String user_already_exist_message) {
        this.user_already_exist_message = user_already_exist_message;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Stores the caller's map by reference with no copy; later changes to that map show through
     * getValidation_params.
     */
    public void setValidation_params(HashMap<String, String> validation_params) {
        this.validation_params = validation_params;
    }

    public void setVipkeySuccessMsg(String vipkeySuccessMsg) {
        this.vipkeySuccessMsg = vipkeySuccessMsg;
    }

    public void setWork_address(String work_address) {
        this.work_address = work_address;
    }

    /**
     * Non-static inner class, so creating one outside Gson needs an enclosing ModelLoginInfo
     * instance (outer.new ModelEmalVerifiedSection()); it holds the button title, image URL and
     * message for the email verification section.
     */
    public class ModelEmalVerifiedSection {

        /**
         * Reads the JSON key button_title, the same key that ModelResetPassInfo reads into
         * buttonTitle.
         */
        @SerializedName("button_title")
        private String btnTitle;

        @SerializedName("img_url")
        private String imgUrl;
        private String message;

        public String getBtnTitle() {
            return btnTitle;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getMessage() {
            return message;
        }

        public void setBtnTitle(String btnTitle) {
            this.btnTitle = btnTitle;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * Inner class holding the text and switches for the resend invite section; like the other
     * sections, it needs an enclosing instance when built by hand.
     */
    public class ModelResendInvitaionSection {

        @SerializedName("button_text")
        private String btnTxt;

        @SerializedName("continue_button_title")
        private String continueBtnTitle;
        private String email;
        private String message;

        /**
         * Both show switches are strings rather than booleans, so deciding whether to show the
         * button or popup means comparing their text.
         */
        @SerializedName("show_continue_button")
        private String showContinueButton;

        @SerializedName("show_success_popup")
        private String showSuccessPopup;
        private String title;

        /**
         * Carries its own user id from the key user_id inside this section, kept apart from the
         * outer user_id field.
         */
        @SerializedName("user_id")
        private String userID;

        public String getBtnTxt() {
            return btnTxt;
        }

        public String getContinueBtnTitle() {
            return continueBtnTitle;
        }

        public String getEmail() {
            return email;
        }

        public String getMessage() {
            return message;
        }

        public String getShowContinueButton() {
            return showContinueButton;
        }

        public String getShowSuccessPopup() {
            return showSuccessPopup;
        }

        public String getTitle() {
            return title;
        }

        public String getUserID() {
            return userID;
        }

        public void setBtnTxt(String btnTxt) {
            this.btnTxt = btnTxt;
        }

        public void setContinueBtnTitle(String continueBtnTitle) {
            this.continueBtnTitle = continueBtnTitle;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setShowContinueButton(String showContinueButton) {
            this.showContinueButton = showContinueButton;
        }

        public void setShowSuccessPopup(String showSuccessPopup) {
            this.showSuccessPopup = showSuccessPopup;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }
    }

    /**
     * Reset password section with a button title, image, message and title; only the button title
     * uses a renamed key.
     */
    public class ModelResetPassInfo {
        @SerializedName("button_title")
        private String buttonTitle;

        /**
         * Unannotated fields read the JSON keys image, message and title directly.
         */
        private String image;

        private String message;

        private String title;

        public String getButtonTitle() {
            return buttonTitle;
        }

        public String getImage() {
            return image;
        }

        public String getMessage() {
            return message;
        }

        public String getTitle() {
            return title;
        }

        public void setButtonTitle(String buttonTitle) {
            this.buttonTitle = buttonTitle;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Already-logged-in section with a title, message, image and the labels for a yes and a no
     * button; the user's choice is not stored here.
     */
    public class ModelUserAlreadyLogedIn {
        private String image;
        private String message;

        /**
         * The two button labels come from the keys no_button_title and yes_button_title.
         */
        @SerializedName("no_button_title")
        private String noButtonTitle;

        private String title;

        @SerializedName("yes_button_title")
        private String yesButtonTitle;

        public String getImage() {
            return image;
        }

        public String getMessage() {
            return message;
        }

        public String getNoButtonTitle() {
            return noButtonTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getYesButtonTitle() {
            return yesButtonTitle;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setNoButtonTitle(String noButtonTitle) {
            this.noButtonTitle = noButtonTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setYesButtonTitle(String yesButtonTitle) {
            this.yesButtonTitle = yesButtonTitle;
        }
    }
}
