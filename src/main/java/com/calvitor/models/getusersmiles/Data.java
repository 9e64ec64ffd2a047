/*
 * current_smiles is an int, so a 0 from getCurrentSmiles cannot tell a missing key from a balance
 * that really is zero; toString prints that one value.
 */
package com.calvitor.models.getusersmiles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the user's smiles balance; an absent key reads as 0.
 */
public class Data {

    @SerializedName("current_smiles")
    @Expose
    private int currentSmiles;

    public int getCurrentSmiles() {
        return currentSmiles;
    }

    @Override
    public String toString() {
        return "Data{currentSmiles=" + currentSmiles + '}';
    }
}
