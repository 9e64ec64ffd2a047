/*
 * Holds the reply to a code-verification request. The envelope has a boolean success flag, a
 * message, the HTTP status and a code, and it wraps a ModelVerificationResponse with the
 * verification outcome. No field is annotated, so Gson reads each JSON key under the exact field
 * name, such as http_response and is_code_verified.
 */
package com.zalmefen.connect.models;

public class ModelCodeVerificationResponse {
    private String cmd;
    private boolean success;
    private String message;
    private int http_response;
    private int code;
    private ModelVerificationResponse data;

    public String getCmd() {
        return cmd;
    }

    public int getCode() {
        return code;
    }

    public ModelVerificationResponse getData() {
        return data;
    }

    public int getHttp_response() {
        return http_response;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Named getSuccess although the field is a boolean; it returns false when the reply omits
     * "success".
     */
    public boolean getSuccess() {
        return success;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ModelVerificationResponse data) {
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
     * Inner detail object whose message is separate from the envelope's message, so both may be
     * set at once.
     */
    public class ModelVerificationResponse{
        private String message;
        private boolean is_code_verified;
        /**
         * An int state that reads as 0 when absent, so 0 cannot be told apart from a missing
         * value. The response code for verification, declared below, is kept as text.
         */
        private int verification_state;
        private String response_code_for_code_verification;

        public String getMessage() {
            return message;
        }

        public String getResponse_code_for_code_verification() {
            return response_code_for_code_verification;
        }

        public int getVerification_state() {
            return verification_state;
        }

        /**
         * The boolean getter is named after the field itself rather than following the usual
         * bean-style pattern.
         */
        public boolean is_code_verified() {
            return is_code_verified;
        }

        public void setIs_code_verified(boolean is_code_verified) {
            this.is_code_verified = is_code_verified;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResponse_code_for_code_verification(String response_code_for_code_verification) {
            this.response_code_for_code_verification = response_code_for_code_verification;
        }

        public void setVerification_state(int verification_state) {
            this.verification_state = verification_state;
        }
    }
}
