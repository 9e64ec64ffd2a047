/*
 * The parameter is typed Any, so an implementation checks the row's class before it reads anything
 * from it.
 */
package com.zalmefen.getaways.interfaces

/**
 * The destination search's lists hand the picked row to their activity: a ModelSearchResult (a
 * place or hotel that matched the typed text) or a ModelSearchSectionListData (a popular or the
 * selected destination).
 */
interface SearchResultItemClick {
    fun onSearchResultItemClicked(searchItem: Any)
}
