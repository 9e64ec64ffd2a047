/*
 * Keeps one shared instance holding mutable filter selections as a list and a map.
 */
package com.zalmefen.getaways.utils

class FilterSingelton {

     var selected_filters: ArrayList<Any>? = ArrayList()

     var selectedFilterMap: Map<String, Any>? = mutableMapOf()

     companion object {
         val instance = FilterSingelton()
     }
}
