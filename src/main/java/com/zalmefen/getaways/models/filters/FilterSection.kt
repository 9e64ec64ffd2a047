package com.zalmefen.getaways.models.filters

/**
 * One section of the filters dialog: its identifier (one of EnumFiltersSectionIdentifiers), its
 * title and options, and how many options show as chips before the "show more" slot. Like Option,
 * it is read by its field names.
 */
data class FilterSection(
    val section_identifier: String?,
    val section_name: String?,
    val options: ArrayList<Option>,
    val number_of_filters_options_visible: Int?
)
