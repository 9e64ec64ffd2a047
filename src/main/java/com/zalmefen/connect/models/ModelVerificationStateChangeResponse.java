/*
 * Holds the reply to a verification-state change. It has the same envelope fields as the other
 * responses, with a boolean success, and a data object whose single flag reports whether the state
 * was updated. Setters store values and getters return them unchanged.
 */
package com.zalmefen.connect.models;

public class ModelVerificationStateChangeResponse {
    private String cmd;
    private int code;
    private ModelVerificationState data;
    private int http_response;
    private String message;
    private boolean success;

    public String getCmd() {
        return cmd;
    }

    public int getCode() {
        return code;
    }

    public ModelVerificationState getData() {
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

    public void setData(ModelVerificationState data) {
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


    public class ModelVerificationState {
        /**
         * Defaults to false, so an explicit false and a flag that was never set both read as not
         * updated. The data object holding it may itself be null.
         */
        private boolean is_verification_state_updated;

        /**
         * This accessor carries the field's own name rather than a get or is prefix, while the
         * setter uses setIs_, so search for both names when renaming.
         */
        public boolean is_verification_state_updated() {
            return is_verification_state_updated;
        }

        public void setIs_verification_state_updated(boolean is_verification_state_updated) {
            this.is_verification_state_updated = is_verification_state_updated;
        }
    }
}
