/*
 * Shows the hotel filter dialog. onCreateView wires the buttons and asks GetAwaysApisController
 * for the filter sections, and the answer goes to showFilters, which builds FiltersAdapterNew. The
 * adapter and applyFilters share localSelectedFilters. The adapter reports range bar moves through
 * PriceChangeListener into minValueSelected and maxValueSelected. applyFilters needs the adapter,
 * so Show has no effect until the sections have loaded.
 */
package com.zalmefen.getaways.filter.hotelfilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmefen.getaways.R
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.databinding.FragmentFiltersDialogGtaBinding
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.enums.EnumFiltersSectionIdentifiers
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.filters.FilterResponse
import com.zalmefen.getaways.models.filters.FilterSection
import com.zalmefen.getaways.models.filters.Option
import com.zalmefen.getaways.utils.FilterSingelton

/**
 * The listing's filters (its filter menu; arguments: its title and the search's full price range
 * a night). It lists the server's filter sections in FiltersAdapterNew, with the options chosen
 * before picked again. Show makes what was picked the search's filters (FilterSingelton: the price
 * range first, then the options, the hotel name among them when one is typed) and tells the host
 * to search again; Reset clears them; the close icon leaves them as they were.
 */
class FiltersDialogFragment : DialogFragment(), FiltersAdapterNew.PriceChangeListener {

    interface OnFiltersAppliedListener {
        fun onFiltersApplied()
    }

    private lateinit var binding: FragmentFiltersDialogGtaBinding
    private var filtersAdapter: FiltersAdapterNew? = null
    /**
     * Handed to FiltersAdapterNew as this same list; applyFilters builds the search's filters from
     * whatever it holds when Show is tapped.
     */
    private val localSelectedFilters = ArrayList<Any>()
    // the range bar's values, kept for Show
    private var minValueSelected: Long? = null
    /**
     * Both stay null until the range bar reports a value, and Reset sets them back; while null,
     * Show leaves the price model's own value.
     */
    private var maxValueSelected: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_style_simple_primary_header_travaller_gta)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filters_dialog_gta, container, false)
        // Configuration.getConfig() may return null, and the UI config is then left null in the
        // binding.
        binding.modelUiConfig = Configuration.getConfig()?.modelConfigurationUiConfig
        binding.title = arguments?.getString("title")
        binding.rcvFilters.layoutManager = LinearLayoutManager(context)
        binding.ivCross.setOnClickListener { dismiss() }
        binding.tvReset.setOnClickListener {
            // Clearing these makes the next Show keep the price model's own values instead of the
            // last ones the bar reported.
            minValueSelected = null
            maxValueSelected = null
            filtersAdapter?.reset()
        }
        binding.tvShow.setOnClickListener { applyFilters() }
        // The bar shows until the filters arrive or the request fails; both paths hide it.
        binding.progressBar.visibility = View.VISIBLE
        GetAwaysApisController.getFiltersDataFromApi(object : VolleyCallListener<FilterResponse> {
            override fun onResponse(objectResponse: FilterResponse?) {
                // The answer can come after the dialog is gone, so it is dropped unless the
                // fragment is still added; a missing body gives an empty list.
                if (isAdded) showFilters(objectResponse?.data ?: ArrayList())
            }

            override fun onError(errorModel: FilterResponse?) {
                if (!isAdded) return
                binding.progressBar.visibility = View.GONE
                // Falls back to the generic message when the error or its message is null; the
                // list stays empty.
                DialogGetAwayAlert(requireActivity(), "", errorModel?.message ?: getString(R.string.opps_wrong_gta), false).show()
            }
        })
        return binding.root
    }

    private fun showFilters(sections: ArrayList<FilterSection>) {
        binding.progressBar.visibility = View.GONE
        // Options already in the search's filters are matched by uid and marked selected again,
        // taking the stored key, so the list reopens as it was left; with no stored filters
        // nothing is marked.
        val chosen = FilterSingelton.instance.selected_filters?.filterIsInstance<Option>() ?: emptyList()
        sections.forEach { section ->
            section.options.forEach { option ->
                chosen.find { it.uid == option.uid }?.let {
                    option.is_selected = true
                    option.key = it.key
                }
            }
        }
        filtersAdapter = FiltersAdapterNew(requireContext(), sections, localSelectedFilters,
            arguments?.getLong("price_min_range") ?: 0L, arguments?.getLong("price_max_range") ?: 0L)
        filtersAdapter?.priceChangeListener = this
        binding.rcvFilters.adapter = filtersAdapter
    }

    override fun minValueSelected(minValue: Long) {
        minValueSelected = minValue
    }

    override fun maxValueSelected(maxValue: Long) {
        maxValueSelected = maxValue
    }

    private fun applyFilters() {
        // Before the sections load there is no adapter, and Show does nothing.
        val adapter = filtersAdapter ?: return
        val price = adapter.selectedPriceRangeModel
        minValueSelected?.let { price?.minValueSelected = it }
        maxValueSelected?.let { price?.maxValueSelected = it }
        // The hotel name section's first option, if that section exists; its is_selected decides
        // whether it is added below.
        val name = adapter.filter_section_list.find { it.section_identifier == EnumFiltersSectionIdentifiers.HOTEL_NAME.identifier }?.options?.firstOrNull()
        // With no filter list in FilterSingelton the method stops here, without telling the host
        // or closing.
        val selected = FilterSingelton.instance.selected_filters ?: return
        selected.clear()
        price?.let { selected.add(it) }
        // The name option is filtered out of the local list and added again only when selected, so
        // it always ends up last. For example, a local list of [A, name] with name not selected
        // gives [price, A].
        selected.addAll(localSelectedFilters.filter { it is Option && it.uid != name?.uid })
        if (name?.is_selected == true) selected.add(name)
        (activity as? OnFiltersAppliedListener)?.onFiltersApplied()
        dismiss()
    }
}
