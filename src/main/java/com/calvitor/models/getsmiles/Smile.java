/*
 * Gson-mapped entry of the smiles list: reward name, description and expiry as strings, three int
 * fields, and a nested Apiparams object that Gson builds from the apiparams key.
 */
package com.calvitor.models.getsmiles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Smile {

    @SerializedName("reward_name")
    @Expose
    private String rewardName;
    /**
     * points and smile_points are separate keys with separate fields; nothing here links or checks
     * one against the other.
     */
    @SerializedName("points")
    @Expose
    private int points;
    @SerializedName("smile_desc")
    @Expose
    private String smileDesc;
    @SerializedName("smile_points")
    @Expose
    private int smilePoints;
    /**
     * An int, not a boolean; Gson needs a JSON number, so a JSON true or false fails the parse,
     * and an absent key gives 0.
     */
    @SerializedName("show_buy_button")
    @Expose
    private int showBuyButton;
    /**
     * Kept as the raw text from the JSON; no date parsing happens here, so callers must parse it
     * in whatever format the reply uses.
     */
    @SerializedName("expiration_date")
    @Expose
    private String expirationDate;
    /**
     * Null when the JSON lacks apiparams or gives it as null, so callers reading its fields must
     * check first.
     */
    @SerializedName("apiparams")
    @Expose
    private Apiparams apiparams;

    public Apiparams getApiparams() {
        return apiparams;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public int getPoints() {
        return points;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getShowBuyButton() {
        return showBuyButton;
    }

    public String getSmileDesc() {
        return smileDesc;
    }

    public int getSmilePoints() {
        return smilePoints;
    }

    public void setApiparams(Apiparams apiparams) {
        this.apiparams = apiparams;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public void setShowBuyButton(int showBuyButton) {
        this.showBuyButton = showBuyButton;
    }

    public void setSmileDesc(String smileDesc) {
        this.smileDesc = smileDesc;
    }

    public void setSmilePoints(int smilePoints) {
        this.smilePoints = smilePoints;
    }

    @Override
    public String toString() {
        return "Smile{" +
                "rewardName='" + rewardName + '\'' +
                ", points=" + points +
                ", smileDesc='" + smileDesc + '\'' +
                ", smilePoints=" + smilePoints +
                ", showBuyButton=" + showBuyButton +
                ", expirationDate='" + expirationDate + '\'' +
                ", apiparams=" + apiparams +
                '}';
    }
}
