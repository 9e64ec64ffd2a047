package com.zalmefen.connect.gamification.tripadvisor.reviews;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data {

@SerializedName("id")
@Expose
public String id;
@SerializedName("lang")
@Expose
public String lang;
@SerializedName("location_id")
@Expose
public String locationId;
@SerializedName("published_date")
@Expose
public String publishedDate;
/**
 * Primitive int, so a review with no rating key reads as 0 rather than null.
 */
@SerializedName("rating")
@Expose
public int rating;
/**
 * Kept as a String, so callers must parse it before doing any arithmetic on the vote count.
 */
@SerializedName("helpful_votes")
@Expose
public String helpfulVotes;
@SerializedName("rating_image_url")
@Expose
public String ratingImageUrl;
@SerializedName("url")
@Expose
public String url;
@SerializedName("trip_type")
@Expose
public String tripType;
@SerializedName("travel_date")
@Expose
public String travelDate;
@SerializedName("text")
@Expose
public String text;
@SerializedName("user")
@Expose
public User user;
@SerializedName("title")
@Expose
public String title;
/**
 * Declared as Object so any JSON shape can bind here, including null, an object or a string.
 * Callers must check the runtime type before using it.
 */
@SerializedName("owner_response")
@Expose
public Object ownerResponse;
/**
 * Starts as an empty list, so a payload without this key still gives a non-null list. The setter
 * can replace it with null.
 */
@SerializedName("subratings")
@Expose
public List<Object> subratings = new ArrayList<Object>();

/**
* Get helpfulVotes
* @return helpFulVotes
*/
public String getHelpfulVotes() {
return helpfulVotes;
}
/**
* Get id
* @return id
*/
public String getId() {
return id;
}
/**
* Get lang
* @return lang
*/
public String getLang() {
return lang;
}
/**
* Get locationId
* @return locationId 
*/
public String getLocationId() {
return locationId;
}
/**
* Get ownerResponse
* @return ownerResponse
*/
public Object getOwnerResponse() {
return ownerResponse;
}
/**
* Get Published Date
* @return publishedDate
*/
public String getPublishedDate() {
return publishedDate;
}
/**
* Get Rating
*/
public int getRating() {
return rating;
}
/**
* Get ratingImageUrl
* @return ratingImageUrl
*/
public String getRatingImageUrl() {
return ratingImageUrl;
}
/**
* Subratings
*/
public List<Object> getSubratings() {
// Returns the live list, not a copy, so changes made by the caller show up in this object.
return subratings;
}
/**
* Get text
* @return text
*/
public String getText() {
return text;
}
/**
* Get title
*/
public String getTitle() {
return title;
}
/**
* Get Travel Date
* @return travelDate
*/
public String getTravelDate() {
return travelDate;
}
/**
* Get Trip Type
*/
public String getTripType() {
return tripType;
}
/**
* Get URL
*/
public String getUrl() {
return url;
}
/**
* Get User
*/
public User getUser() {
return user;
}
/**
* Set helpfulVotes
* @param helpfulVotes
*/
public void setHelpfulVotes(String helpfulVotes) {
this.helpfulVotes = helpfulVotes;
}
/**
* Set Id
* @param id
*/
public void setId(String id) {
this.id = id;
}
/**
* Set Lang
* @param lang
*/
public void setLang(String lang) {
this.lang = lang;
}
/**
* Set Location Id
* @param locationId
*/
public void setLocationId(String locationId) {
this.locationId = locationId;
}
/**
* Set OwnerResponse
* @param ownerResponse
*/
public void setOwnerResponse(Object ownerResponse) {
this.ownerResponse = ownerResponse;
}
/**
* Set Published Date
* @param publishedDate
*/
public void setPublishedDate(String publishedDate) {
this.publishedDate = publishedDate;
}
/**
* Set rating
* @param rating
*/
public void setRating(int rating) {
this.rating = rating;
}
/**
* Set Rating Image Url
* @param ratingImageUrl
*/
public void setRatingImageUrl(String ratingImageUrl) {
this.ratingImageUrl = ratingImageUrl;
}
/**
* Set Subratings
* @param subratings
*/
public void setSubratings(List<Object> subratings) {
// Stores the caller's list reference as is; null is accepted.
this.subratings = subratings;
}
/**
* Set Text
* @param text
*/
public void setText(String text) {
this.text = text;
}
/**
* Set Title
* @param title
*/
public void setTitle(String title) {
this.title = title;
}
/**
* Set TravelDate
* @param travelDate
*/
public void setTravelDate(String travelDate) {
this.travelDate = travelDate;
}
/**
* Set Trip Type
* @param tripType
*/
public void setTripType(String tripType) {
this.tripType = tripType;
}
/**
* Set URL
* @param url
*/
public void setUrl(String url) {
this.url = url;
}
/**
* Set User
* @param user
*/
public void setUser(User user) {
this.user = user;
}

@Override
public String toString() {
// Prints every field, including the full review text and the nested user, so the output can be
// long.
return "Data [id=" + id + ", lang=" + lang + ", locationId=" + locationId + ", publishedDate=" + publishedDate + ", rating=" + rating + ", helpfulVotes=" + helpfulVotes + ", ratingImageUrl=" + ratingImageUrl + ", url=" + url + ", tripType=" + tripType + ", travelDate=" + travelDate + ", text=" + text + ", user=" + user + ", title=" + title + ", ownerResponse=" + ownerResponse + ", subratings=" + subratings + "]";
}
}
