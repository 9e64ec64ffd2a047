/*
 * Holds the paging block of a reviews JSON payload, with each field bound to its snake_case key
 * through Gson's SerializedName; the getters and setters only read and write the public fields.
 */
package com.zalmefen.connect.gamification.tripadvisor.reviews;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Paging {

/**
 * next and previous are typed Object, so Gson stores whatever JSON value arrives there: null, a
 * string, or a map for a nested object.
 */
@SerializedName("next")
@Expose
public Object next;
@SerializedName("previous")
@Expose
public Object previous;
/**
 * Counts are kept as strings, not numbers, so a caller must parse them before doing any
 * arithmetic.
 */
@SerializedName("results")
@Expose
public String results;
@SerializedName("total_results")
@Expose
public String totalResults;
@SerializedName("skipped")
@Expose
public String skipped;
/**
* 
* @return
* The next
*/
public Object getNext() {
return next;
}
/**
* 
* @return
* The previous
*/
public Object getPrevious() {
return previous;
}

/**
* 
* @return
* The results
*/
public String getResults() {
return results;
}
/**
* 
* @return
* The totalResults
*/
public String getTotalResults() {
return totalResults;
}
/**
* 
* @return
* The skipped
*/
public String getSkipped() {
return skipped;
}

public void setNext(Object next) {
this.next = next;
}
public void setPrevious(Object previous) {
this.previous = previous;
}
public void setResults(String results) {
this.results = results;
}
public void setSkipped(String skipped) {
this.skipped = skipped;
}
public void setTotalResults(String totalResults) {
this.totalResults = totalResults;
}


@Override
public String toString() {
return "Paging [next=" + next + ", previous=" + previous + ", results=" + results + ", totalResults=" + totalResults + ", skipped=" + skipped + "]";
}


}
