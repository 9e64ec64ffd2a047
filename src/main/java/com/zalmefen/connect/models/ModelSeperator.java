/*
 * A mutable row model built in code. Both fields have setters, and type stays 0 until setType is
 * called, so a row that is never given a type reports view type 0.
 */
package com.zalmefen.connect.models;

/**
 * A titled header row between the blocks of a list (the search suggestions, the outlets); type is
 * the row's view type.
 */
public class ModelSeperator {

    private String title;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
