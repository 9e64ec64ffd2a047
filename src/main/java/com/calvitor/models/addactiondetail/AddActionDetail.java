/*
 * Gson model for a reply carrying cmd, success and a nested Data object; Gson fills these fields
 * from the matching JSON keys.
 */
package com.calvitor.models.addactiondetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddActionDetail {
    @Expose
    @SerializedName("cmd")
    private String cmd;
    @Expose
    @SerializedName("data")
    private Data data;
    @Expose
    @SerializedName("success")
    private boolean success;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "AddActionDetail{" +
                "cmd='" + cmd + '\'' +
                ", success=" + success +
                ", data=" + data +
                '}';
    }
}
