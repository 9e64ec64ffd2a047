/*
 * Describes one entry of a search section list, with the JSON keys Gson reads for title, subtitle,
 * coordinates, location, deep link, image and search parameters. Its travelDetail field nests a
 * list of ModelSearchSectionTravelDetail entries, so a single object carries both the place and
 * its attributed travel info.
 */
package com.zalmefen.getaways.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ModelSearchSectionListData(var identifier: String,
                                      @Expose
                                      @SerializedName("title")
                                      var title: String,

                                      @Expose
                                      @SerializedName("sub_title")
                                      var subTitle: String,

                                      @Expose
                                      @SerializedName("longitude")
                                      var longitude: String = "0",

                                      @Expose
                                      @SerializedName("latitude")
                                      var latitude: String = "0",

                                      @Expose
                                      @SerializedName("location_id")
                                      var locationId: String,

                                      @Expose
                                      @SerializedName("deep_link")
                                      var deepLink: String,

                                      @Expose
                                      @SerializedName("image_url")
                                      var imageUrl: String,

                                      @Expose
                                      @SerializedName("search_params")
                                      var searchParams: Map<String, String>?,

                                      @Expose
                                      @SerializedName("attributed_travel_info")
                                      var travelDetail: List<ModelSearchSectionTravelDetail>? = null
)
