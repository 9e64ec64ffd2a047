/*
 * Represents one selectable filter option, persisted as an ORMLite row keyed by uid and grouped by
 * category_name and section_name. Three selection flags record yes, no and plain option choices,
 * and rowType and collapsible are stored alongside them. cloneModel builds a separate instance for
 * editing, and the static helpers name the columns used for lookups.
 */
package com.zalmefen.connect.models;

import com.j256.ormlite.field.DatabaseField;

public class ModelFilterOptionsItem {

    /**
     * The caller supplies this primary key; it is not generated, so saving two options with the
     * same uid targets one row.
     */
    @DatabaseField(id = true)
    private String uid;

    @DatabaseField
    private String key;

    @DatabaseField
    private String name;

    @DatabaseField
    private String category_name;

    @DatabaseField
    private String image_url;

    @DatabaseField
    private String section_name;

    /**
     * Kept as a string here, unlike the int section_order_id in ModelFilterSectionItem.
     */
    @DatabaseField
    private String section_order_id;

    @DatabaseField
    private int selection_type;

    @DatabaseField
    private int rowType;

    /**
     * The yes, no and option flags are independent booleans; nothing in this class stops more than
     * one of them from being true.
     */
    @DatabaseField
    private boolean isYesSelected;

    @DatabaseField
    private boolean isNoSelected;

    @DatabaseField
    private boolean isOptionSelected;

    @DatabaseField
    private boolean collapsible;

    /**
     * Has no DatabaseField annotation, so it lives only in memory and is not stored in the table.
     */
    private String selectedValuesString;

    /**
     * Copies field by field into a new instance through the setters; strings are shared
     * references, which is harmless because they are immutable. Fields not set here keep their
     * defaults in the copy, so a field added to this class must also be copied here to survive
     * cloning.
     */
    public ModelFilterOptionsItem cloneModel(){
        ModelFilterOptionsItem modelFilterOptionsItem = new ModelFilterOptionsItem();
        modelFilterOptionsItem.setUid(this.uid);
        modelFilterOptionsItem.setKey(this.key);
        modelFilterOptionsItem.setName(this.name);
        modelFilterOptionsItem.setCategory_name(this.category_name);
        modelFilterOptionsItem.setImage_url(this.image_url);
        modelFilterOptionsItem.setSection_name(this.section_name);
        modelFilterOptionsItem.setSelection_type(this.selection_type);
        modelFilterOptionsItem.setRowType(this.rowType);
        modelFilterOptionsItem.setIsYesSelected(this.isYesSelected);
        modelFilterOptionsItem.setIsNoSelected(this.isNoSelected);
        modelFilterOptionsItem.setIsOptionSelected(this.isOptionSelected);
        modelFilterOptionsItem.setCollapsible(this.collapsible);
        return modelFilterOptionsItem;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getRowType() {
        return rowType;
    }

    public String getSection_name() {
        return section_name;
    }

    public String getSection_order_id() {
        return section_order_id;
    }

    public String getSelectedValuesString() {
        return selectedValuesString;
    }

    public int getSelection_type() {
        return selection_type;
    }

    public String getUid() {
        return uid;
    }

    public boolean isCollapsible() {
        return collapsible;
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

    public void setCollapsible(boolean collapsible) {
        this.collapsible = collapsible;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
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

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRowType(int rowType) {
        this.rowType = rowType;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public void setSection_order_id(String section_order_id) {
        this.section_order_id = section_order_id;
    }

    public void setSelectedValuesString(String selectedValuesString) {
        this.selectedValuesString = selectedValuesString;
    }

    public void setSelection_type(int selection_type) {
        this.selection_type = selection_type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Column name for category_name, used to query the options of one category; it must match the
     * field name.
     */
    public static String getCategoryColumName(){
        return "category_name";
    }

    /**
     * Column name of the uid primary key.
     */
    public static String getPrimaryKeyName(){
        return "uid";
    }
}
