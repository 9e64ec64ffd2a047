/*
 * Gson-mapped parameter block nested in each Smile under apiparams, pairing a type string and an
 * action name with two int ids.
 */
package com.calvitor.models.getsmiles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Apiparams {

    @SerializedName("type")
    @Expose
    private String type;
    /**
     * vip_group_id and app_action_id are ints, so a missing key reads as 0 and a JSON number
     * beyond the int range fails to parse.
     */
    @SerializedName("vip_group_id")
    @Expose
    private int vipGroupId;
    @SerializedName("app_action_id")
    @Expose
    private int appActionId;
    @SerializedName("app_action_name")
    @Expose
    private String appActionName;


    public int getAppActionId() {
        return appActionId;
    }

    public String getAppActionName() {
        return appActionName;
    }

    public String getType() {
        return type;
    }

    public int getVipGroupId() {
        return vipGroupId;
    }

    public void setAppActionId(int appActionId) {
        this.appActionId = appActionId;
    }

    public void setAppActionName(String appActionName) {
        this.appActionName = appActionName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVipGroupId(int vipGroupId) {
        this.vipGroupId = vipGroupId;
    }

    @Override
    public String toString() {
        // Lists appActionId first rather than in declaration order, with only the two String
        // values quoted.
        return "Apiparams{" +
                "appActionId=" + appActionId +
                ", appActionName='" + appActionName + '\'' +
                ", type='" + type + '\'' +
                ", vipGroupId=" + vipGroupId +
                '}';
    }
}
