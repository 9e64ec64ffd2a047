/*
 * Wraps a list of ModelLocationItem objects, keeping the list passed to the setter without copying
 * it.
 */
package com.zalmefen.connect.models;

import java.util.ArrayList;

public class ModelLocations {

    public void setLocations(ArrayList<ModelLocationItem> locations) {
        this.locations = locations;
    }

    private ArrayList<ModelLocationItem> locations;

    public ArrayList<ModelLocationItem> getLocations() {
        return locations;
    }


}
