/*
 * Splits a badge reply into two Gson-filled lists, one per JSON key: unlockedbadges of
 * Unlockedbadge and lockedbadges of Lockedbadge.
 */
package com.calvitor.models.getbadgesinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data {

    /**
     * Both lists start empty, so a reply lacking either key still yields a list that can be
     * iterated without a null check.
     */
    @SerializedName("unlockedbadges")
    @Expose
    private List<Unlockedbadge> unlockedbadges = new ArrayList<>();
    @SerializedName("lockedbadges")
    @Expose
    private List<Lockedbadge> lockedbadges = new ArrayList<>();

    public List<Lockedbadge> getLockedbadges() {
        return lockedbadges;
    }

    public List<Unlockedbadge> getUnlockedbadges() {
        return unlockedbadges;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show through the
     * getter.
     */
    public void setLockedbadges(List<Lockedbadge> lockedbadges) {
        this.lockedbadges = lockedbadges;
    }

    public void setUnlockedbadges(List<Unlockedbadge> unlockedbadges) {
        this.unlockedbadges = unlockedbadges;
    }

    @Override
    public String toString() {
        return "Data{" +
                "unlockedbadges=" + unlockedbadges +
                ", lockedbadges=" + lockedbadges +
                '}';
    }
}
