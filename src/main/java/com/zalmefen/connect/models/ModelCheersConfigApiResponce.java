/*
 * Holds the reply that carries cheers and delivery rules. It has the usual envelope of cmd,
 * success, message, http_response and code, plus a CheersRules object holding two lists. No field
 * is annotated, so Gson matches each JSON key to the field name exactly; the fields therefore keep
 * wire spellings such as http_response and cheers_rules.
 */
package com.zalmefen.connect.models;

import java.util.List;

public class ModelCheersConfigApiResponce {
    private String cmd;
    /**
     * success is a String here, not a boolean, so callers compare its text rather than test a
     * flag.
     */
    private String success;
    private String message;
    private int http_response;
    private int code;
    private CheersRules data;

    public String getCmd() {
        return cmd;
    }

    public int getCode() {
        return code;
    }

    public CheersRules getData() {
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

    public void setData(CheersRules data) {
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


    public class CheersRules {

        private List<ModelCheersRule> cheers_rules;
        /**
         * Package-private, unlike cheers_rules, but Gson still fills it because it sets fields by
         * reflection whatever their access. Either list is null when its key is missing from the
         * reply.
         */
        List<ModelDeliveryRule>delivery_rules;
        public List<ModelCheersRule> getCheers_rules() {
            return cheers_rules;
        }

        public List<ModelDeliveryRule> getDelivery_rules() {
            return delivery_rules;
        }

        public void setCheers_rules(List<ModelCheersRule> cheers_rules) {
            this.cheers_rules = cheers_rules;
        }

        public void setDelivery_rules(List<ModelDeliveryRule> delivery_rules) {
            this.delivery_rules = delivery_rules;
        }
    }
}
