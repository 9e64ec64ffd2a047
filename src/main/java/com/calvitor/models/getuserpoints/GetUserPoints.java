/*
 * Gson fills the list from "data"; a caller that sums the entries must first check getData for
 * null, which it returns when the key is missing.
 */
package com.calvitor.models.getuserpoints;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the get_user_points answer: the user's points by app action (points spent on an
 * action count negative), so their sum is the user's balance.
 */
public class GetUserPoints {

    @SerializedName("data")
    @Expose
    private List<UserPoint> data;

    public List<UserPoint> getData() {
        return data;
    }
}
