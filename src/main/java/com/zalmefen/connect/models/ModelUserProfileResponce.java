/*
 * Holds a user-profile reply as a response envelope plus a nested profile record. The envelope
 * carries cmd, code, http_response, message and a text success flag, and its data field points at
 * a ModelUserProfile instance. Both classes only hold values: each setter stores its argument and
 * each getter returns it, with no checks, copies or derived values, so any meaning given to a
 * field lives in the code that reads it. ModelUserProfile is a non-static inner class, so creating
 * one in Java source needs an enclosing ModelUserProfileResponce, written as outer.new
 * ModelUserProfile().
 */
package com.zalmefen.connect.models;

import java.util.HashMap;

public class ModelUserProfileResponce {
    private String cmd;
    /**
     * Stays 0 until setCode is called, so a code of 0 cannot be told apart from one that was never
     * set; http_response below behaves the same way.
     */
    private int code;
    /**
     * Null until setData runs, so callers must check it before reading any profile field.
     */
    private ModelUserProfile data;
    private int http_response;
    private String message;
    /**
     * Kept as text rather than a boolean, so callers test it by comparing strings, whereas the
     * verification, redemption and validation responses in this package store success as a
     * boolean.
     */
    private String success;

    public String getCmd() {
        return cmd;
    }

    public int getCode() {
        return code;
    }

    public ModelUserProfile getData() {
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

    public void setData(ModelUserProfile data) {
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
     * Each instance holds a hidden reference to the ModelUserProfileResponce it was created from.
     * Apart from validation_params and own_cheers, every field is a String, including dates, flags
     * and ids, and none of them is parsed or range-checked here.
     */
    public class ModelUserProfile {

        private String accepted_terms;
        private String affiliate_code;
        private String city_of_residence;
        private String country_of_residence;
        /**
         * Timestamps such as created_at and updated_at are stored as raw text, so the reader must
         * parse them before ordering or comparing.
         */
        private String created_at;
        private String currency;
        private String date_of_birth;
        private String default_currency;
        /**
         * Yes/no style fields such as do_not_email, is_active, is_phone_verified and using_trial
         * are Strings, so null, an empty string and any spelling of the value all reach callers
         * unchanged.
         */
        private String do_not_email;
        private String email;
        private String entity_id;
        private String firstname;
        private String group_id;
        private String home_address;
        private String is_active;
        private String is_demographics_updated;
        private String is_phone_verified;
        private String lastname;
        private String member_type;
        private String membership_code;
        /**
         * Held as text, and nothing here checks it against created_at or the current date.
         */
        private String membership_expiration_date;
        private String mobile_phone;
        private String nationality;
        private String push_notifications;
        private String third_do_not_email;
        private String updated_at;
        private String used_trial_membership;
        private String using_trial;
        /**
         * A string-to-string map with no fixed key set, and null unless it is set.
         */
        private HashMap<String, String> validation_params;
        private String verification_state;
        private String work_address;

        /**
         * The only primitive in the profile, so it reads false rather than null when it is never
         * set.
         */
        private boolean own_cheers;

        public String getAccepted_terms() {
            return accepted_terms;
        }

        public String getAffiliate_code() {
            return affiliate_code;
        }

        public String getCity_of_residence() {
            return city_of_residence;
        }

        public String getCountry_of_residence() {
            return country_of_residence;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDate_of_birth() {
            return date_of_birth;
        }

        public String getDefault_currency() {
            return default_currency;
        }

        public String getDo_not_email() {
            return do_not_email;
        }

        public String getEmail() {
            return email;
        }

        public String getEntity_id() {
            return entity_id;
        }

        public String getFirstname() {
            return firstname;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getHome_address() {
            return home_address;
        }

        public String getIs_active() {
            return is_active;
        }

        public String getIs_demographics_updated() {
            return is_demographics_updated;
        }

        public String getIs_phone_verified() {
            return is_phone_verified;
        }

        public String getLastname() {
            return lastname;
        }

        public String getMember_type() {
            return member_type;
        }

        public String getMembership_code() {
            return membership_code;
        }

        public String getMembership_expiration_date() {
            return membership_expiration_date;
        }

        public String getMobile_phone() {
            return mobile_phone;
        }

        public String getNationality() {
            return nationality;
        }

        public String getPush_notifications() {
            return push_notifications;
        }

        public String getThird_do_not_email() {
            return third_do_not_email;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getUsed_trial_membership() {
            return used_trial_membership;
        }

        public String getUsing_trial() {
            return using_trial;
        }

        /**
         * Returns the stored map itself, so a caller that changes it also changes the profile's
         * map.
         */
        public HashMap<String, String> getValidation_params() {
            return validation_params;
        }

        public String getVerification_state() {
            return verification_state;
        }

        public String getWork_address() {
            return work_address;
        }

        public boolean isOwn_cheers() {
            return own_cheers;
        }

        public void setAccepted_terms(String accepted_terms) {
            this.accepted_terms = accepted_terms;
        }

        public void setAffiliate_code(String affiliate_code) {
            this.affiliate_code = affiliate_code;
        }

        public void setCity_of_residence(String city_of_residence) {
            this.city_of_residence = city_of_residence;
        }

        public void setCountry_of_residence(String country_of_residence) {
            this.country_of_residence = country_of_residence;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDate_of_birth(String date_of_birth) {
            this.date_of_birth = date_of_birth;
        }

        public void setDefault_currency(String default_currency) {
            this.default_currency = default_currency;
        }

        public void setDo_not_email(String do_not_email) {
            this.do_not_email = do_not_email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEntity_id(String entity_id) {
            this.entity_id = entity_id;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public void setHome_address(String home_address) {
            this.home_address = home_address;
        }

        public void setIs_active(String is_active) {
            this.is_active = is_active;
        }

        public void setIs_demographics_updated(String is_demographics_updated) {
            this.is_demographics_updated = is_demographics_updated;
        }

        public void setIs_phone_verified(String is_phone_verified) {
            this.is_phone_verified = is_phone_verified;
        }

        public void setLastname(String lastname) {
            this.lastname = lastname;
        }

        public void setMember_type(String member_type) {
            this.member_type = member_type;
        }

        public void setMembership_code(String membership_code) {
            this.membership_code = membership_code;
        }

        public void setMembership_expiration_date(String membership_expiration_date) {
            this.membership_expiration_date = membership_expiration_date;
        }

        public void setMobile_phone(String mobile_phone) {
            this.mobile_phone = mobile_phone;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public void setOwn_cheers(boolean own_cheers) {
            this.own_cheers = own_cheers;
        }

        public void setPush_notifications(String push_notifications) {
            this.push_notifications = push_notifications;
        }

        public void setThird_do_not_email(String third_do_not_email) {
            this.third_do_not_email = third_do_not_email;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setUsed_trial_membership(String used_trial_membership) {
            this.used_trial_membership = used_trial_membership;
        }

        public void setUsing_trial(String using_trial) {
            this.using_trial = using_trial;
        }

        /**
         * Stores the caller's map reference directly, so later changes the caller makes to that
         * map show through getValidation_params.
         */
        public void setValidation_params(HashMap<String, String> validation_params) {
            this.validation_params = validation_params;
        }

        public void setVerification_state(String verification_state) {
            this.verification_state = verification_state;
        }

        public void setWork_address(String work_address) {
            this.work_address = work_address;
        }

    }
}
