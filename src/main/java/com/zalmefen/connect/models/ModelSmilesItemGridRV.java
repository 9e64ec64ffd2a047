/*
 * Pairs a title with a list of Smile items from the com.calvitor models package. The getter
 * returns the stored list itself, not a copy.
 */
package com.zalmefen.connect.models;

import com.calvitor.models.getsmiles.Smile;

import java.util.List;

public class ModelSmilesItemGridRV {

    private String title;
    private List<Smile> smilesList;

    public List<Smile> getSmilesList() {
        return smilesList;
    }

    public String getTitle() {
        return title;
    }

    public void setSmilesList(List<Smile> smilesList) {
        this.smilesList = smilesList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
