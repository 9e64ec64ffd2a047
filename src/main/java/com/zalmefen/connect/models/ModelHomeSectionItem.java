/*
 * Holds one home screen section from the home_sections list: its identifiers, title, colour
 * strings and tiles. With no Gson annotations, each field is read from the JSON key of the same
 * name, such as section_bg_color.
 */
package com.zalmefen.connect.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModelHomeSectionItem implements Serializable{

    private String identifier;
    private String title;
    private String section_bg_color;
    private String section_title_color;

    public String getIdentifier() {
        return identifier;
    }

    public String getSection_bg_color() {
        return section_bg_color;
    }

    public String getSection_identifier() {
        return section_identifier;
    }

    public String getSection_title_color() {
        return section_title_color;
    }

    public List<ModelHomeSectionTileItem> getTiles() {
        return tiles;
    }

    public String getTitle() {
        return title;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setSection_bg_color(String section_bg_color) {
        this.section_bg_color = section_bg_color;
    }

    public void setSection_identifier(String section_identifier) {
        this.section_identifier = section_identifier;
    }

    public void setSection_title_color(String section_title_color) {
        this.section_title_color = section_title_color;
    }

    public void setTiles(List<ModelHomeSectionTileItem> tiles) {
        this.tiles = tiles;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A separate field from identifier, read from its own section_identifier key; setting one
     * never changes the other.
     */
    private String section_identifier;


    /**
     * Starts empty, so a section parsed without a tiles key gives an empty list, not null. Java
     * serialization of a section with tiles needs every tile object to be serializable too.
     */
    private List<ModelHomeSectionTileItem> tiles = new ArrayList<ModelHomeSectionTileItem>();
}
