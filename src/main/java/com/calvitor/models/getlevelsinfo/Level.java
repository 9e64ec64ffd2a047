/*
 * Gson-mapped record for one level entry, binding eleven JSON keys: seven strings for title,
 * subtitle, name, name_en, description, id and image, two point totals held as strings, and two
 * ints. Getters and setters are plain field access, and toString lists every field in declaration
 * order.
 */
package com.calvitor.models.getlevelsinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Level {

    /**
     * Both point totals are Strings, not numbers, so comparing them, for example earned "40"
     * against total "100" to get 40 percent, needs Integer.parseInt first, which throws
     * NumberFormatException on null or non-numeric text.
     */
    @SerializedName("level_total_points")
    @Expose
    private String levelTotalPoints;
    @SerializedName("level_earned_points")
    @Expose
    private String levelEarnedPoints;
    /**
     * Read as an int rather than a boolean, so Gson needs a JSON number; a JSON true or false here
     * makes parsing throw, and an absent key leaves 0.
     */
    @SerializedName("is_latest_level_earn")
    @Expose
    private int isLatestLevelEarn;
    @SerializedName("level_title")
    @Expose
    private String levelTitle;
    @SerializedName("level_sub_title")
    @Expose
    private String levelSubTitle;
    @SerializedName("level_name")
    @Expose
    private String levelName;
    @SerializedName("name_en")
    @Expose
    private String nameEn;
    @SerializedName("level_desc")
    @Expose
    private String levelDesc;
    @SerializedName("level_id")
    @Expose
    private String levelId;
    @SerializedName("level_img")
    @Expose
    private String levelImg;
    /**
     * The same current_smiles key also appears on Lockedbadge; here it is a plain int that stays 0
     * when the key is missing.
     */
    @SerializedName("current_smiles")
    @Expose
    private int currentSmiles;

    public int getCurrentSmiles() {
        return currentSmiles;
    }

    public int getIsLatestLevelEarn() {
        return isLatestLevelEarn;
    }

    public String getLevelDesc() {
        return levelDesc;
    }

    public String getLevelEarnedPoints() {
        return levelEarnedPoints;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getLevelImg() {
        return levelImg;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getLevelSubTitle() {
        return levelSubTitle;
    }

    public String getLevelTitle() {
        return levelTitle;
    }

    public String getLevelTotalPoints() {
        return levelTotalPoints;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setCurrentSmiles(int currentSmiles) {
        this.currentSmiles = currentSmiles;
    }

    public void setIsLatestLevelEarn(int isLatestLevelEarn) {
        this.isLatestLevelEarn = isLatestLevelEarn;
    }

    public void setLevelDesc(String levelDesc) {
        this.levelDesc = levelDesc;
    }

    public void setLevelEarnedPoints(String levelEarnedPoints) {
        this.levelEarnedPoints = levelEarnedPoints;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setLevelImg(String levelImg) {
        this.levelImg = levelImg;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setLevelSubTitle(String levelSubTitle) {
        this.levelSubTitle = levelSubTitle;
    }

    public void setLevelTitle(String levelTitle) {
        this.levelTitle = levelTitle;
    }

    public void setLevelTotalPoints(String levelTotalPoints) {
        this.levelTotalPoints = levelTotalPoints;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    @Override
    public String toString() {
        // Quotes only the String fields, so a missing string prints as 'null' while a missing int
        // prints as 0.
        return "Level{" +
                "levelTotalPoints='" + levelTotalPoints + '\'' +
                ", levelEarnedPoints='" + levelEarnedPoints + '\'' +
                ", isLatestLevelEarn=" + isLatestLevelEarn +
                ", levelTitle='" + levelTitle + '\'' +
                ", levelSubTitle='" + levelSubTitle + '\'' +
                ", levelName='" + levelName + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", levelDesc='" + levelDesc + '\'' +
                ", levelId='" + levelId + '\'' +
                ", levelImg='" + levelImg + '\'' +
                ", currentSmiles=" + currentSmiles +
                '}';
    }
}
