/*
 * A read-only holder filled by field name. Shortname and region stay null when their keys are
 * absent, so grouping by region or asking for offers by code needs a null check.
 */
package com.zalmefen.connect.models;

/**
 * One country of the travel offers: its name, its code (the billing country that its offers are
 * asked for with), and the region it is listed under.
 */
public class ModelTravelCountry {

    private String name;
    private String shortname;
    private String region;

    public String getName() {
        return name;
    }

    public String getShortname() {
        return shortname;
    }

    public String getRegion() {
        return region;
    }
}
