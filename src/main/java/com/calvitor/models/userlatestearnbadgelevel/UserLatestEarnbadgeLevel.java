/*
 * Gson fills data from the answer's "data" key, and getData gives null when the key is absent.
 */
package com.calvitor.models.userlatestearnbadgelevel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the userLatestEarnbadgeLevel answer: the user's latest badge and level.
 */
public class UserLatestEarnbadgeLevel {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
