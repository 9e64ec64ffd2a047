/*
 * Models a redemption response in which the envelope carries status fields and data nests two
 * levels deep: a ReferenceNo holding a ReferenceCode with the redemption code and id. A caller
 * reads getData().getReferenceNo().getRedemption_code(), and either link may be null when the
 * response lacked it.
 */
package com.zalmefen.connect.models;

public class ModelRedeemptionResponce {
    private String cmd;
    private int code;
    private ReferenceNo data;
    private int http_response;
    private String message;
    /**
     * success is text, not a boolean.
     */
    private String success;

    public String getCmd() {
        return cmd;
    }

    public int getCode() {
        return code;
    }

    public ReferenceNo getData() {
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

    public void setData(ReferenceNo data) {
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
     * ReferenceCode and ReferenceNo are inner (non-static) classes, so constructing either in code
     * needs an enclosing ModelRedeemptionResponce.
     */
    public class ReferenceCode {
        /**
         * Both the code and the id are strings, so ids are compared as text, not numerically.
         */
        private String redemption_code;
        private String redemption_id;

        public String getRedemption_code() {
            return this.redemption_code;
        }

        public String getRedemption_id() {
            return this.redemption_id;
        }

        public void setRedemption_code(String redemption_code) {
            this.redemption_code = redemption_code;
        }

        public void setRedemption_id(String redemption_id) {
            this.redemption_id = redemption_id;
        }
    }

    public class ReferenceNo {
        private ReferenceCode referenceNo;

        public ReferenceCode getReferenceNo() {
            return this.referenceNo;
        }

        public void setReferenceNo(ReferenceCode referenceNo) {
            this.referenceNo = referenceNo;
        }
    }
}
