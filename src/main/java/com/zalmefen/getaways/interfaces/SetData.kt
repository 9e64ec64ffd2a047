/*
 * Receives a nullable option list and an optional count, defaulting to 0.
 */
package com.zalmefen.getaways.interfaces

import com.zalmefen.getaways.models.filters.Option

interface SetData {
    fun setDataList(dataList: ArrayList<Option>?, visible_filters: Int? = 0)
}
