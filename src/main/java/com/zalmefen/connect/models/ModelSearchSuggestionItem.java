/*
 * A read-only holder filled by field name. Type and value are kept apart here; joining them
 * happens in the caller, and a missing part reaches the caller as null.
 */
package com.zalmefen.connect.models;

/**
 * One keyword suggestion of an outlet search: its label and icon, and the search it stands for
 * (type and value, sent back as "type=value").
 */
public class ModelSearchSuggestionItem {

    private String name;
    private String icon;
    private String type;
    private String value;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
