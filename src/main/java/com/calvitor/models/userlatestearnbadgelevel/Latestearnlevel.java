/*
 * Describes one level with the same four fields and JSON keys as Latestearnbadge (image link,
 * earned marker, name and description), all set by Gson or by the setters.
 */
package com.calvitor.models.userlatestearnbadgelevel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Latestearnlevel {

    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    /**
     * An int marker taken as sent; when is_earned is absent Gson leaves the default 0, so a 0
     * cannot tell an unearned level from a missing key.
     */
    @SerializedName("is_earned")
    @Expose
    private int isEarned;
    /**
     * Name and desc are plain strings and stay null when their keys are missing from the reply.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("desc")
    @Expose
    private String desc;

    /**
     * 
     * @return
     *     The imageUrl
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * 
     * @return
     *     The isEarned
     */
    public int getIsEarned() {
        return isEarned;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @return
     *     The desc
     */
    public String getDesc() {
        return desc;
    }

    /**
     * 
     * @param imageUrl
     *     The image_url
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * 
     * @param isEarned
     *     The is_earned
     */
    public void setIsEarned(int isEarned) {
        this.isEarned = isEarned;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @param desc
     *     The desc
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

	@Override
	public String toString() {
		// Same layout as the badge's toString, with isEarned first and imageUrl last.
		return "Latestearnlevel{" +
				"isEarned=" + isEarned +
				", name='" + name + '\'' +
				", desc='" + desc + '\'' +
				", imageUrl='" + imageUrl + '\'' +
				'}';
	}
}
