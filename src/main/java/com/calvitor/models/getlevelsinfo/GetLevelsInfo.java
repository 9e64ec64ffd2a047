/*
 * Gson fills data from the list under "data"; getData hands back that list itself, or null when
 * the key is missing.
 */
package com.calvitor.models.getlevelsinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the getlevelsinfo answer: every level, lowest first, with the user's progress
 * towards it.
 */
public class GetLevelsInfo {

    @SerializedName("data")
    @Expose
    private List<Level> data;

    public List<Level> getData() {
        return data;
    }
}
