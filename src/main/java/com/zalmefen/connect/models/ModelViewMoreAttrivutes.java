/*
 * Tracks a single expanded/collapsed flag, which stays false (collapsed) until setExpended is
 * called.
 */
package com.zalmefen.connect.models;

public class ModelViewMoreAttrivutes {

    private boolean isExpended = false;

    public boolean isExpended() {
        return isExpended;
    }

    public void setExpended(boolean expended) {
        isExpended = expended;
    }
}
