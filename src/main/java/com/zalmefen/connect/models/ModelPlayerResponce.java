/*
 * Wraps a server reply about a player: command and status strings, a message, badge and level
 * details with their earned flags, numeric status codes, and the ModelPlayer itself in data. As a
 * Parcelable it writes the strings first, then the four ints, then the nested player. The Parcel
 * constructor must read them back in that same order.
 */
package com.zalmefen.connect.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelPlayerResponce implements Parcelable {

    private String cmd;
    /**
     * success is a String here, so callers compare text rather than test a boolean.
     */
    private String success;
    private String message;
    /**
     * The earned flags and codes are primitive ints, so an unset value reads as 0. It cannot be
     * told apart from an explicit zero.
     */
    private int isEarnedBadge;
    private String descBadge;
    private String nameBadge;
    private String imageUrlBadge;
    private int isEarnedLevel;
    private String descLevel;
    private String nameLevel;
    private String imageUrlLevel;
    private int http_response;
    private int code;

    /**
     * Holds the player and may be null; writeParcelable below handles the null case.
     */
    private ModelPlayer data;

    public String getCmd() {
        return cmd;
    }

    public int getCode() {
        return code;
    }

    public ModelPlayer getData() {
        return data;
    }

    public String getDescBadge() {
        return descBadge;
    }

    public String getDescLevel() {
        return descLevel;
    }

    public int getHttp_response() {
        return http_response;
    }

    public String getImageUrlBadge() {
        return imageUrlBadge;
    }

    public String getImageUrlLevel() {
        return imageUrlLevel;
    }

    public int getIsEarnedBadge() {
        return isEarnedBadge;
    }

    public int getIsEarnedLevel() {
        return isEarnedLevel;
    }

    public String getMessage() {
        return message;
    }

    public String getNameBadge() {
        return nameBadge;
    }

    public String getNameLevel() {
        return nameLevel;
    }

    public String getSuccess() {
        return success;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ModelPlayer data) {
        this.data = data;
    }

    public void setDescBadge(String descBadge) {
        this.descBadge = descBadge;
    }

    public void setDescLevel(String descLevel) {
        this.descLevel = descLevel;
    }

    public void setHttp_response(int http_response) {
        this.http_response = http_response;
    }

    public void setImageUrlBadge(String imageUrlBadge) {
        this.imageUrlBadge = imageUrlBadge;
    }

    public void setImageUrlLevel(String imageUrlLevel) {
        this.imageUrlLevel = imageUrlLevel;
    }

    public void setIsEarnedBadge(int isEarnedBadge) {
        this.isEarnedBadge = isEarnedBadge;
    }

    public void setIsEarnedLevel(int isEarnedLevel) {
        this.isEarnedLevel = isEarnedLevel;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNameBadge(String nameBadge) {
        this.nameBadge = nameBadge;
    }

    public void setNameLevel(String nameLevel) {
        this.nameLevel = nameLevel;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is not the declaration order: strings come in description, name, then
        // image-URL pairs. It must match the Parcel constructor line for line.
        dest.writeString(this.cmd);
        dest.writeString(this.success);
        dest.writeString(this.message);
        dest.writeString(this.descBadge);
        dest.writeString(this.descLevel);
        dest.writeString(this.nameBadge);
        dest.writeString(this.nameLevel);
        dest.writeString(this.imageUrlBadge);
        dest.writeString(this.imageUrlLevel);
        dest.writeInt(this.isEarnedBadge);
        dest.writeInt(this.isEarnedLevel);
        dest.writeInt(this.http_response);
        dest.writeInt(this.code);
        // writeParcelable stores the class name and then calls ModelPlayer.writeToParcel. A null
        // data is written as a null marker and read back as null.
        dest.writeParcelable(this.data, flags);
    }

    public ModelPlayerResponce() {
    }

    /**
     * Rebuilds a response by reading in the order writeToParcel used. It is reached through
     * CREATOR.
     */
    protected ModelPlayerResponce(Parcel in) {
        this.cmd = in.readString();
        this.success = in.readString();
        this.message = in.readString();
        this.descBadge = in.readString();
        this.descLevel = in.readString();
        this.nameBadge = in.readString();
        this.nameLevel = in.readString();
        this.imageUrlBadge = in.readString();
        this.imageUrlLevel = in.readString();
        this.isEarnedBadge =in.readInt();
        this.isEarnedLevel =in.readInt();
        this.http_response =in.readInt();
        this.code=in.readInt();
        // ModelPlayer's class loader is passed so the stored class name can be resolved to
        // ModelPlayer before its CREATOR runs.
        this.data = in.readParcelable(ModelPlayer.class.getClassLoader());

    }

    /**
     * The platform finds this static field by name to recreate the response from a parcel.
     */
    public static final Creator<ModelPlayerResponce> CREATOR = new Creator<ModelPlayerResponce>() {
        @Override

        public ModelPlayerResponce createFromParcel(Parcel source) {
            return new ModelPlayerResponce(source);
        }

        @Override
        public ModelPlayerResponce[] newArray(int size) {
            // Returns an array of nulls for the platform to fill.
            return new ModelPlayerResponce[size];
        }
    };
}
