/*
 * Gson reads the "data" key into a Data object; getData is null when the answer has none.
 */
package com.calvitor.models.getsmiles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the get_smiles answer: the smiles on offer and the user's counters in data.
 */
public class GetSmiles {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
