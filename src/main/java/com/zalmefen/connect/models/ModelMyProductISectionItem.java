/*
 * Describes one titled section of a user's products, with its sort position taken from sort_order
 * and its product items.
 */
package com.zalmefen.connect.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelMyProductISectionItem {

    @SerializedName("section_title")
    private String sectionTitle;
    @SerializedName("sort_order")
    private int sortOrder;
    private List<ModelMyProductItem> products;

    /**
     * isSelected is not annotated, so it is plain local state; it starts at 0 and changes only
     * through setIsSelected.
     */
    private int isSelected = 0;

    public int getIsSelected() {
        return isSelected;
    }

    public List<ModelMyProductItem> getProducts() {
        return products;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public void setProducts(List<ModelMyProductItem> products) {
        this.products = products;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
