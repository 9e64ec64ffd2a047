/*
 * Holds a VIP-key reply: an envelope with cmd, code, http_response, message and a text success
 * field, plus a data object of type ModelVIPUserInfo. That data type extends ModelLoginInfo and
 * adds four fields. Like the envelope, it only stores and returns values.
 */
package com.zalmefen.connect.models;

public class ModelVipKeyApiResult {
    private String cmd;
    private int code;
    private ModelVIPUserInfo data;
    private int http_response;
    private String message;
    private String success;

    public String getCmd() {
        return cmd;
    }

    public int getCode() {
        return code;
    }

    public ModelVIPUserInfo getData() {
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

    public void setData(ModelVIPUserInfo data) {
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
     * Declares its own code field, separate from the envelope's code, so getCode() on the result
     * and getData().getCode() can return different values.
     */
    public class ModelVIPUserInfo extends ModelLoginInfo {
        private int code;
        /**
         * is_cheers and is_product_unlocked are ints rather than booleans, so callers compare them
         * against numbers, and both read 0 when never set.
         */
        private int is_cheers;
        private int is_product_unlocked;
        private String location_id;

        public int getCode() {
            return code;
        }

        public int getIs_cheers() {
            return is_cheers;
        }

        public int getIs_product_unlocked() {
            return is_product_unlocked;
        }

        public String getLocation_id() {
            return location_id;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setIs_cheers(int is_cheers) {
            this.is_cheers = is_cheers;
        }

        public void setIs_product_unlocked(int is_product_unlocked) {
            this.is_product_unlocked = is_product_unlocked;
        }

        public void setLocation_id(String location_id) {
            this.location_id = location_id;
        }
    }
}
