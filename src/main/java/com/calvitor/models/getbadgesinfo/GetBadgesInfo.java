/*
 * Gson fills data from the answer's "data" key, and getData returns null when that key is absent.
 */
package com.calvitor.models.getbadgesinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the getbadgesinfo answer: the user's unlocked and locked badges.
 */
public class GetBadgesInfo {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
