/*
 * Carries one reply as plain values: a command string, a numeric code, a message, a success flag,
 * an HTTP status number and a list of data entries. Each is exposed through a getter and setter
 * with no checks, so unset fields stay null, 0 or false.
 */
package com.zalmefen.connect.models;

import java.util.ArrayList;

public class ModelResendEmailApiResponse {

    private String cmd;
    private int code;
    private String message;
    private boolean success;
    private int http_response;
    private ArrayList<ModelResendEmailData> data;

    public String getCmd() {
        return cmd;
    }

    public int getCode() {
        return code;
    }

    public ArrayList<ModelResendEmailData> getData() {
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ArrayList<ModelResendEmailData> data) {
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
     * Declares no members, so each element of data holds no values of its own. Being non-static,
     * each instance is tied to an enclosing response.
     */
    public class ModelResendEmailData {
    }

}
