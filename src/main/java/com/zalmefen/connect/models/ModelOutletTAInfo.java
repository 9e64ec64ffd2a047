/*
 * Holds rating data for an outlet as four strings: a location id, a review count, a rating and a
 * rating image URL. Each is set and read through plain accessors with no parsing or checks.
 */
package com.zalmefen.connect.models;

public class ModelOutletTAInfo {

    private String location_id;

    /**
     * num_reviews and rating are kept as text, so callers must parse them if they need numbers.
     */
    private String num_reviews;

    private String rating;

    private String rating_image_url;

    public String getLocation_id() {
        return location_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public String getNum_reviews() {
        return num_reviews;
    }

    public void setNum_reviews(String num_reviews) {
        this.num_reviews = num_reviews;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getRating_image_url() {
        return rating_image_url;
    }

    public void setRating_image_url(String rating_image_url) {
        this.rating_image_url = rating_image_url;
    }
}
