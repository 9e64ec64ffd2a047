/*
 * Gson target for a JSON reply with cmd, success and data keys, matched by the SerializedName on
 * each field; keys absent from the JSON leave success false and the others null.
 */
package com.calvitor.models.burnsmile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BurnSmile {
    @SerializedName("cmd")
    @Expose
    private String cmd;
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private com.calvitor.models.burnsmile.Data data;


    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Data here resolves to this package's Data, the same type the field declares by its full
     * name.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BurnSmile{" +
                "cmd='" + cmd + '\'' +
                ", success=" + success +
                ", data=" + data +
                '}';
    }
}
