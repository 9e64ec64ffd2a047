/*
 * Wraps the reply to a products request: status fields (cmd, code, http_response, message and a
 * success flag held as a string) plus a data object.
 */
package com.zalmefen.connect.models;

import java.util.List;

public class ModelMyProductsResponse {

    private String cmd;
    private int code;
    /**
     * Items are reached by calling getData().getProducts() and then, for each section, its
     * getProducts().
     */
    private ModelMyProductsData data;
    private int http_response;
    private String message;
    private String success;

    public String getCmd() {
        return cmd;
    }

    public int getCode() {
        return code;
    }

    public ModelMyProductsData getData() {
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

    public void setData(ModelMyProductsData data) {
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
     * Non-static inner class, so each instance is tied to an enclosing response object.
     */
    public class ModelMyProductsData {
        private List<ModelMyProductISectionItem> products;

        public List<ModelMyProductISectionItem> getProducts() {
            return products;
        }

        public void setProducts(List<ModelMyProductISectionItem> products) {
            this.products = products;
        }
    }
}
