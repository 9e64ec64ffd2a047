/*
 * Plain data holder for a redemption reply: a command name, numeric code, HTTP status, message and
 * success flag, with the redemption code and ID nested two levels down under data.referenceNo.
 */
package com.zalmefen.getaways.models;

public class ModelRedeemptionResponce {
    private String cmd;
    private int code;
    private ReferenceNo data;
    private int http_response;
    private String message;
    private boolean success;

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

    public boolean getSuccess() {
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

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Inner rather than static nested class, so creating one directly needs an enclosing response,
     * as in response.new ReferenceNo(). It only wraps the ReferenceCode.
     */
    public class ReferenceNo {
        private ReferenceCode referenceNo;

        public ReferenceCode getReferenceNo() {
            return referenceNo;
        }

        public void setReferenceNo(ReferenceCode referenceNo) {
            this.referenceNo = referenceNo;
        }
    }

    /**
     * Also an inner class, carrying the two redemption strings. Reading a code goes
     * getData().getReferenceNo().getRedemption_code(), and either step may return null if it was
     * never set.
     */
    public class ReferenceCode {
        private String redemption_code;
        private String redemption_id;

        /**
         * Explicit no-argument constructor; as an inner class it still takes the enclosing
         * instance implicitly.
         */
        public ReferenceCode() {

        }

        public String getRedemption_code() {
            return redemption_code;
        }

        public String getRedemption_id() {
            return redemption_id;
        }

        public void setRedemption_code(String redemption_code) {
            this.redemption_code = redemption_code;
        }

        public void setRedemption_id(String redemption_id) {
            this.redemption_id = redemption_id;
        }
    }
}
