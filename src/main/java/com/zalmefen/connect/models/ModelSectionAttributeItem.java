/*
 * Groups a section name with its list of attribute items. The getter returns the stored list
 * itself, so a caller's edits to that list change this object.
 */
package com.zalmefen.connect.models;

import java.util.List;

public class ModelSectionAttributeItem {

    private List<ModelAttributeItem> attributes;
    private String section_name;


    public List<ModelAttributeItem> getAttributes() {
        return attributes;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setAttributes(List<ModelAttributeItem> attributes) {
        this.attributes = attributes;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }
}
