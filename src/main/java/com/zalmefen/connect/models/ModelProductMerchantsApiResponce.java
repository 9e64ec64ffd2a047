/*
 * A Gson holder whose fields all carry @SerializedName and @Expose, so it parses the same with a
 * Gson that only reads exposed fields, and a field can be renamed without changing the JSON keys.
 */
package com.zalmefen.connect.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of the /merchants answer for a product: a page of the merchants whose offers the
 * product holds.
 */
public class ModelProductMerchantsApiResponce {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Static, so Gson can build it through its own no-argument constructor; that constructor runs
     * the list initialiser below.
     */
    public static class Data {

        @SerializedName("merchants")
        @Expose
        private List<ModelProductMerchantItem> merchants = new ArrayList<>();

        public List<ModelProductMerchantItem> getMerchants() {
            return merchants;
        }
    }
}
