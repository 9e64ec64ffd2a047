/*
 * Carries the points a user holds for one app action, as two strings Gson copies from the JSON
 * keys points and app_action_id.
 */
package com.calvitor.models.getuserpoints;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPoint {

    /**
     * Kept as a String, so any arithmetic on points needs the caller to parse it first; for
     * example Integer.parseInt on "25" gives 25.
     */
    @SerializedName("points")
    @Expose
    private String points;
    @SerializedName("app_action_id")
    @Expose
    private String appActionId;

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
     * @return
     *     The appActionId
     */
    public String getAppActionId() {
        return appActionId;
    }

    /**
     * 
     * @param appActionId
     *     The app_action_id
     */
    public void setAppActionId(String appActionId) {
        this.appActionId = appActionId;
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
		return "UserPoint{" +
				"points='" + points + '\'' +
				", appActionId='" + appActionId + '\'' +
				'}';
	}
}
