/*
 * Gson reads the "data" key into a Data object; getData returns null when the answer lacks that
 * key.
 */
package com.calvitor.models.getbadgesandlevels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the get_badges_and_levels answer: badges and levels in one list.
 */
public class GetBadgesAndLevels {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
