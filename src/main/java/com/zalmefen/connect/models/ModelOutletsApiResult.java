/*
 * Maps a response from the outlets API. The envelope has a command name, a code, an HTTP response
 * number, a message and a success string, plus a data payload. The inner ModelResults groups what
 * that payload can carry: tabs, search suggestions, outlets, featured merchants, and a message
 * object whose JSON key is fixed by a Gson annotation. Getters and setters pass values through
 * with no checks, so the data or any list stays null when the response leaves it out.
 */
package com.zalmefen.connect.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelOutletsApiResult {

    private String cmd;

    private int code;

    private ModelResults data;

    private int http_response;

    private String message;

    /**
     * success is a String, not a boolean, so callers compare its text to decide the outcome.
     */
    private String success;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ModelResults getData() {
        return data;
    }

    public void setData(ModelResults data) {
        this.data = data;
    }

    public int getHttp_response() {
        return http_response;
    }

    public void setHttp_response(int http_response) {
        this.http_response = http_response;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * This is a non-static inner class, so code that creates it with new needs an enclosing
     * ModelOutletsApiResult instance, written as outer.new ModelResults().
     */
    public class ModelResults {

        private List<ModelOffersTab> tabs;

        private List<ModelSearchSuggestionItem> search_results;

        private List<ModelOutletItem> outlets;

        private List<ModelMerchant> featured_merchants;

        /**
         * Gson fills this field from the JSON key named in the annotation, not from the Java field
         * name.
         */
        @SerializedName("promote_user_to_buy_product")
        private ModelNoOutletsMessage promoteUserToBuyProduct;

        public List<ModelOffersTab> getTabs() {
            return tabs;
        }

        public void setTabs(List<ModelOffersTab> tabs) {
            this.tabs = tabs;
        }

        public List<ModelSearchSuggestionItem> getSearch_results() {
            return search_results;
        }

        public void setSearch_results(List<ModelSearchSuggestionItem> search_results) {
            this.search_results = search_results;
        }

        public List<ModelOutletItem> getOutlets() {
            return outlets;
        }

        public void setOutlets(List<ModelOutletItem> outlets) {
            this.outlets = outlets;
        }

        public List<ModelMerchant> getFeatured_merchants() {
            return featured_merchants;
        }

        public void setFeatured_merchants(List<ModelMerchant> featured_merchants){
            this.featured_merchants = featured_merchants;
        }

        public ModelNoOutletsMessage getPromoteUserToBuyProduct() {
            return promoteUserToBuyProduct;
        }

        public void setPromoteUserToBuyProduct(ModelNoOutletsMessage promoteUserToBuyProduct) {
            this.promoteUserToBuyProduct = promoteUserToBuyProduct;
        }
    }
}
