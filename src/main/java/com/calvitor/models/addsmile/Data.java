/*
 * Holds the "info" object that Gson reads from the answer; when that key is missing, getInfo gives
 * null.
 */
package com.calvitor.models.addsmile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper of the answer's info block; the controllers read its message when success is not
 * true and there is no top-level message.
 */
public class Data {

    @SerializedName("info")
    @Expose
    private Info info;

    public Info getInfo() {
        return info;
    }
}
