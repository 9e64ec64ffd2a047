/*
 * Holds a section identifier, title and image URL, all nullable, with no defaults.
 */
package com.zalmefen.getaways.models

data class ModelGetAwayTravellerDetailAddRoom(
        var sectionIdentifier:String?,
        var sectionTitle:String? ,
        var imgUrl:String?)
