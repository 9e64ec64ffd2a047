/*
 * Gson fills data from the list under the answer's "data" key; getData returns that list itself,
 * or null when the key is missing.
 */
package com.calvitor.models.getaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the get_action answer: the actions the app may report, each with the points it
 * earns.
 */
public class GetAction {

    @SerializedName("data")
    @Expose
    private List<Action> data;

    public List<Action> getData() {
        return data;
    }
}
