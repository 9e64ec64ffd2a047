/*
 * Holds an unfriend reply: command, data, HTTP status number, message and success flag, with a
 * nested Data carrying one status string. The getters and setters do no checks.
 */
package com.zalmefen.connect.models;

public class ModelUnfriendResponse {


    /**
     * The fields have package access, so classes in com.zalmefen.connect.models can read and write
     * them without the accessors.
     */
    String cmd;
    Data data;
    int http_response;
    String message;
    boolean success;

    public String getCmd() {
        return cmd;
    }

    public Data getData() {
        return data;
    }

    public int getHttp_response() {
        return http_response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setData(Data data) {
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

    public class Data {

        /**
         * The status is free text; nothing here limits which values it may hold.
         */
        String unfriend_status;

        public String getUnfriend_status() {
            return unfriend_status;
        }

        public void setUnfriend_status(String unfriend_status) {
            this.unfriend_status = unfriend_status;
        }
    }
}
