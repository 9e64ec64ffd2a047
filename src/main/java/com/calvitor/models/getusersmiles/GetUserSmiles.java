/*
 * Wraps a response envelope made of a success flag, a command string and a nested Data payload of
 * this package, all filled by Gson from the matching JSON keys.
 */
package com.calvitor.models.getusersmiles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUserSmiles {

    /**
     * A primitive boolean, so a reply without the success key leaves it false rather than null.
     */
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("cmd")
    @Expose
    private String cmd;

    /**
     * 
     * @return
     *     The success
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * 
     * @return
     *     The data
     */
    public Data getData() {
        return data;
    }

    /**
     * 
     * @return
     *     The cmd
     */
    public String getCmd() {
        return cmd;
    }

    /**
     * 
     * @param success
     *     The success
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * 
     * @param data
     *     The data
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     * 
     * @param cmd
     *     The cmd
     */
    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

	/**
	 * Prints data through its own toString, or the word null when no payload was set.
	 */
	@Override
	public String toString() {
		return "GetUserSmiles{" +
				"success=" + success +
				", data=" + data +
				", cmd='" + cmd + '\'' +
				'}';
	}
}
