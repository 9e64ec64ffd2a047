/*
 * Models the response that lists offers shared with the user. The envelope holds cmd, code,
 * http_response, message and success, and data wraps a SharedOffers whose list holds one
 * ModelReceivedOffersObject per offer. Callers reach the entries through
 * getResults().getSharedOffers() and must null-check both steps. No field has @SerializedName, so
 * under name-based mapping the JSON keys follow the field names data and shareOffers, not the
 * accessor names.
 */
package com.zalmefen.connect.models;

import java.util.ArrayList;

public class ModelReceivedOffersApiResult {

    private String cmd;
    private int code;
    private int http_response;
    private String message;
    /**
     * The field is named data but is exposed as getResults and setResults. Renaming the field
     * would change the key it reads; renaming the accessors would not.
     */
    private SharedOffers data;
    /**
     * success is held as a string, so callers compare text rather than test a boolean.
     */
    private String success;

    public String getCmd() {
        return cmd;
    }

    public int getCode() {
        return code;
    }

    public int getHttp_response() {
        return http_response;
    }

    public String getMessage() {
        return message;
    }

    public SharedOffers getResults() {
        return data;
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

    public void setHttp_response(int http_response) {
        this.http_response = http_response;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResults(SharedOffers data) {
        this.data = data;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * Both nested classes here are inner (non-static), so creating either in code needs an
     * enclosing ModelReceivedOffersApiResult instance.
     */
    public class SharedOffers {

        /**
         * The field is shareOffers while its accessors say SharedOffers. The list is returned as
         * stored, not copied.
         */
        private ArrayList<ModelReceivedOffersObject> shareOffers;

        public ArrayList<ModelReceivedOffersObject> getSharedOffers() {
            return this.shareOffers;
        }

        public void setSharedOffers(ArrayList<ModelReceivedOffersObject> shareOffers) {
            this.shareOffers = shareOffers;
        }
    }

    public class ModelReceivedOffersObject {

        /**
         * The dates are kept as raw strings, with no parsing or format check.
         */
        private String acceptedDate;
        private String category;
        private String createdDate;
        private String logoSmallUrl;
        private String logoUrl;
        private String merchantName;
        private String offerName;
        private String recipienName;
        private String recipientEmail;
        /**
         * senderId is text, not a number.
         */
        private String senderId;
        private String senderName;
        /**
         * status is an int read through isStatus, so callers get a number rather than a boolean,
         * and an unset value reads as 0.
         */
        private int status;

        public String getAcceptedDate() {
            return this.acceptedDate;
        }

        public String getCategory() {
            return this.category;
        }

        public String getCreatedDate() {
            return this.createdDate;
        }

        public String getLogoSmallUrl() {
            return this.logoSmallUrl;
        }

        public String getLogoUrl() {
            return this.logoUrl;
        }

        public String getMerchantName() {
            return this.merchantName;
        }

        public String getOfferName() {
            return this.offerName;
        }

        public String getRecipienName() {
            return this.recipienName;
        }

        public String getRecipientEmail() {
            return this.recipientEmail;
        }

        public String getSenderId() {
            return this.senderId;
        }

        public String getSenderName() {
            return this.senderName;
        }

        public int isStatus() {
            return this.status;
        }

        public void setAcceptedDate(String acceptedDate) {
            this.acceptedDate = acceptedDate;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setLogoSmallUrl(String logoSmallUrl) {
            this.logoSmallUrl = logoSmallUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setOfferName(String offerName) {
            this.offerName = offerName;
        }

        public void setRecipienName(String recipienName) {
            this.recipienName = recipienName;
        }

        public void setRecipientEmail(String recipientEmail) {
            this.recipientEmail = recipientEmail;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
