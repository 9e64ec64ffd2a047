/*
 * A read-only holder. The tabs sit under data, so a caller checks both getData and getTabs for
 * null; http_response stays 0 and message stays null when the body leaves them out.
 */
package com.zalmefen.connect.models;

import java.util.List;

/**
 * Gson model of the /app/tabs answer: the offers tabs of one category.
 */
public class ModelTabsResponce {

    private int http_response;
    private String message;
    private TabsData data;

    public int getHttp_response() {
        return http_response;
    }

    public String getMessage() {
        return message;
    }

    public TabsData getData() {
        return data;
    }

    public class TabsData {

        private List<ModelOffersTab> tabs;

        public List<ModelOffersTab> getTabs() {
            return tabs;
        }
    }
}
