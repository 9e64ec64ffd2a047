/*
 * A read-only holder that Gson fills by field name, so the JSON keys must be key, name and
 * image_url; each getter returns null when its key is absent.
 */
package com.zalmefen.connect.models;

/**
 * One attribute (a feature icon and its name) of a merchant's attribute section.
 */
public class ModelAttributeItem {

    private String key;
    private String name;
    private String image_url;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getImage_url() {
        return image_url;
    }
}
