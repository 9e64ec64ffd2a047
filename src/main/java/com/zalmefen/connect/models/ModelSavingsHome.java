/*
 * Holds three numeric totals and a display label for a savings summary, with getters and setters
 * that store and return values unchanged; the numbers default to 0.0 and the label to null.
 */
package com.zalmefen.connect.models;

public class ModelSavingsHome {

    private double smiles_earned;
    private double offers_used;
    private double savings_this_year;
    /**
     * Kept apart from savings_this_year: nothing here derives the label text from the number, so
     * both must be set.
     */
    private String savings_this_year_label;

    public double getOffers_used() {
        return offers_used;
    }

    public double getSavings_this_year() {
        return savings_this_year;
    }

    public String getSavings_this_year_label() {
        return savings_this_year_label;
    }

    public double getSmiles_earned() {
        return smiles_earned;
    }

    public void setOffers_used(double offers_used) {
        this.offers_used = offers_used;
    }

    public void setSavings_this_year(double savings_this_year) {
        this.savings_this_year = savings_this_year;
    }

    public void setSavings_this_year_label(String savings_this_year_label) {
        this.savings_this_year_label = savings_this_year_label;
    }

    public void setSmiles_earned(double smiles_earned) {
        this.smiles_earned = smiles_earned;
    }
}
