/*
 * Holds one action record read from JSON, with its id, name and points kept as strings exactly as
 * received; Gson fills each field from the key named in its annotation, and the setters let
 * callers build or change a record by hand.
 */
package com.calvitor.models.getuseraction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Action {

    @SerializedName("action_id")
    @Expose
    private String actionId;
    @SerializedName("action_name")
    @Expose
    private String actionName;
    @SerializedName("points")
    @Expose
    private String points;

    /**
     * 
     * @return
     *     The actionId
     */
    public String getActionId() {
        return actionId;
    }

    /**
     * 
     * @return
     *     The actionName
     */
    public String getActionName() {
        return actionName;
    }

    /**
     * 
     * @return
     *     The points
     */
    public String getPoints() {
        return points;
    }

    /**
     * 
     * @param actionId
     *     The action_id
     */
    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    /**
     * 
     * @param actionName
     *     The action_name
     */
    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    /**
     * 
     * @param points
     *     The points
     */
    public void setPoints(String points) {
        this.points = points;
    }

    @Override
	public String toString() {
		return "Action{" +
				"actionId='" + actionId + '\'' +
				", actionName='" + actionName + '\'' +
				", points='" + points + '\'' +
				'}';
	}
}
