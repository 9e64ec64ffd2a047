/*
 * Shows the entries of one hotel-detail section inside a nested list. setDataList stores a section
 * identifier and a copy of the items, and every row then gets the view type derived from that
 * identifier. Amenity rows show a title and an image loaded through ConstantFunctions.loadImg.
 * Contact rows show one "title: value" line. An identifier that matches neither section gives type
 * -1, and those rows get an empty placeholder view.
 */
package com.zalmefen.getaways.adaptors.hoteldetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.EmptyViewHolder
import com.zalmefen.getaways.enums.EnumHotelDetailsIdentifiers
import com.zalmefen.getaways.models.hoteldetails.SectionListItem
import com.zalmefen.getaways.utils.ConstantFunctions
import com.zalmefen.getaways.utils.Constants

class AdapterHotelSubDetailItems(private var context: Context?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter owns this list. setDataList copies the caller's elements into it, so later
     * changes to the caller's list do not appear until setDataList is called again.
     */
    private var sectionListItem = ArrayList<SectionListItem>()
    private var layoutInflater: LayoutInflater? = LayoutInflater.from(context)
    /**
     * Only setDataList sets this. Because every row's type comes from it, one adapter instance
     * shows a single kind of section at a time.
     */
    private var identifiers: String = ""

    override fun getItemCount(): Int {
        return sectionListItem.size
    }

    /**
     * position is never read, so all rows share one type. For example, when identifiers equals
     * SECTION_HOTEL_CONTACTS.identifer, every row returns SECTION_HOTEL_CONTACTS.intIdentifier.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            identifiers == EnumHotelDetailsIdentifiers.SECTION_HOTEL_CONTACTS.identifer -> {
                EnumHotelDetailsIdentifiers.SECTION_HOTEL_CONTACTS.intIdentifier
            }
            identifiers == EnumHotelDetailsIdentifiers.SECTION_HOTEL_AMENITIES.identifer -> {
                EnumHotelDetailsIdentifiers.SECTION_HOTEL_AMENITIES.intIdentifier
            }
            else -> {
                -1
            }
        }
    }

    /**
     * The holder class picked in onCreateViewHolder decides what gets bound, and an
     * EmptyViewHolder gets nothing. The context!! call throws if the adapter was built with a null
     * context.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sectionListData = sectionListItem[position]
        if (holder is AmenitiesViewHolder) {
            holder.itemView.findViewById<TextView>(R.id.tv_title).text = sectionListData.title
            ConstantFunctions.loadImg(
                context!!,
                sectionListData.value,
                holder.itemView.findViewById<ImageView>(R.id.iv_image)
            )
        } else if (holder is ContactViewHolder) {
            // A title of "Phone" with a value of "123" is shown as "Phone: 123", formatted with
            // Constants.localeDefault.
            holder.itemView.findViewById<TextView>(R.id.tv_title).apply {
                text =
                    String.format(
                        Constants.localeDefault,
                        "%s: %s",
                        sectionListData.title,
                        sectionListData.value
                    )
            }
        }
    }


    /**
     * viewType is the value returned by getItemViewType. Any value other than the two section
     * types, including -1, gets a bare View.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == EnumHotelDetailsIdentifiers.SECTION_HOTEL_AMENITIES.intIdentifier) {
            val itemAmenities = layoutInflater!!.inflate(
                R.layout.item_amenities_gta, parent, false
            )
            viewHolder = AmenitiesViewHolder(
                itemAmenities
            )
        } else if (viewType == EnumHotelDetailsIdentifiers.SECTION_HOTEL_CONTACTS.intIdentifier) {
            val itemContacts = layoutInflater!!.inflate(
                R.layout.item_hotel_detail_contact_information, parent, false
            )
            viewHolder = ContactViewHolder(itemContacts)
        } else {
            viewHolder = EmptyViewHolder(
                View(context)
            )
        }
        return viewHolder
    }

    inner class AmenitiesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The identifier is stored before notifyDataSetChanged so that the rebind reads the new view
     * type. A null dataList leaves the adapter empty.
     */
    fun setDataList(dataList: ArrayList<SectionListItem>?, identifiers: String) {
        this.identifiers = identifiers
        sectionListItem.clear()
        if (dataList != null) {
            sectionListItem.addAll(dataList)
        }
        notifyDataSetChanged()
    }
}
