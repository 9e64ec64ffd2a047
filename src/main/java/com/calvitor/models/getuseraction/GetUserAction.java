/*
 * Gson fills the list from the answer's "data" key; getData returns it as parsed, or null when the
 * key is absent.
 */
package com.calvitor.models.getuseraction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the get_user_action answer: the user's recorded actions, oldest first.
 */
public class GetUserAction {

    @SerializedName("data")
    @Expose
    private List<Action> data;

    public List<Action> getData() {
        return data;
    }
}
