/*
 * Holds a JSON reply that Gson fills by reflection: each field is matched to the key named in its
 * SerializedName, and a key missing from the JSON leaves the field at false or null.
 */
package com.calvitor.models.addsmile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddSmile {

    @SerializedName("cmd")
    @Expose
    private String cmd;
    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * Nested payload typed as this package's Data, spelled out in full here and in the two
     * accessors below.
     */
    @SerializedName("data")
    @Expose
    private com.calvitor.models.addsmile.Data data;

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

    public com.calvitor.models.addsmile.Data getData() {
        return data;
    }

    public void setData(com.calvitor.models.addsmile.Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AddSmile{" +
                "cmd='" + cmd + '\'' +
                ", success=" + success +
                ", data=" + data +
                '}';
    }
}
