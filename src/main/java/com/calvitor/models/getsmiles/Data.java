/*
 * Gson target for a smiles reply: a list of Smile entries plus two int totals, current_smiles and
 * expired_smiles, read as given and not summed from the list.
 */
package com.calvitor.models.getsmiles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data {

    /**
     * Starts as an empty ArrayList, so a reply without a smiles key still yields an empty,
     * non-null list.
     */
    @SerializedName("smiles")
    @Expose
    private List<Smile> smiles = new ArrayList<>();
    /**
     * Missing totals stay 0, since both are primitives, so a reply lacking one cannot be told from
     * a zero total.
     */
    @SerializedName("current_smiles")
    @Expose
    private int currentSmiles;
    @SerializedName("expired_smiles")
    @Expose
    private int expiredSmiles;

    public int getCurrentSmiles() {
        return currentSmiles;
    }

    public int getExpiredSmiles() {
        return expiredSmiles;
    }

    public List<Smile> getSmiles() {
        return smiles;
    }

    public void setCurrentSmiles(int currentSmiles) {
        this.currentSmiles = currentSmiles;
    }

    public void setExpiredSmiles(int expiredSmiles) {
        this.expiredSmiles = expiredSmiles;
    }

    public void setSmiles(List<Smile> smiles) {
        this.smiles = smiles;
    }

    @Override
    public String toString() {
        return "Data{" +
                "smiles=" + smiles +
                ", currentSmiles=" + currentSmiles +
                ", expiredSmiles=" + expiredSmiles +
                '}';
    }
}
