/*
 * Holds the countries reply: the standard envelope, with success as a String, plus a Countries
 * wrapper whose list holds CountryItemModel entries. Fields are unannotated, so Gson matches JSON
 * keys to field names exactly, first "data" and then "countries" inside it.
 */
package com.zalmefen.connect.models;

import java.util.ArrayList;

public class ModelCountriesApiResponce {
    private String cmd;
    private String success;
    private String message;
    private int http_response;
    private int code;
    private Countries data;

    public String getCmd() {
        return cmd;
    }

    public int getCode() {
        return code;
    }

    public Countries getData() {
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

    public void setData(Countries data) {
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

    public class Countries{
        /**
         * Declared as ArrayList rather than List, so Gson creates an ArrayList for it. It is null
         * when the "countries" key is missing.
         */
        private ArrayList<CountryItemModel> countries;

        public ArrayList<CountryItemModel> getCountries() {
            return countries;
        }

        public void setCountries(ArrayList<CountryItemModel> countries) {
            this.countries = countries;
        }
    }
}
