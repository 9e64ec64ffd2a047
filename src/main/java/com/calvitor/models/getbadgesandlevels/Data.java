/*
 * Wraps the badges_levels JSON array as a list of BadgesLevel items for Gson.
 */
package com.calvitor.models.getbadgesandlevels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data {
    /**
     * Starts as an empty ArrayList so a reply without badges_levels still gives a non-null list;
     * the setter can replace it with any list, null included.
     */
    @SerializedName("badges_levels")
    @Expose
    private List<BadgesLevel> badgesLevels = new ArrayList<>();

    public List<BadgesLevel> getBadgesLevels() {
        return badgesLevels;
    }

    public void setBadgesLevels(List<BadgesLevel> badgesLevels) {
        this.badgesLevels = badgesLevels;
    }

    @Override
    public String toString() {
        return "Data{" +
                "badgesLevels=" + badgesLevels +
                '}';
    }
}
