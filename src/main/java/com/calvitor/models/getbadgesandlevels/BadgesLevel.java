/*
 * Gson fills the three fields from the keys type, name and is_earned. Because is_earned is an int,
 * a missing key leaves 0, which reads the same as not earned. toString prints all three fields.
 */
package com.calvitor.models.getbadgesandlevels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one entry of badges_levels: a badge or a level ("type"), and whether the user
 * has earned it (is_earned 1, else 0).
 */
public class BadgesLevel {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("is_earned")
    @Expose
    private int isEarned;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getIsEarned() {
        return isEarned;
    }

    @Override
    public String toString() {
        return "BadgesLevel{type='" + type + "', name='" + name + "', isEarned=" + isEarned + '}';
    }
}
