/*
 * Holds a reply carrying product details. It has status fields, then a Data object with the list
 * of ModelProductDetail entries and a PaymentInfo block of buy-page titles and URLs. Data and
 * PaymentInfo are inner classes whose snake_case field names match the payload keys, with no
 * annotations.
 */
package com.zalmefen.connect.models;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class ModelProductDetailResponce {

    private String cmd;
    /**
     * Boxed types let success, httpResponse and code stay null when missing. Unboxing them into
     * boolean or int throws NullPointerException in that case.
     */
    private Boolean success;
    private String message;
    private Integer httpResponse;
    private Integer code;
    @Expose
    private Data data;

    /**
     * @return The cmd
     */
    public String getCmd() {
        return cmd;
    }

    /**
     * @param cmd The cmd
     */
    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    /**
     * @return The success
     */
    public Boolean getSuccess() {
        return success;
    }

    /**
     * @param success The success
     */
    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param message The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return The httpResponse
     */
    public Integer getHttpResponse() {
        return httpResponse;
    }

    /**
     * @param httpResponse The httpResponse
     */
    public void setHttpResponse(Integer httpResponse) {
        this.httpResponse = httpResponse;
    }

    /**
     * @return The code
     */
    public Integer getCode() {
        return code;
    }

    /**
     * @param code The code
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * @return The data
     */
    public Data getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so creating one outside this class needs an enclosing
     * instance, as in response.new Data().
     */
    public class Data {

        /**
         * Starts as an empty list when the class is built through its constructor. A JSON null or
         * a direct setter call can still make it null.
         */
        private List<ModelProductDetail> product_details = new ArrayList<ModelProductDetail>();
        private PaymentInfo payment_info;

        public PaymentInfo getPayment_info() {
            return payment_info;
        }

        public void setPayment_info(PaymentInfo payment_info) {
            this.payment_info = payment_info;
        }

        /**
         * @return The product details
         */
        public List<ModelProductDetail> getProductDetails() {
            // Returns the stored list itself, so changes a caller makes are visible through this
            // object.
            return product_details;
        }

        /**
         * @param product_details The product details
         */
        public void setProductDetails(List<ModelProductDetail> product_details) {
            this.product_details = product_details;
        }
    }

    /**
     * Also a non-static inner class. The pm_ pair is a second title and URL alongside the plain
     * buy-page pair, and each value has its own getter.
     */
    public class PaymentInfo {
        private String buy_page_title;
        private String buy_page_url;
        private String pm_buy_page_title;
        private String pm_buy_page_url;

        public String getBuy_page_title() {
            return buy_page_title;
        }

        public String getBuy_page_url() {
            return buy_page_url;
        }

        public String getPm_buy_page_title() {
            return pm_buy_page_title;
        }

        public String getPm_buy_page_url() {
            return pm_buy_page_url;
        }

        public void setBuy_page_title(String buy_page_title) {
            this.buy_page_title = buy_page_title;
        }

        public void setBuy_page_url(String buy_page_url) {
            this.buy_page_url = buy_page_url;
        }

        public void setPm_buy_page_title(String pm_buy_page_title) {
            this.pm_buy_page_title = pm_buy_page_title;
        }

        public void setPm_buy_page_url(String pm_buy_page_url) {
            this.pm_buy_page_url = pm_buy_page_url;
        }
    }

}
