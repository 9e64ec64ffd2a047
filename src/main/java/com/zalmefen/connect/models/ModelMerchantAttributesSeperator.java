/*
 * A mutable row model built in code: buildRows in FragmentMerchantOffers creates one for each
 * attribute section and sets its title from the section name.
 */
package com.zalmefen.connect.models;

/**
 * List entry that heads one attribute section of the merchant's detail list with the section's
 * title.
 */
public class ModelMerchantAttributesSeperator {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
