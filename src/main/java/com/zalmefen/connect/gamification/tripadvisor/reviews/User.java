/*
 * Maps the reviewer block of a review JSON, binding user_location to a nested UserLocation and
 * username to a string; toString prints both, relying on UserLocation's own toString.
 */
package com.zalmefen.connect.gamification.tripadvisor.reviews;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

/**
 * Stays null when the JSON has no user_location key, since no default is set.
 */
@SerializedName("user_location")
@Expose
public UserLocation userLocation;
@SerializedName("username")
@Expose
public String username;
/**
* 
* @return
* The userLocation
*/
public UserLocation getUserLocation() {
return userLocation;
}
/**
* 
* @return
* The username
*/
public String getUsername() {
return username;
}
/**
* 
* @param userLocation
* The user_location
*/
public void setUserLocation(UserLocation userLocation) {
this.userLocation = userLocation;
}
/**
* 
* @param username
* The username
*/
public void setUsername(String username) {
this.username = username;
}

@Override
public String toString() {
return "User [username=" + username + ", userLocation="+ userLocation  + "]";
}

}
