/*
 * Holds one title and subtitle pair listed under a home section item.
 */
package com.zalmefen.getaways.models.home

import com.google.gson.annotations.SerializedName

class ModelHomeSectionItemListItem {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("sub_title")
    var subTitle: String? = null
}
