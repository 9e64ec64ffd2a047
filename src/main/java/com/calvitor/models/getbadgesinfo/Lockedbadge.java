/*
 * Gson-mapped record for one badge in the lockedbadges array: five string keys for naming,
 * description, image and id, plus an int count of current smiles.
 */
package com.calvitor.models.getbadgesinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Lockedbadge {
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Read from name_en and stored apart from name; both are printed by toString and neither is
     * filled from the other.
     */
    @SerializedName("name_en")
    @Expose
    private String nameEn;
    @SerializedName("desc")
    @Expose
    private String desc;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    /**
     * badge_id is kept as a String, so ids are compared with equals rather than ==, and a numeric
     * id in the JSON is taken as text by Gson.
     */
    @SerializedName("badge_id")
    @Expose
    private String badgeId;
    /**
     * An int, so an absent current_smiles key reads as 0.
     */
    @SerializedName("current_smiles")
    @Expose
    private int currentSmiles;


    public String getBadgeId() {
        return badgeId;
    }

    public int getCurrentSmiles() {
        return currentSmiles;
    }

    public String getDesc() {
        return desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setBadgeId(String badgeId) {
        this.badgeId = badgeId;
    }

    public void setCurrentSmiles(int currentSmiles) {
        this.currentSmiles = currentSmiles;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    @Override
    public String toString() {
        return "Lockedbadge{" +
                "name='" + name + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", desc='" + desc + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", badgeId='" + badgeId + '\'' +
                ", currentSmiles=" + currentSmiles +
                '}';
    }
}
