/*
 * An immutable row model: the title is fixed when the row is built and only read back, so a new
 * title needs a new row.
 */
package com.zalmefen.connect.models;

/**
 * A titled divider row between the blocks of the friends list.
 */
public class ModelDividerTitle {

    private String title;

    public ModelDividerTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
