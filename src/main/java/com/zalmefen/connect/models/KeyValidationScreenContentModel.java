/*
 * Holds the parsed reply to a key-validation request. The outer object is an envelope of command
 * name, success flag, message, HTTP status and code, and it wraps a Data object, which in turn
 * wraps one Configuration. That Configuration describes how a key is entered and what text goes
 * with it. Gson fills each field from the snake_case JSON key given in its @SerializedName, so
 * Java names differ from the wire names. The nesting runs from the outer object to Data to
 * Configuration, and toString follows the same chain, so logging the outer object prints the whole
 * tree.
 */
package com.zalmefen.connect.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KeyValidationScreenContentModel {
    @SerializedName("cmd")
    @Expose
    private String cmd;
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Maps the JSON key "http_response" onto httpResponse. A reply without that key leaves it at
     * 0, and the same holds for code below, so 0 cannot tell an absent value from a real one.
     */
    @SerializedName("http_response")
    @Expose
    private int httpResponse;
    @SerializedName("code")
    @Expose
    private int code;
    /**
     * Stays null when the reply has no "data" object, so callers must check getData() before
     * reaching the configuration.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public String getCmd() {
        return cmd;
    }

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public int getHttpResponse() {
        return httpResponse;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setHttpResponse(int httpResponse) {
        this.httpResponse = httpResponse;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // Appends the fields in declaration order. Null strings print as the word null, and data
        // is expanded through Data.toString and then Configuration.toString.
        return "KeyValidateScreenContentModel{" +
                "cmd='" + cmd + '\'' +
                ", success=" + success +
                ", message='" + message + '\'' +
                ", httpResponse=" + httpResponse +
                ", code=" + code +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class that carries the layout and wording of the key-entry screen; it is
     * reached through Data.getConfigurations().
     */
    public class Configuration {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("company")
        @Expose
        private String company;
        @SerializedName("version")
        @Expose
        private int version;
        /**
         * keyLength and numberOfBoxes are separate ints taken straight from the reply. Nothing in
         * this class checks that they agree with each other or with keyInputPattern, and both read
         * as 0 when missing.
         */
        @SerializedName("key_length")
        @Expose
        private int keyLength;
        @SerializedName("number_of_boxes")
        @Expose
        private int numberOfBoxes;
        @SerializedName("key_input_pattern")
        @Expose
        private String keyInputPattern;
        @SerializedName("key_separator")
        @Expose
        private String keySeparator;
        /**
         * Read from the JSON key "is_imei_based" and returned by isIsImeiBased(); a reply that
         * omits the key gives false.
         */
        @SerializedName("is_imei_based")
        @Expose
        private boolean isImeiBased;
        @SerializedName("platform")
        @Expose
        private String platform;
        @SerializedName("welcome_message")
        @Expose
        private String welcomeMessage;
        @SerializedName("key_activation_guideline")
        @Expose
        private String keyActivationGuideline;
        @SerializedName("key_input_message")
        @Expose
        private String keyInputMessage;
        @SerializedName("key_failure_message")
        @Expose
        private String keyFailureMessage;

        public String getCompany() {
            return company;
        }

        public int getId() {
            return id;
        }

        public String getKeyActivationGuideline() {
            return keyActivationGuideline;
        }

        public String getKeyFailureMessage() {
            return keyFailureMessage;
        }

        public String getKeyInputMessage() {
            return keyInputMessage;
        }

        public String getKeyInputPattern() {
            return keyInputPattern;
        }

        public int getKeyLength() {
            return keyLength;
        }

        public String getKeySeparator() {
            return keySeparator;
        }

        public int getNumberOfBoxes() {
            return numberOfBoxes;
        }

        public String getPlatform() {
            return platform;
        }

        public int getVersion() {
            return version;
        }

        public String getWelcomeMessage() {
            return welcomeMessage;
        }

        public boolean isIsImeiBased() {
            return isImeiBased;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsImeiBased(boolean isImeiBased) {
            this.isImeiBased = isImeiBased;
        }

        public void setKeyActivationGuideline(String keyActivationGuideline) {
            this.keyActivationGuideline = keyActivationGuideline;
        }

        public void setKeyFailureMessage(String keyFailureMessage) {
            this.keyFailureMessage = keyFailureMessage;
        }

        public void setKeyInputMessage(String keyInputMessage) {
            this.keyInputMessage = keyInputMessage;
        }

        public void setKeyInputPattern(String keyInputPattern) {
            this.keyInputPattern = keyInputPattern;
        }

        public void setKeyLength(int keyLength) {
            this.keyLength = keyLength;
        }

        public void setKeySeparator(String keySeparator) {
            this.keySeparator = keySeparator;
        }

        public void setNumberOfBoxes(int numberOfBoxes) {
            this.numberOfBoxes = numberOfBoxes;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setWelcomeMessage(String welcomeMessage) {
            this.welcomeMessage = welcomeMessage;
        }

        @Override
        public String toString() {
            // Prints all thirteen configuration fields. A missing string field shows inside its
            // quotes, so an absent company prints as company='null'.
            return "Configuration{" +
                    "id=" + id +
                    ", company='" + company + '\'' +
                    ", version=" + version +
                    ", keyLength=" + keyLength +
                    ", numberOfBoxes=" + numberOfBoxes +
                    ", keyInputPattern='" + keyInputPattern + '\'' +
                    ", keySeparator='" + keySeparator + '\'' +
                    ", isImeiBased=" + isImeiBased +
                    ", platform='" + platform + '\'' +
                    ", welcomeMessage='" + welcomeMessage + '\'' +
                    ", keyActivationGuideline='" + keyActivationGuideline + '\'' +
                    ", keyInputMessage='" + keyInputMessage + '\'' +
                    ", keyFailureMessage='" + keyFailureMessage + '\'' +
                    '}';
        }
    }

    /**
     * Wrapper that matches the reply's "data" object, which holds a single "configurations" object
     * rather than a list.
     */
    public class Data {

        @SerializedName("configurations")
        @Expose
        private Configuration configurations = null;

        public Configuration getConfigurations() {
            return configurations;
        }

        public void setConfigurations(Configuration configurations) {
            this.configurations = configurations;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "configurations=" + configurations +
                    '}';
        }
    }
}
