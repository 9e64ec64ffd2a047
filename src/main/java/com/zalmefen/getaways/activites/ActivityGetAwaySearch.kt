/*
 * Keeps one list fed by one kind of request. onCreate asks with no text, every edit of the field
 * asks again, and each reply replaces the adapter's rows only if it still matches the field. A row
 * the adapter hands back through SearchResultItemClick becomes a ModelSearchResult, is stored as
 * the destination and is returned with RESULT_OK. clearRecentHistory, called for a section's clear
 * button, confirms with the user, clears on the server and reloads the list.
 */
package com.zalmefen.getaways.activites

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.AdapterDestinationSearch
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.databinding.ActivityGetAwaySearchGtaBinding
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.interfaces.OnOkClickedListener
import com.zalmefen.getaways.interfaces.SearchResultItemClick
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.ModelClearRecentHistory
import com.zalmefen.getaways.models.ModelSearchResponse
import com.zalmefen.getaways.models.ModelSearchResult
import com.zalmefen.getaways.models.ModelSearchSectionListData
import com.zalmefen.getaways.models.ModelSearchSections
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration

/**
 * The destination search, opened from the hotel home's destination button and the traveller
 * details. With nothing typed it shows the server's sections (the user's recent searches, the
 * popular destinations); each typed text asks the server again (a newer call cancels the pending
 * one) and shows the places and hotels that match, or the server's no-result section. The picked
 * place becomes the search's destination (FilterUserConfiguration.modelSearchResult) and the
 * screen closes.
 */
class ActivityGetAwaySearch : AppCompatActivity(), SearchResultItemClick {

    private lateinit var binding: ActivityGetAwaySearchGtaBinding
    private lateinit var adapterDestinationSearch: AdapterDestinationSearch

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_away_search_gta)
        adapterDestinationSearch = AdapterDestinationSearch(this)
        binding.rvSearch.layoutManager = LinearLayoutManager(this)
        binding.rvSearch.adapter = adapterDestinationSearch
        // Back closes the screen without setting a result, so a caller waiting for one sees it as
        // cancelled.
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit, each typed or deleted character, sends a request; the check in
                // onResponse keeps out-of-order replies off the screen.
                searchDestinations(s?.toString())
            }
        })
        searchDestinations(null)
    }

    /**
     * A blank text asks for the sections (no "query" sent). The answer is shown only if it is
     * still for the text in the field.
     */
    private fun searchDestinations(text: String?) {
        // For example "  " becomes null and asks for the sections, while " Rome " is sent as
        // "Rome".
        val query = text?.trim()?.ifEmpty { null }
        binding.progressBar.visibility = View.VISIBLE
        GetAwaysApisController.getSearchDestinationsDataFromApi(query, object : VolleyCallListener<ModelSearchResponse> {
            override fun onResponse(objectResponse: ModelSearchResponse?) {
                // The field is normalised the same way, so a reply for "Ro" that arrives after the
                // user typed "Rom" is dropped, and the progress bar is left for the newer reply to
                // hide.
                if (query != binding.etSearch.text.toString().trim().ifEmpty { null }) return
                binding.progressBar.visibility = View.GONE
                // Sections come first and matching places after them in one mixed list; the
                // adapter tells the rows apart by their types.
                val rows: MutableList<Any> = ArrayList()
                objectResponse?.data?.sections?.let { rows.addAll(it) }
                objectResponse?.data?.searchResult?.let { rows.addAll(it) }
                adapterDestinationSearch.setSearchData(query, rows)
                adapterDestinationSearch.notifyDataSetChanged()
            }

            // A failed call keeps the rows shown before.
            override fun onError(errorModel: ModelSearchResponse?) {
                binding.progressBar.visibility = View.GONE
            }
        })
    }

    /**
     * A popular or selected destination comes as a section row; it is made into the search
     * result that the home and the listing read (the home's header and the traveller details' row
     * show it at once).
     */
    override fun onSearchResultItemClicked(searchItem: Any) {
        // A ModelSearchResult is used as it is; a section row is copied into one, its title set
        // afterwards with apply; any other row is ignored and the screen stays open.
        val result = when (searchItem) {
            is ModelSearchResult -> searchItem
            is ModelSearchSectionListData -> ModelSearchResult(searchItem.latitude, searchItem.longitude,
                    searchItem.locationId, searchItem.subTitle, null, searchItem.imageUrl,
                    searchItem.searchParams, null).apply { title = searchItem.title }
            else -> return
        }
        FilterUserConfiguration.setDestination(result)
        // RESULT_OK tells a caller that started this screen for a result that a destination was
        // chosen.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The section's clear button: after the user confirms with the section's texts, the server
     * clears that history and the sections are asked for again.
     */
    fun clearRecentHistory(sectionIdentifier: String, section: ModelSearchSections) {
        // A missing alert message falls back to an empty text; the server is called only when OK
        // is tapped.
        DialogGetAwayAlert(this, "", section.clearHistoryAlertMessage ?: "", true, object : OnOkClickedListener {
            override fun onOkClicked() {
                GetAwaysApisController.getSearchDestinationsClearHistory(sectionIdentifier, object : VolleyCallListener<ModelClearRecentHistory> {
                    override fun onResponse(objectResponse: ModelClearRecentHistory?) {
                        // The list reloads with the field's current text, so the refreshed
                        // sections show only while the field is blank.
                        searchDestinations(binding.etSearch.text.toString())
                    }

                    override fun onError(errorModel: ModelClearRecentHistory?) {}
                })
            }

            override fun onCancelClicked() {}
        }).apply {
            // The section's own button texts replace the dialog's defaults only when present, and
            // are set before show.
            section.clearHistoryAlertOkButton?.let { setOkBtnText(it) }
            section.clearHistoryAlertCancelButton?.let { setCancelBtnText(it) }
        }.show()
    }
}
