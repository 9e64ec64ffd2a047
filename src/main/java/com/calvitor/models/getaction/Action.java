/*
 * Gson-mapped description of one action entry, binding six snake_case JSON keys to camelCase
 * fields with plain accessors and a toString for logging.
 */
package com.calvitor.models.getaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Action {
    @SerializedName("action_type")
    @Expose
    private String actionType;
    @SerializedName("button_id")
    @Expose
    private String buttonId;
    @SerializedName("button_tag")
    @Expose
    private String buttonTag;
    @SerializedName("identifier")
    @Expose
    private String identifier;
    /**
     * Declared int, so Gson expects a JSON number here; a JSON true or false makes parsing fail,
     * and an absent key leaves 0.
     */
    @SerializedName("is_badge")
    @Expose
    private int isBadge;
    /**
     * Kept as a String even though named points, so any arithmetic needs the caller to parse it
     * first, and non-numeric text passes through unchecked.
     */
    @SerializedName("points")
    @Expose
    private String points;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getButtonId() {
        return buttonId;
    }

    public void setButtonId(String buttonId) {
        this.buttonId = buttonId;
    }

    public String getButtonTag() {
        return buttonTag;
    }

    public void setButtonTag(String buttonTag) {
        this.buttonTag = buttonTag;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public int getIsBadge() {
        return isBadge;
    }

    public void setIsBadge(int isBadge) {
        this.isBadge = isBadge;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    @Override
    public String toString() {
        // Prints the fields in a different order from their declaration, starting with buttonTag,
        // and quotes every value except the int isBadge.
        return "Action{" +
                "buttonTag='" + buttonTag + '\'' +
                ", buttonId='" + buttonId + '\'' +
                ", points='" + points + '\'' +
                ", actionType='" + actionType + '\'' +
                ", identifier='" + identifier + '\'' +
                ", isBadge=" + isBadge +
                '}';
    }
}
