/*
 * A read-only holder of the status, the message and the category list. The getters return the
 * values as parsed: http_response stays 0 and data stays null when the body leaves them out.
 */
package com.zalmefen.connect.models;

import java.util.List;

/**
 * Gson model of the /filters answer (and of the bundled R.raw.filters files): each category's
 * filter sections with their options.
 */
public class ModelFiltersEndPointResult {

    private int http_response;
    private String message;
    private List<ModelFilterCategoryItem> data;

    public int getHttp_response() {
        return http_response;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelFilterCategoryItem> getData() {
        return data;
    }
}
