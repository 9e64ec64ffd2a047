/*
 * The "data" key is read into getuseraction's Action type, so one action looks the same from both
 * calls; getData is null when the key is missing.
 */
package com.calvitor.models.adduseraction;

import com.calvitor.models.getuseraction.Action;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the add_user_action answer: the action recorded (its new action_id, its name and
 * points), in the shape get_user_action lists them.
 */
public class AddUserAction {

    @SerializedName("data")
    @Expose
    private Action data;

    public Action getData() {
        return data;
    }
}
