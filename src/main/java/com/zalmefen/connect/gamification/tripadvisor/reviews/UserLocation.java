/*
 * Gson-bound pair of the author's location id and display name; the getters return the raw fields
 * and toString prints both.
 */
package com.zalmefen.connect.gamification.tripadvisor.reviews;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of where a review's author lives, as the author gave it; both fields may be empty.
 */
public class UserLocation {

@SerializedName("id")
@Expose
public String id;
@SerializedName("name")
@Expose
public String name;

public String getId() {
return id;
}

public String getName() {
return name;
}

@Override
public String toString() {
return "UserLocation [id=" + id + ", name=" + name + "]";
}
}
