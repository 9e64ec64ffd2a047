/*
 * Shows a list of filter sections as rows (hotel-name search, price range, amenities, hotel types,
 * star ratings), picking a layout and view holder from each section's identifier. Construction and
 * reset both load the shared selection from FilterSingelton into localSelectedFilters and make
 * sure a price model sits at index 0 of the shared list. The search row writes typed text into its
 * section's first option. The price row reads selectedPriceRangeModel and reports slider moves
 * through priceChangeListener. The three chip-style rows pass localSelectedFilters and their
 * options to nested adapters, and reset clears all of this and rebinds every row.
 */
package com.zalmefen.getaways.filter.hotelfilter

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.BaseViewHolder
import com.zalmefen.getaways.adaptors.hoteldetails.AmenitiesHotelTypeFilterAdapter
import com.zalmefen.getaways.adaptors.hoteldetails.StarRatingFilterAdapter
import com.zalmefen.getaways.customviews.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.zalmefen.getaways.databinding.ItemAmenitiesFilterGtaBinding
import com.zalmefen.getaways.databinding.ItemFilterPriceRangeGtaBinding
import com.zalmefen.getaways.databinding.ItemFilterSearchGtaBinding
import com.zalmefen.getaways.enums.EnumFiltersSectionIdentifiers
import com.zalmefen.getaways.models.filters.FilterSection
import com.zalmefen.getaways.models.filters.ModelPriceRangeSelected
import com.zalmefen.getaways.models.filters.Option
import com.zalmefen.getaways.utils.Constants
import com.zalmefen.getaways.utils.FilterSingelton

/**
 * The caller's localSelectedFilters list is cleared and refilled in place by init and reset, so
 * the caller sees the copied selection through its own reference; a price bound of 0 counts as not
 * given and is later filled from the price section.
 */
class FiltersAdapterNew(
    private var context: Context,
    internal var filter_section_list: ArrayList<FilterSection>,
    private var localSelectedFilters: ArrayList<Any>?,
    priceMinRange: Long,
    priceMaxRange: Long
) : RecyclerView.Adapter<BaseViewHolder<FilterSection>>() {

    /**
     * Points at the edit text of whichever search holder was created last, since each
     * SearchViewHolder init overwrites it; reset uses it to empty the field on screen.
     */
    private var etSearch: AppCompatEditText? = null
    /**
     * Stays 0 until the price row first binds, which then copies the section's min_range; a
     * non-zero constructor value is never replaced.
     */
    var priceMinRange: Long = priceMinRange
    var priceMaxRange: Long = priceMaxRange
    /**
     * When found or inserted by init or reset, this is the same object as element 0 of the shared
     * list, so the apiParamName written by the price row is visible there too; a 0/0 min and max
     * pair means no price has been chosen.
     */
    var selectedPriceRangeModel: ModelPriceRangeSelected? = null
    /**
     * Gets every slider change as two calls, minimum first; while it is null, slider moves only
     * update the two labels.
     */
    var priceChangeListener: FiltersAdapterNew.PriceChangeListener? = null


    override fun getItemCount(): Int {
        return filter_section_list.size
    }

    /**
     * A null section (position out of range) or an identifier outside the five known ones returns
     * 0, which onCreateViewHolder sends to its else branch unless 0 equals one of the enum's view
     * types.
     */
    override fun getItemViewType(position: Int): Int {
        val filterSection = filter_section_list.getOrNull(position)
        when (filterSection?.section_identifier) {
            EnumFiltersSectionIdentifiers.HOTEL_NAME.identifier -> {
                return EnumFiltersSectionIdentifiers.HOTEL_NAME.viewType
            }
            EnumFiltersSectionIdentifiers.PRICE_RANGE.identifier -> {
                return EnumFiltersSectionIdentifiers.PRICE_RANGE.viewType
            }
            EnumFiltersSectionIdentifiers.AMENITIES.identifier -> {
                return EnumFiltersSectionIdentifiers.AMENITIES.viewType
            }
            EnumFiltersSectionIdentifiers.HOTEL_TYPES.identifier -> {
                return EnumFiltersSectionIdentifiers.HOTEL_TYPES.viewType
            }
            EnumFiltersSectionIdentifiers.STAR_RATINGS.identifier -> {
                return EnumFiltersSectionIdentifiers.STAR_RATINGS.viewType
            }
        }
        return 0
    }

    /**
     * If the shared list is null, nothing is copied and selectedPriceRangeModel stays null; the
     * price row then takes its else branch and starts both thumbs at 0.
     */
    init {
        localSelectedFilters?.clear()
        val temp_list = FilterSingelton.instance.selected_filters
        temp_list?.let {
            // The copy is made before the insert below, so a price model created here goes only
            // into the shared list, not into localSelectedFilters.
            localSelectedFilters?.addAll(temp_list)
            // The price range selection is kept at index 0 of the shared selected filters
            if (temp_list.size > 0 && temp_list.get(0) is ModelPriceRangeSelected) {
                selectedPriceRangeModel = temp_list.get(0) as ModelPriceRangeSelected
            } else {
                selectedPriceRangeModel = ModelPriceRangeSelected("", 0, 0)
                temp_list.add(0, selectedPriceRangeModel!!)
            }
        }
    }


    /**
     * Returns every row to its unfiltered state and must run on the same adapter whose rows are
     * showing, since it clears etSearch and calls notifyDataSetChanged.
     */
    fun reset() {
        val optionlist = ArrayList<Option>()
        filter_section_list.forEach {
            optionlist.addAll(it.options)
        }
        // Every option in every section is deselected, including the hotel-name option, whose key
        // is cleared here too, as the text watcher skips a recycled search row.
        optionlist.forEach {
            it.is_selected = false
        }
        filter_section_list.find { it.section_identifier == EnumFiltersSectionIdentifiers.HOTEL_NAME.identifier }?.options?.firstOrNull()?.key = ""
        // Setting empty text fires the search watcher, which clears its section's first option
        // again when the holder still has a position.
        etSearch?.setText("")
        localSelectedFilters?.clear()
        // The shared list is emptied before the copy, so localSelectedFilters ends up empty and
        // the size check below is always 0. The else branch therefore always makes a fresh 0/0
        // model, and the next price bind puts the thumbs back at priceMinRange and priceMaxRange.
        FilterSingelton.instance.selected_filters?.clear()
        val temp_list = FilterSingelton.instance.selected_filters
        temp_list?.let {
            localSelectedFilters?.addAll(temp_list)
            if (temp_list.size > 0 && temp_list.get(0) is ModelPriceRangeSelected) {
                selectedPriceRangeModel = temp_list.get(0) as ModelPriceRangeSelected
            } else {
                selectedPriceRangeModel = ModelPriceRangeSelected("", 0, 0)
                temp_list.add(0, selectedPriceRangeModel!!)
            }

        }

        // Rebinds every row, so the seek bar, search text and nested adapters all show the cleared
        // state.
        notifyDataSetChanged()

    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onBindViewHolder(holder: BaseViewHolder<FilterSection>, position: Int) {
        // Each holder type renders the section passed here; the holder type was chosen from the
        // same section's identifier in getItemViewType.
        holder.bind(filter_section_list.get(position))
    }


    /**
     * Amenities, hotel types and star ratings all inflate item_amenities_filter_gta. They differ
     * only in holder: the first two lay out options in a wrapping flexbox, and star ratings uses a
     * horizontal linear list.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<FilterSection> {

        return when (viewType) {
            EnumFiltersSectionIdentifiers.HOTEL_NAME.viewType -> {
                val binding =
                    DataBindingUtil.inflate<ItemFilterSearchGtaBinding>(
                        LayoutInflater.from(context),
                        R.layout.item_filter_search_gta,
                        parent,
                        false
                    )

                SearchViewHolder(
                    binding
                )
            }
            EnumFiltersSectionIdentifiers.PRICE_RANGE.viewType -> {
                val binding =
                    DataBindingUtil.inflate<ItemFilterPriceRangeGtaBinding>(
                        LayoutInflater.from(context),
                        R.layout.item_filter_price_range_gta,
                        parent,
                        false
                    )
                RangViewHolder(binding)
            }
            EnumFiltersSectionIdentifiers.AMENITIES.viewType -> {
                val binding =
                    DataBindingUtil.inflate<ItemAmenitiesFilterGtaBinding>(
                        LayoutInflater.from(context),
                        R.layout.item_amenities_filter_gta,
                        parent,
                        false
                    )
                AmenitiesHotelViewHolder(binding)
            }

            EnumFiltersSectionIdentifiers.HOTEL_TYPES.viewType -> {
                val binding =
                    DataBindingUtil.inflate<ItemAmenitiesFilterGtaBinding>(
                        LayoutInflater.from(context),
                        R.layout.item_amenities_filter_gta,
                        parent,
                        false
                    )

                HotelViewHolder(binding)

            }

            EnumFiltersSectionIdentifiers.STAR_RATINGS.viewType -> {
                val binding =
                    DataBindingUtil.inflate<ItemAmenitiesFilterGtaBinding>(
                        LayoutInflater.from(context),
                        R.layout.item_amenities_filter_gta,
                        parent,
                        false
                    )

                StarRatingViewHolder(binding)

            }
            else -> {
                // The fallback inflates the search layout and binds it as
                // ItemFilterSearchGtaBinding.
                val binding =
                    DataBindingUtil.inflate<ItemFilterSearchGtaBinding>(
                        LayoutInflater.from(context),
                        R.layout.item_filter_search_gta,
                        parent,
                        false
                    )
                SearchViewHolder(
                    binding
                )
            }
        }
    }

    inner class SearchViewHolder(val binding: ItemFilterSearchGtaBinding) :
        BaseViewHolder<FilterSection>(binding) {

        /**
         * The text watcher is attached once per holder and looks up the section by adapterPosition
         * each time, so it follows whatever section the recycled holder is bound to now.
         */
        init {
            var leftDrawable =
                AppCompatResources.getDrawable(context, R.drawable.ic_search_filtr_gta)
            binding.btnDestination!!.setCompoundDrawablesWithIntrinsicBounds(
                leftDrawable,
                null,
                null,
                null
            )
            etSearch = binding.btnDestination
            binding.btnDestination!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A detached or pending holder reports NO_POSITION (-1), and indexing
                    // filter_section_list with it would throw.
                    if (adapterPosition == RecyclerView.NO_POSITION) return
                    // For example, typing "ab" in a hotel-name row marks the first option selected
                    // with key "ab", and deleting back to empty unselects it and clears the key. A
                    // row of any other identifier, such as a fallback row, takes the else branch
                    // on every change.
                    if (filter_section_list.get(adapterPosition).section_identifier ==
                        EnumFiltersSectionIdentifiers.HOTEL_NAME.identifier && s != null && s.length > 0) {
                        filter_section_list.get(adapterPosition).options!![0].is_selected = true
                        filter_section_list.get(adapterPosition).options!![0].key = s.toString()
                    } else {
                        filter_section_list.get(adapterPosition).options!![0].is_selected = false
                        filter_section_list.get(adapterPosition).options!![0].key = ""
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }

        override fun bind(filter_section: FilterSection?) {
            // Setting the text fires the watcher above, which rebuilds is_selected from the text:
            // a non-empty key stays selected and an empty or null one is cleared. The section
            // needs at least one option, because the ?. guards only a null list and get(0) on an
            // empty one throws.
            binding.btnDestination.setText(filter_section?.options?.get(0)?.key)
        }
    }


    inner class RangViewHolder(val binding:  ItemFilterPriceRangeGtaBinding) :
        BaseViewHolder<FilterSection>(binding) {
        /**
         * Example: with both bounds 0 and an option range of 50 to 900, the bounds become 50 and
         * 900 and stay fixed on later binds. A 0/0 selection puts the thumbs at 50 and 900, and a
         * saved 120 to 400 selection puts them at 120 and 400.
         */
        override fun bind(filter_section: FilterSection?) {
            binding.tvPriceHeading.setText(filter_section?.section_name)
            binding.txtvwSeekbarName!!.setText(filter_section?.options?.get(0)?.name)
            if (priceMinRange == 0L) {
                priceMinRange = filter_section?.options?.get(0)?.min_range?.toLong() ?: 0L
            }
            if (priceMaxRange == 0L) {
                priceMaxRange = filter_section?.options?.get(0)?.max_range?.toLong() ?: 0L
            }
            // Writes into the shared model, so the API parameter name reaches the shared selection
            // even if the slider is never moved.
            selectedPriceRangeModel?.apiParamName = (
                filter_section?.options?.get(0)?.api_param_name ?: ""
            )

            if (selectedPriceRangeModel?.maxValueSelected == 0L && selectedPriceRangeModel?.minValueSelected == 0L) {
                binding.seekBar.setMinValue(priceMinRange)
                binding.seekBar.setMaxValue(priceMaxRange)
                binding.seekBar.setMinStartValue(priceMinRange.toFloat())
                binding.seekBar.setMaxStartValue(priceMaxRange.toFloat())
            } else {
                binding.seekBar.setMinValue(priceMinRange)
                binding.seekBar.setMaxValue(priceMaxRange)
                binding.seekBar.setMinStartValue(selectedPriceRangeModel?.minValueSelected?.toFloat() ?: 0f)
                binding.seekBar.setMaxStartValue(selectedPriceRangeModel?.maxValueSelected?.toFloat() ?: 0f)
            }
            // Called only after the bounds and both start values are set, so the bar takes all
            // four together.
            binding.seekBar.apply()
            binding.seekBar.setOnRangeSeekbarChangeListener(object :
                OnRangeSeekbarChangeListener {
                // Formats each end as currency then whole number, for example currency "EUR" and
                // 120 giving "EUR 120", using Constants.localeDefault for the digits; the adapter
                // stores neither value itself and passes both to priceChangeListener.
                override fun valueChanged(minValue: Number?, maxValue: Number?) {
                    binding.minValue.setText(
                        String.format(
                            Constants.localeDefault,
                            "%s %d",
                            filter_section?.options?.get(0)?.currency, minValue
                        )
                    )
                    binding.maxValue.setText(
                        String.format(
                            Constants.localeDefault,
                            "%s %d",
                            filter_section?.options?.get(0)?.currency, maxValue
                        )
                    )
                    priceChangeListener?.minValueSelected(minValue!!.toLong())
                    priceChangeListener?.maxValueSelected(maxValue!!.toLong())
                }
            })
        }
    }

    inner class AmenitiesHotelViewHolder(val binding:  ItemAmenitiesFilterGtaBinding) :
        BaseViewHolder<FilterSection>(binding) {

        /**
         * Made once per holder in init and refilled on each bind, so a recycled holder reuses the
         * nested adapter with the new section's options.
         */
        val amenitiesHotelTypeFilterAdapter: AmenitiesHotelTypeFilterAdapter?

        init {
            // Options flow left to right and wrap onto new lines, aligned to the start edge.
            val flexboxLayoutManager = FlexboxLayoutManager(itemView.context, FlexDirection.ROW, FlexWrap.WRAP)
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            itemView.findViewById<RecyclerView>(R.id.rcv_amenities).setLayoutManager(flexboxLayoutManager)

            amenitiesHotelTypeFilterAdapter = AmenitiesHotelTypeFilterAdapter(itemView.context)
            itemView.findViewById<RecyclerView>(R.id.rcv_amenities).setAdapter(amenitiesHotelTypeFilterAdapter)
        }

        override fun bind(filter_section: FilterSection?) {
            binding.tvAmenitiesHeading.setText(filter_section?.section_name)
            // Every chip and star row gets the same localSelectedFilters object; the !! here
            // throws if the constructor was given null.
            amenitiesHotelTypeFilterAdapter?.setDataList(
                localSelectedFilters!!,
                filter_section?.options,
                filter_section?.number_of_filters_options_visible,filter_section
            )
        }
    }

    inner class HotelViewHolder(val binding:  ItemAmenitiesFilterGtaBinding) : BaseViewHolder<FilterSection>(binding) {

        val amenitiesHotelTypeFilterAdapter: AmenitiesHotelTypeFilterAdapter?

        init {
            val flexboxLayoutManager = FlexboxLayoutManager(itemView.context, FlexDirection.ROW, FlexWrap.WRAP)
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            itemView.findViewById<RecyclerView>(R.id.rcv_amenities).setLayoutManager(flexboxLayoutManager)
            amenitiesHotelTypeFilterAdapter = AmenitiesHotelTypeFilterAdapter(itemView.context)
            itemView.findViewById<RecyclerView>(R.id.rcv_amenities).setAdapter(amenitiesHotelTypeFilterAdapter)
        }

        override fun bind(filter_section: FilterSection?) {
            binding.tvAmenitiesHeading.setText(filter_section?.section_name)
            // Unlike the amenities and star rows, this passes localSelectedFilters without !!, so
            // a null list reaches the nested adapter as null.
            amenitiesHotelTypeFilterAdapter?.setDataList(
                localSelectedFilters,
                filter_section?.options,
                filter_section?.number_of_filters_options_visible,filter_section
            )
        }
    }

    inner class StarRatingViewHolder(val binding:  ItemAmenitiesFilterGtaBinding) : BaseViewHolder<FilterSection>(binding) {

        val starRatingAdapter: StarRatingFilterAdapter?

        init {
            // Star options sit in one horizontal, non-reversed line rather than wrapping like the
            // other two chip rows.
            itemView.findViewById<RecyclerView>(R.id.rcv_amenities).setLayoutManager(
                LinearLayoutManager(
                    itemView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            )
            starRatingAdapter = StarRatingFilterAdapter(itemView.context)
            itemView.findViewById<RecyclerView>(R.id.rcv_amenities).setAdapter(starRatingAdapter)
        }

        override fun bind(filter_section: FilterSection?) {
            binding.tvAmenitiesHeading.setText(filter_section?.section_name)
            // Only the selected filters and the options are passed; the visible-option count and
            // the section are not used for this row.
            starRatingAdapter?.setDataList(
                localSelectedFilters!!,
                filter_section?.options)
        }
    }

    /**
     * Implemented by the adapter's user, which gets both ends of the price range on each slider
     * change, minimum first.
     */
    interface PriceChangeListener {
        fun minValueSelected(minValue: Long)
        fun maxValueSelected(maxValue: Long)
    }
}
