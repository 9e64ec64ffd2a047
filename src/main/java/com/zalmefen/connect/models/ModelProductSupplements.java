/*
 * Pairs a section title with its list of ModelProductSupplementsSectionTile entries, and maps each
 * field through @SerializedName to a snake_case JSON key.
 */
package com.zalmefen.connect.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ModelProductSupplements {


    @SerializedName("product_supplements_section_tiles")
    @Expose
    private List<ModelProductSupplementsSectionTile> productSupplementsSectionTiles = new ArrayList<>();
    @SerializedName("product_supplements_section_title")
    @Expose
    private String productSupplementsSectionTitle;

    public List<ModelProductSupplementsSectionTile> getProductSupplementsSectionTiles() {
        return productSupplementsSectionTiles;
    }

    public String getProductSupplementsSectionTitle() {
        return productSupplementsSectionTitle;
    }

    public void setProductSupplementsSectionTiles(List<ModelProductSupplementsSectionTile> productSupplementsSectionTiles) {
        this.productSupplementsSectionTiles = productSupplementsSectionTiles;
    }

    public void setProductSupplementsSectionTitle(String productSupplementsSectionTitle) {
        this.productSupplementsSectionTitle = productSupplementsSectionTitle;
    }
}
