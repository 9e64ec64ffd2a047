/*
 * Persists only a filter option's selection state: a uid key, its category name and the yes, no
 * and option flags. These mirror the same fields of ModelFilterOptionsItem without the display
 * data.
 */
package com.zalmefen.connect.models;

import com.j256.ormlite.field.DatabaseField;

public class ModelFilterSelectionItem {

    /**
     * The caller sets this primary key; saving again with the same uid addresses the same row.
     */
    @DatabaseField(id = true)
    private String uid;

    @DatabaseField
    private String category_name;

    @DatabaseField
    private boolean isOptionSelected;

    @DatabaseField
    private boolean isYesSelected;

    @DatabaseField
    private boolean isNoSelected;

    public String getCategory_name() {
        return category_name;
    }

    public String getUid() {
        return uid;
    }

    public boolean isNoSelected() {
        return isNoSelected;
    }

    public boolean isOptionSelected() {
        return isOptionSelected;
    }

    public boolean isYesSelected() {
        return isYesSelected;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setIsNoSelected(boolean isNoSelected) {
        this.isNoSelected = isNoSelected;
    }

    public void setIsOptionSelected(boolean isOptionSelected) {
        this.isOptionSelected = isOptionSelected;
    }

    public void setIsYesSelected(boolean isYesSelected) {
        this.isYesSelected = isYesSelected;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Column name for category_name, used to load the selections of one category; it must match
     * the field name.
     */
    public static String getCategoryColumName(){
        return "category_name";
    }
}
