/*
 * A read-only holder. The cities sit two levels deep, under data and then locations, so a caller
 * checks both getData and getLocations for null; version is kept as a string.
 */
package com.zalmefen.connect.models;

import java.util.List;

/**
 * Gson model of the /locations answer (and of the bundled R.raw.locations): the cities the app
 * serves, with the list's version.
 */
public class ModelLocationApiResponce {

    private int http_response;
    private String version;
    private LocationsData data;

    public int getHttp_response() {
        return http_response;
    }

    public String getVersion() {
        return version;
    }

    public LocationsData getData() {
        return data;
    }

    /**
     * The fields of this inner holder are filled by Gson along with the outer object; locations
     * stays null when the key is missing.
     */
    public class LocationsData {

        private List<ModelLocationItem> locations;

        public List<ModelLocationItem> getLocations() {
            return locations;
        }
    }
}
