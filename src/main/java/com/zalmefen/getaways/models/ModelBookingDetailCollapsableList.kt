/*
 * Data-binding model for one collapsible section. It holds the section's title, entry list,
 * placeholder, identifier, parent title and selected position. Only childSelectedAge notifies
 * bound views when it changes.
 */
package com.zalmefen.getaways.models

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.zalmefen.getaways.BR

class ModelBookingDetailCollapsableList : BaseObservable()
{
    var sectionTitle: String? = null
    var sectionListDataSource: ArrayList<ModelBookingDataSource>? = null
    var dropDownSelectedPosition = -1
    var indentifier: String? = null
    var parentSectionTitle: String? = null
    var sectionPlaceholder: String? = null
    @field:Bindable
    var childSelectedAge = -1
        set(value)
        {
            field = value
            // Without this call, bound views keep showing the previous age.
            notifyPropertyChanged(BR.childSelectedAge)
        }
}
