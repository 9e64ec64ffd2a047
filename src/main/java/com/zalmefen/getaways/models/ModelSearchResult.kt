/*
 * Holds one search result that data binding can observe, that can be parcelled, and that Gson
 * fills from JSON. The constructor fields map JSON keys through @SerializedName, and title sits in
 * the class body so its setter can notify bound views.
 */
package com.zalmefen.getaways.models

import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.BR
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModelSearchResult(
        @Expose
        @SerializedName("latitude")
        var latitude: String?,

        @Expose
        @SerializedName("longitude")
        var longitude: String?,

        @Expose
        @SerializedName("location_id")
        var locationId: String?,

        @Expose
        @SerializedName("sub_title")
        var subTitle: String?,

        @Expose
        @SerializedName("extra_params")
        var extraParams: String?,

        @Expose
        @SerializedName("icon_image")
        var imageUrl: String?,

        @Expose
        @SerializedName("search_params")
        var searchParams: Map<String, String>?,

        @Expose
        @SerializedName("search_type_id")
        var searchTypeId: String?


) : BaseObservable(), Parcelable {
        @Bindable
        @SerializedName("title")
        var title: String? = null
                set(title) {
                        field = title
                        // Bindings watching BR.title re-read the value only through this setter.
                        notifyPropertyChanged(BR.title)
                }
}
