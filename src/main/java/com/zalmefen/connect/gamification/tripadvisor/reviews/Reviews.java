/*
 * Gson fills these fields from the answer's "data" array and "paging" object; toString prints both
 * for logs.
 */
package com.zalmefen.connect.gamification.tripadvisor.reviews;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of a location's recent reviews, as the TripAdvisor API answers them: the reviews,
 * newest first, and the paging block.
 */
public class Reviews {

@SerializedName("data")
@Expose
public List<Data> data = new ArrayList<Data>();
@SerializedName("paging")
@Expose
public Paging paging;

public List<Data> getData() {
return data;
}

public Paging getPaging() {
return paging;
}

@Override
public String toString() {
return "Reviews [data=" + data + ", paging=" + paging + "]";
}
}
