/*
 * Builds the hotel detail screen's section list, where each DetailsItem's sectionIdentifier picks
 * a features, amenities or contacts row. Any other identifier gets type 0 and an empty view.
 * Features and amenities share one layout and DetailViewHolder, and binding switches between its
 * ll_features and ll_amenities containers. Amenities and contacts holders each create a nested
 * AdapterHotelSubDetailItems once, in init, and every bind refills it with the item's sectionList.
 * The expand/collapse state lives in each item's isShowMore flag: onClick flips it, and
 * onBindViewHolder reads it back after a full refresh.
 */
package com.zalmefen.getaways.adaptors.hoteldetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.EmptyViewHolder
import com.zalmefen.getaways.enums.EnumHotelDetailsIdentifiers
import com.zalmefen.getaways.models.hoteldetails.DetailsItem
import com.zalmefen.getaways.utils.ConstantFunctions

/**
 * The list comes from the caller and is not copied, so isShowMore changes made in onClick are
 * written into the caller's DetailsItem objects. A null list gives zero rows.
 */
class AdapterHotelSubDetails(private var context: Context?, private var dettailsItem: List<DetailsItem>? = ArrayList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var layoutInflater: LayoutInflater? = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return dettailsItem?.size ?: 0
    }

    /**
     * The identifier is compared with features, then amenities, then contacts. Identifiers that
     * match none of them return 0, and onCreateViewHolder turns that into an empty view.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dettailsItem?.get(position)?.sectionIdentifier == EnumHotelDetailsIdentifiers.SECTION_HOTEL_FEATURES.identifer) {
            EnumHotelDetailsIdentifiers.SECTION_HOTEL_FEATURES.intIdentifier
        } else {
            if (dettailsItem?.get(position)?.sectionIdentifier == EnumHotelDetailsIdentifiers.SECTION_HOTEL_AMENITIES.identifer) {
                EnumHotelDetailsIdentifiers.SECTION_HOTEL_AMENITIES.intIdentifier
            } else {
                if (dettailsItem?.get(position)?.sectionIdentifier == EnumHotelDetailsIdentifiers.SECTION_HOTEL_CONTACTS.identifer) {
                    EnumHotelDetailsIdentifiers.SECTION_HOTEL_CONTACTS.intIdentifier
                } else {
                    0
                }
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This throws NullPointerException when the list is null. getItemCount returns 0 in that
        // case, though, so a bind normally only happens while a list is set.
        val mDetailsItem = dettailsItem?.get(position) ?: throw NullPointerException()
        // Features and amenities rows recycle the same DetailViewHolder. Each branch therefore
        // sets the visibility of both containers, or a reused row would keep the other section's
        // layout.
        if (mDetailsItem.sectionIdentifier == EnumHotelDetailsIdentifiers.SECTION_HOTEL_FEATURES.identifer) {
            if (holder is DetailViewHolder) {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_amenities).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.ll_features).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tv_section_heading).text =
                    mDetailsItem.sectionTitle
                holder.itemView.findViewById<TextView>(R.id.tv_section_detail).text =
                    mDetailsItem.sectionSubTitle
            }
        } else if (mDetailsItem.sectionIdentifier == EnumHotelDetailsIdentifiers.SECTION_HOTEL_AMENITIES.identifer) {
            if (holder is DetailViewHolder) {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_amenities).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.ll_features).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tv_amenities_heading).text =
                    mDetailsItem.sectionTitle
                // With the button shown, isShowMore true binds the whole list and the collapse
                // image, and false binds the first expandMaxLimit items and the expand image. For
                // example, 10 amenities with a limit of 6 fill the 3-column grid as 2 rows
                // collapsed and 4 rows expanded.
                if (mDetailsItem.shouldShowExpandButton) {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.ivShowMore).visibility =
                        View.VISIBLE
                    if (mDetailsItem.isShowMore) {
                        holder.amenitiesAdapter?.setDataList(
                            mDetailsItem.sectionList, EnumHotelDetailsIdentifiers.SECTION_HOTEL_AMENITIES.identifer
                        )
                        ConstantFunctions.loadARGBImage(
                            context!!,
                            mDetailsItem.collapseButtonImageUrl,
                            holder.itemView.findViewById<AppCompatImageView>(R.id.ivShowMore)
                        )
                    } else {
                        // A null expandMaxLimit or sectionList throws NullPointerException in the
                        // collapsed branch. take returns the whole list when the limit is at least
                        // its size.
                        ConstantFunctions.loadARGBImage(
                            context!!,
                            mDetailsItem.expandButtonImageUrl,
                            holder.itemView.findViewById<AppCompatImageView>(R.id.ivShowMore)
                        )
                        // Collapsed: only the first expandMaxLimit amenities are shown
                        holder.amenitiesAdapter?.setDataList(
                            ArrayList(
                                mDetailsItem.sectionList?.take(mDetailsItem.expandMaxLimit
                                    ?: throw NullPointerException())
                                    ?: throw NullPointerException()
                            ), EnumHotelDetailsIdentifiers.SECTION_HOTEL_AMENITIES.identifer
                        )
                    }
                } else {
                    // Without an expand button the full amenities list is always shown, whatever
                    // isShowMore holds.
                    holder.itemView.findViewById<AppCompatImageView>(R.id.ivShowMore).visibility = View.GONE
                    holder.amenitiesAdapter?.setDataList(
                        mDetailsItem.sectionList, EnumHotelDetailsIdentifiers.SECTION_HOTEL_AMENITIES.identifer
                    )
                }
            }
        } else if (mDetailsItem.sectionIdentifier == EnumHotelDetailsIdentifiers.SECTION_HOTEL_CONTACTS.identifer) {
            // Binding happens only when the holder type matches the section. A mismatched holder
            // is left unbound.
            if (holder is ContactsViewHolder) {
                holder.itemView.findViewById<TextView>(R.id.tvTitle).text = mDetailsItem.sectionTitle
                holder.contactsAdapter?.setDataList(
                    mDetailsItem.sectionList, EnumHotelDetailsIdentifiers.SECTION_HOTEL_CONTACTS.identifer
                )
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The features and amenities types inflate the same item_detail_section_gta layout. Which
        // half is visible is decided later, in onBindViewHolder.
        return if (viewType == EnumHotelDetailsIdentifiers.SECTION_HOTEL_FEATURES.intIdentifier) {
            val itemDetailSection = layoutInflater?.inflate(
                R.layout.item_detail_section_gta, parent, false
            ) ?: throw NullPointerException()
            DetailViewHolder(
                itemDetailSection
            )
        } else if (viewType == EnumHotelDetailsIdentifiers.SECTION_HOTEL_AMENITIES.intIdentifier) {
            val itemAmenities = layoutInflater?.inflate(
                R.layout.item_detail_section_gta, parent, false
            ) ?: throw NullPointerException()
            DetailViewHolder(
                itemAmenities
            )
        } else if (viewType == EnumHotelDetailsIdentifiers.SECTION_HOTEL_CONTACTS.intIdentifier) {
            val itemContacts = layoutInflater?.inflate(
                R.layout.item_hote_detail_contacts_gta, parent, false
            ) ?: throw NullPointerException()
            ContactsViewHolder(
                itemContacts
            )
        } else {
            EmptyViewHolder(View(parent.context))
        }
    }

    /**
     * The 3-column GridLayoutManager, the nested adapter and the click listener are set once per
     * holder, and a rebind only swaps the data in amenitiesAdapter. This is an inner class so that
     * onClick can reach the outer list and call notifyDataSetChanged.
     */
    inner class DetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var amenitiesAdapter: AdapterHotelSubDetailItems? = null

        init {
            itemView.findViewById<RecyclerView>(R.id.rcv_amenities).layoutManager =
                GridLayoutManager(itemView.context, 3)
            amenitiesAdapter = AdapterHotelSubDetailItems(itemView.context)
            itemView.findViewById<RecyclerView>(R.id.rcv_amenities).adapter = amenitiesAdapter
            itemView.findViewById<AppCompatImageView>(R.id.ivShowMore).setOnClickListener(this)
        }

        /**
         * Toggling flips isShowMore on the shared item, so the state survives recycling; the full
         * refresh rebinds this row with the other list length and button image. adapterPosition
         * can be NO_POSITION while a change is pending, so the click is ignored then.
         */
        override fun onClick(v: View?) {
            if (v?.id == R.id.ivShowMore && adapterPosition != RecyclerView.NO_POSITION) {
                // A clickable row has been bound, and binding requires a non-null list, so the !!
                // calls rely on dettailsItem still being set.
                dettailsItem!![adapterPosition].isShowMore =
                    !dettailsItem!![adapterPosition].isShowMore
                // This refreshes every row, not just the clicked one.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The nested contacts adapter is created once per holder and gets fresh data on each bind.
     */
    inner class ContactsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contactsAdapter: AdapterHotelSubDetailItems? = null

        init {
            // This uses the outer adapter's context rather than itemView.context, and stacks the
            // contacts in a vertical list, one entry per line.
            itemView.findViewById<RecyclerView>(R.id.rvContacts).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            contactsAdapter = AdapterHotelSubDetailItems(itemView.context)
            itemView.findViewById<RecyclerView>(R.id.rvContacts).adapter = contactsAdapter
        }
    }
}
