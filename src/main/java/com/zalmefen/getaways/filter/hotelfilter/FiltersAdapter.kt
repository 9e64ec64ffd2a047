/*
 * Renders a list of filter sections as rows in a RecyclerView, picking one of five row kinds from
 * each section's identifier: a hotel name search box, a price range slider, two wrapping option
 * grids and a horizontal star rating list. When it is built, it copies the shared FilterSingelton
 * selections into the caller's list and, if the shared list exists, makes sure a price range model
 * sits at its index 0. Typed search text is written back into the section's first option, and
 * slider moves are reported through priceChangeListener. The option grids get localSelectedFilters
 * to work on. reset() clears all of this, puts a fresh price model in place and rebinds every row.
 */
package com.zalmefen.getaways.filter.hotelfilter

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.hoteldetails.AmenitiesHotelTypeFilterAdapter
import com.zalmefen.getaways.adaptors.hoteldetails.StarRatingFilterAdapter
import com.zalmefen.getaways.customviews.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.zalmefen.getaways.customviews.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.zalmefen.getaways.enums.EnumFiltersSectionIdentifiers
import com.zalmefen.getaways.models.filters.FilterSection
import com.zalmefen.getaways.models.filters.ModelPriceRangeSelected
import com.zalmefen.getaways.utils.Constants
import com.zalmefen.getaways.utils.FilterSingelton

/**
 * priceMinRange and priceMaxRange use 0 to mean "not given"; onBindViewHolder then fills them from
 * the price section's own min_range and max_range.
 */
class FiltersAdapter(private var context: Context, internal var filter_section_list: ArrayList<FilterSection>, private var localSelectedFilters: ArrayList<Any>?, var priceMinRange: Long, var priceMaxRange: Long) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the most recently created search box so reset() can clear its text.
     */
    private var etSearch: AppCompatEditText? = null
    /**
     * Shared with the entry at index 0 of FilterSingelton's list; a min and max of 0 both mean no
     * range has been chosen yet.
     */
    private var selectedPriceRangeModel: ModelPriceRangeSelected? = null

    init {
        // Clearing first makes the caller's list a copy of the shared list instead of growing on
        // every adapter creation.
        localSelectedFilters?.clear()
        // The shared selection list always keeps the price range entry at index 0
        FilterSingelton.instance.selected_filters?.let {
            localSelectedFilters?.addAll(it)
            // The copy into localSelectedFilters is taken before this check, so a price model
            // created in the else branch lands only in the shared list, not in the local one.
            if (it.size > 0 && it[0] is ModelPriceRangeSelected) {
                selectedPriceRangeModel = it[0] as ModelPriceRangeSelected
            } else {
                selectedPriceRangeModel = ModelPriceRangeSelected("", 0, 0)
                // Inserting at 0 shifts every earlier selection one place to the right.
                it.add(0, selectedPriceRangeModel!!)
            }
        }
    }

    override fun getItemCount(): Int {
        return filter_section_list.size
    }

    override fun getItemViewType(position: Int): Int {
        // The !! throws if the position is out of range or the section has no identifier. An
        // unrecognised identifier yields 0, which onCreateViewHolder matches against the known
        // view types and otherwise sends to its fallback.
        return if (filter_section_list.getOrNull(position)?.section_identifier!! == EnumFiltersSectionIdentifiers.HOTEL_NAME.identifier) {
            EnumFiltersSectionIdentifiers.HOTEL_NAME.viewType
        } else if (filter_section_list.getOrNull(position)?.section_identifier!! == EnumFiltersSectionIdentifiers.PRICE_RANGE.identifier) {
            EnumFiltersSectionIdentifiers.PRICE_RANGE.viewType
        } else if (filter_section_list.getOrNull(position)?.section_identifier!! == EnumFiltersSectionIdentifiers.AMENITIES.identifier) {
            EnumFiltersSectionIdentifiers.AMENITIES.viewType
        } else if (filter_section_list.getOrNull(position)?.section_identifier!! == EnumFiltersSectionIdentifiers.HOTEL_TYPES.identifier) {
            EnumFiltersSectionIdentifiers.HOTEL_TYPES.viewType
        } else if (filter_section_list.getOrNull(position)?.section_identifier!! == EnumFiltersSectionIdentifiers.STAR_RATINGS.identifier) {
            EnumFiltersSectionIdentifiers.STAR_RATINGS.viewType
        } else {
            0
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val filterSection = filter_section_list[position]

        if (holder is SearchViewHolder) {
            // Shows the key saved in the first option, so text typed earlier comes back when the
            // row is rebound. The setText call also fires the watcher, which writes the same key
            // back.
            holder.btnDestination.setText(filterSection.options[0].key)
        } else if (holder is RatingViewHolder) {
            holder.itemView.findViewById<TextView>(R.id.tv_price_heading).text = filterSection.section_name
            holder.tvSeekBarName.text = filterSection.options.get(0).name

            // Only a zero value is replaced, so the section bounds are taken on the first bind and
            // kept after that. For example, with min_range 500 and max_range 20000, the fields
            // become 500 and 20000 and stay that way.
            if (priceMinRange == 0.toLong()) {
                priceMinRange = filterSection.options.get(0).min_range.toLong()
            }
            if (priceMaxRange == 0.toLong()) {
                priceMaxRange = filterSection.options.get(0).max_range.toLong()
            }

            // Copies the section's parameter name into the shared price model so anything reading
            // the shared list can tell which parameter the range is for.
            selectedPriceRangeModel?.apiParamName = filterSection.options[0].api_param_name
            // If nothing has been chosen (0 and 0), both thumbs start at the full bounds.
            // Otherwise a saved choice such as 1000 to 5000 is placed inside the 500 to 20000
            // track.
            if (selectedPriceRangeModel?.maxValueSelected == 0L && selectedPriceRangeModel?.minValueSelected == 0L) {
                holder.itemView.findViewById<CrystalRangeSeekbar>(R.id.seekBar).setMinValue(priceMinRange)
                holder.itemView.findViewById<CrystalRangeSeekbar>(R.id.seekBar).setMaxValue(priceMaxRange)
                holder.itemView.findViewById<CrystalRangeSeekbar>(R.id.seekBar).setMinStartValue(priceMinRange)
                holder.itemView.findViewById<CrystalRangeSeekbar>(R.id.seekBar).setMaxStartValue(priceMaxRange)
            } else {
                holder.itemView.findViewById<CrystalRangeSeekbar>(R.id.seekBar).setMinValue(priceMinRange)
                holder.itemView.findViewById<CrystalRangeSeekbar>(R.id.seekBar).setMaxValue(priceMaxRange)
                holder.itemView.findViewById<CrystalRangeSeekbar>(R.id.seekBar).setMinStartValue(selectedPriceRangeModel!!.minValueSelected!!)
                holder.itemView.findViewById<CrystalRangeSeekbar>(R.id.seekBar).setMaxStartValue(selectedPriceRangeModel!!.maxValueSelected!!)
            }

            // Called after all four setters so the seekbar takes up the bounds and start values
            // set above.
            holder.itemView.findViewById<CrystalRangeSeekbar>(R.id.seekBar).apply()
            // The listener is replaced on every bind, so the captured holder and filterSection
            // always belong to the row now shown. It does not write into selectedPriceRangeModel;
            // storing the values is left to priceChangeListener.
            holder.itemView.findViewById<CrystalRangeSeekbar>(R.id.seekBar).setOnRangeSeekbarChangeListener(object : OnRangeSeekbarChangeListener {
                override fun valueChanged(minValue: Number, maxValue: Number) {
                    // For currency "USD" and minValue 1200, the label reads "USD 1200".
                    holder.itemView.findViewById<TextView>(R.id.minValue).text = String.format(Constants.localeDefault, "%s %d", filterSection.options[0].currency, minValue)
                    holder.itemView.findViewById<TextView>(R.id.maxValue).text = String.format(Constants.localeDefault, "%s %d", filterSection.options[0].currency, maxValue)
                    priceChangeListener?.minValueSelected(minValue.toLong())
                    priceChangeListener?.maxValueSelected(maxValue.toLong())
                }
            })
        } else if (holder is AmenitiesHotelViewHolder) {
            holder.itemView.findViewById<TextView>(R.id.tv_amenities_heading).text = filterSection.section_name
            // The amenities and hotel type grids share the same local selection list, and the
            // child adapter handles selection.
            holder.amenitiesHotelTypeFilterAdapter?.setDataList(localSelectedFilters!!, filterSection.options, filterSection.number_of_filters_options_visible, filterSection)
        } else if (holder is HotelViewHolder) {
            holder.itemView.findViewById<TextView>(R.id.tv_amenities_heading).text = filterSection.section_name
            holder.amenitiesHotelTypeFilterAdapter?.setDataList(localSelectedFilters!!, filterSection.options, filterSection.number_of_filters_options_visible, filterSection)
        } else if (holder is StarRatingViewHolder) {
            holder.itemView.findViewById<TextView>(R.id.tv_amenities_heading).text = filterSection.section_name
            // Unlike the grids, star ratings are given no count of visible options.
            holder.starRatingAdapter!!.setDataList(localSelectedFilters!!, filterSection.options)
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This inflation is used only when the view type matches none of the branches below.
        var itemView = LayoutInflater.from(context).inflate(R.layout.item_booking_gta, parent, false)
        if (viewType == EnumFiltersSectionIdentifiers.HOTEL_NAME.viewType) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_filter_search_gta, parent, false)
            return SearchViewHolder(itemView)
        } else if (viewType == EnumFiltersSectionIdentifiers.PRICE_RANGE.viewType) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_filter_price_range_gta, parent, false)
            return RatingViewHolder(itemView)
        } else if (viewType == EnumFiltersSectionIdentifiers.AMENITIES.viewType) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_amenities_filter_gta, parent, false)
            return AmenitiesHotelViewHolder(itemView)
        } else if (viewType == EnumFiltersSectionIdentifiers.HOTEL_TYPES.viewType) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_amenities_filter_gta, parent, false)
            return HotelViewHolder(itemView)
        } else if (viewType == EnumFiltersSectionIdentifiers.STAR_RATINGS.viewType) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_amenities_filter_gta, parent, false)
            return StarRatingViewHolder(itemView)
        }
        // Fallback for unknown view types: a search holder over the generic layout.
        return SearchViewHolder(itemView)
    }

    /**
     * Declared inner so it can set etSearch and reach filter_section_list.
     */
    inner class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val btnDestination: AppCompatEditText

        init {
            btnDestination = itemView.findViewById(R.id.btnDestination)
            btnDestination.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.ic_search_filtr_gta), null, null, null)
            // Each new search holder overwrites this, so only the latest one is remembered.
            etSearch = btnDestination
            btnDestination.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(seq: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(seq: CharSequence?, start: Int, before: Int, count: Int) {
                    val position = adapterPosition
                    // adapterPosition is NO_POSITION while the holder is detached or its position
                    // is pending, so the edit is not stored.
                    if (position == RecyclerView.NO_POSITION) return
                    if (filter_section_list[position].section_identifier == EnumFiltersSectionIdentifiers.HOTEL_NAME.identifier) {
                        // Non-empty text, such as "sea view", marks the first option selected and
                        // stores the text as its key. Empty text unselects it and blanks the key.
                        // The !! assumes the platform never passes null here.
                        if (seq!!.isNotEmpty()) {
                            filter_section_list[position].options[0].is_selected = true
                            filter_section_list[position].options[0].key = seq.toString()
                        } else {
                            filter_section_list[position].options[0].is_selected = false
                            filter_section_list[position].options[0].key = ""
                        }
                    } else {
                        // Reached when this holder serves as the fallback for a section that is
                        // not the hotel name; that section's first option is then unselected and
                        // blanked.
                        filter_section_list[position].options[0].is_selected = false
                        filter_section_list[position].options[0].key = ""
                    }
                }
            })
        }
    }

    /**
     * Holds the price range row, as onCreateViewHolder shows.
     */
    inner class RatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSeekBarName: AppCompatTextView

        init {
            tvSeekBarName = itemView.findViewById(R.id.txtvw_seekbar_name)

        }
    }

    /**
     * A nested class with no access to adapter state. The flexbox manager wraps option chips into
     * rows aligned to the start.
     */
    class AmenitiesHotelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val amenitiesHotelTypeFilterAdapter: AmenitiesHotelTypeFilterAdapter?

        init {
            val gridLayoutManager = FlexboxLayoutManager(itemView.context, FlexDirection.ROW, FlexWrap.WRAP)
            gridLayoutManager.justifyContent = JustifyContent.FLEX_START
            itemView.findViewById<RecyclerView>(R.id.rcv_amenities).layoutManager = gridLayoutManager
            amenitiesHotelTypeFilterAdapter = AmenitiesHotelTypeFilterAdapter(itemView.context)
            itemView.findViewById<RecyclerView>(R.id.rcv_amenities).adapter = amenitiesHotelTypeFilterAdapter
        }
    }

    /**
     * Set up the same way as AmenitiesHotelViewHolder, but used for hotel type sections.
     */
    class HotelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val amenitiesHotelTypeFilterAdapter: AmenitiesHotelTypeFilterAdapter?

        init {
            val gridLayoutManager = FlexboxLayoutManager(itemView.context, FlexDirection.ROW, FlexWrap.WRAP)
            gridLayoutManager.justifyContent = JustifyContent.FLEX_START
            itemView.findViewById<RecyclerView>(R.id.rcv_amenities).layoutManager = gridLayoutManager
            amenitiesHotelTypeFilterAdapter = AmenitiesHotelTypeFilterAdapter(itemView.context)
            itemView.findViewById<RecyclerView>(R.id.rcv_amenities).adapter = amenitiesHotelTypeFilterAdapter
        }
    }

    /**
     * Lays star rating options out in one horizontal, non-reversed line.
     */
    class StarRatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val starRatingAdapter: StarRatingFilterAdapter?

        init {
            itemView.findViewById<RecyclerView>(R.id.rcv_amenities).layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            starRatingAdapter = StarRatingFilterAdapter(itemView.context)
            itemView.findViewById<RecyclerView>(R.id.rcv_amenities).adapter = starRatingAdapter
        }
    }

    fun reset() {
        for (filterSection in filter_section_list) {
            for (filter_section_options in filterSection.options) {
                filter_section_options.is_selected = false
            }
            // The hotel name key is blanked so the search box rebinds empty.
            if (filterSection.section_identifier == EnumFiltersSectionIdentifiers.HOTEL_NAME.identifier) filterSection.options.firstOrNull()?.key = ""
        }
        if (etSearch != null) {
            // setText fires the watcher, which also clears the option of whichever section the
            // search holder is bound to.
            etSearch!!.setText("")
        }
        localSelectedFilters?.clear()
        // Because the shared list is now empty, the addAll below copies nothing and the else
        // branch always runs, creating a new 0-to-0 price model at index 0.
        FilterSingelton.instance.selected_filters?.clear()
        FilterSingelton.instance.selected_filters?.let {
            localSelectedFilters?.addAll(it)
            if (it.size > 0 && it[0] is ModelPriceRangeSelected) {
                selectedPriceRangeModel = it[0] as ModelPriceRangeSelected
            } else {
                selectedPriceRangeModel = ModelPriceRangeSelected("", 0, 0)
                it.add(0, selectedPriceRangeModel!!)
            }
        }
        // Rebinding every row makes the price row see 0 and 0 and move its thumbs back to
        // priceMinRange and priceMaxRange.
        notifyDataSetChanged()
    }

    /**
     * Optional; while it is null, moving the slider updates only the two labels.
     */
    var priceChangeListener: PriceChangeListener? = null

    /**
     * Receives the slider values as Long each time either thumb moves, minimum first and then
     * maximum.
     */
    interface PriceChangeListener {
        fun minValueSelected(minValue: Long)
        fun maxValueSelected(maxValue: Long)
    }
}
