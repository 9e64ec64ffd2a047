/*
 * A read-only holder filled by field name. Being Serializable lets it go into a Bundle through
 * putSerializable; any field added must be serializable as well.
 */
package com.zalmefen.connect.models;

import java.io.Serializable;

/**
 * One page of the landing tutorial from /app/tutorial; it travels to its page in the fragment's
 * arguments.
 */
public class TutorialApiItem implements Serializable {

    private String title;
    private String description;
    private String image_url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage_url() {
        return image_url;
    }
}
