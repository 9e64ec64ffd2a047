/*
 * Holds a travel countries reply: command, numeric code, message, success text, HTTP status number
 * and a Data object holding two lists, with getters and setters and no logic.
 */
package com.zalmefen.connect.models;

import java.util.List;

public class ModelTravelCountriesResult {

    private String cmd;
    private int code;
    private String message;
    /**
     * success is a String here, unlike the boolean success in the other replies in this document,
     * so it is compared as text.
     */
    private String success;
    private int http_response;
    /**
     * data is public as well as reachable through getData and setData, so callers can replace it
     * either way.
     */
    public Data data;

    public String getCmd() {
        return cmd;
    }

    public int getCode() {
        return code;
    }

    public Data getData() {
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

    public void setData(Data data) {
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

    public class Data {
        public List<ModelTravelCountry> countries;
        public List<ModelGlobalTravelAds> global_travel_ads;

        public List<ModelTravelCountry> getCountries() {
            return countries;
        }

        /**
         * The accessor names are camel case while the field is global_travel_ads, so code that
         * reads fields by name sees the snake-case spelling.
         */
        public List<ModelGlobalTravelAds> getGlobalTravelAds() {
            return global_travel_ads;
        }

        public void setCountries(List<ModelTravelCountry> countries) {
            this.countries = countries;
        }

        public void setGlobalTravelAds(List<ModelGlobalTravelAds> global_travel_ads) {
            this.global_travel_ads = global_travel_ads;
        }

    }
}
