/*
 * Describes one offers tab as a serializable bean: a name, a section type, a string map of
 * parameters and an ordering number, all read and written through plain getters and setters with
 * no checks.
 */
package com.zalmefen.connect.models;

import java.io.Serializable;
import java.util.Map;

public class ModelOffersTab
        implements Serializable {

    private String name;

    private int section_type;

    private Map<String, String> params;

    /**
     * Stored as given. Nothing in this class sorts or validates tabs by this value.
     */
    private int order;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /***
     * Return type of offer section that should be loaded in this tab.
     *
     * @return
     */
    public int getSection_type() {
        return section_type;
    }

    public void setSection_type(int section_type) {
        this.section_type = section_type;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        // Keeps the caller's map itself, so later changes to that map show through getParams.
        this.params = params;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

}
