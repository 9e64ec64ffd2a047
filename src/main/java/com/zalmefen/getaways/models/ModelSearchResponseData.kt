/*
 * Holds search sections, search results and a section identifier as JSON-mapped fields.
 */
package com.zalmefen.getaways.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ModelSearchResponseData(

    @Expose
    @SerializedName("sections") var sections: ArrayList<ModelSearchSections>,

    @SerializedName("search_result")
    @Expose
    var searchResult: ArrayList<ModelSearchResult>,
    @Expose
    @SerializedName("section_identifier") var sectionIdentifier: String

)
