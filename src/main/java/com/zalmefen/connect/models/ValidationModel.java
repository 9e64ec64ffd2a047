/*
 * Holds a validation reply: envelope fields with a boolean success, and a Data object with two
 * flags saying whether the customer exists and what the validation status is. Both classes
 * override toString to give a one-line dump, and the outer dump embeds the inner one's text.
 */
package com.zalmefen.connect.models;

public class ValidationModel {
    private int code;
    private Data data;
    private int http_response;
    private String message;

    private String cmd;
    private boolean success;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public int getHttpResponse() {
        return http_response;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setHttpResponse(int http_response) {
        this.http_response = http_response;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public class Data {

        /**
         * Both flags default to false, so a Data object with no values set reads as no customer
         * and failed validation.
         */
        private boolean is_customer_exists;
        private boolean validation_status;

        public boolean getIsCustomerExists() {
            return is_customer_exists;
        }

        public boolean getValidationStatus() {
            return validation_status;
        }

        public void setIsCustomerExists(boolean is_customer_exists) {
            this.is_customer_exists = is_customer_exists;
        }

        public void setValidationStatus(boolean validation_status) {
            this.validation_status = validation_status;
        }

        @Override
        public String toString() {
            // Prints validation_status before is_customer_exists, the reverse of the order in
            // which they are declared.
            return "Data{" + "validation_status=" + validation_status + ", is_customer_exists=" + is_customer_exists + '}';
        }
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null message prints as 'null'. The data
        // field is printed through Data.toString, or as a bare null when it is absent.
        return "ValidationModel{" + "cmd='" + cmd + '\'' + ", success=" + success + ", message='" + message +
                '\'' + ", http_response=" + http_response + ", code=" + code + ", data=" + data + '}';
    }
}
