/*
 * Serves the options as ListView rows through BaseAdapter, and keeps the selection in three
 * places: each Option's is_selected, the dialog's localSelectedFilters list and, through SetData,
 * the chips. onOptionTicked and reset change all three together. getFilter only swaps shownList,
 * the view of subFiltersList that getCount, getItem and getView read. So a tick on a narrowed list
 * still reports every ticked option of the whole section.
 */
package com.zalmefen.getaways.adaptors

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.interfaces.SetData
import com.zalmefen.getaways.models.filters.Option

/**
 * The options of one filter section in the sub filters dialog, with a tick each (the main app's
 * item_filter row). A tick selects the option and adds it to the dialog's selected filters, an
 * untick removes it (by uid); either way the dialog's chips get the options now selected. The
 * search field narrows the rows to the names that hold the typed text.
 */
class AdapterSubFilters(
    context: Context,
    private val subFiltersList: ArrayList<Option>,
    private val setData: SetData,
    val enum: Int,
    private val localSelectedFilters: ArrayList<Any>?
) : BaseAdapter(), Filterable {

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Starts as the full list itself; the filter replaces it with a narrowed list.
     */
    private var shownList: List<Option> = subFiltersList

    override fun getCount() = shownList.size

    override fun getItem(position: Int) = shownList[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is reused as it is; its text, tick and both listeners are set again for
        // the current option.
        val view = convertView ?: layoutInflater.inflate(R.layout.item_filter, parent, false)
        val option = shownList[position]
        view.findViewById<TextView>(R.id.tv_filter_name).text = option.name
        val tick = view.findViewById<CheckBox>(R.id.cb_filter_selector)
        tick.visibility = View.VISIBLE
        tick.isChecked = option.is_selected
        // Both the tick and the whole row toggle the option, and notifyDataSetChanged then redraws
        // the tick from is_selected.
        tick.setOnClickListener { onOptionTicked(option) }
        view.setOnClickListener { onOptionTicked(option) }
        return view
    }

    private fun onOptionTicked(option: Option) {
        option.is_selected = !option.is_selected
        // Any entry with this uid is removed first, so a ticked option is held once however often
        // it is toggled, and an untick leaves none.
        localSelectedFilters?.removeAll { it is Option && it.uid == option.uid }
        if (option.is_selected) localSelectedFilters?.add(option)
        // The chips get the selected options of the whole section, shown or not, as a new list.
        setData.setDataList(ArrayList(subFiltersList.filter { it.is_selected }))
        notifyDataSetChanged()
    }

    /**
     * Unticks every option of the section and takes them out of the selected filters.
     */
    fun reset() {
        subFiltersList.forEach { option ->
            option.is_selected = false
            localSelectedFilters?.removeAll { it is Option && it.uid == option.uid }
        }
        // The chips get an empty list, since no option of the section is left selected.
        setData.setDataList(ArrayList())
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null constraint, or one of only spaces, means the empty query; every name contains
            // it, so the full list comes back.
            val query = constraint?.toString()?.trim() ?: ""
            // Runs on the Filter's worker thread: for example "ro" keeps "Room service" and
            // "Euro", whatever their case.
            val found = subFiltersList.filter { it.name.contains(query, ignoreCase = true) }
            return FilterResults().apply { values = found; count = found.size }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Published on the main thread; results of any other type fall back to the full list.
            shownList = results?.values as? List<Option> ?: subFiltersList
            notifyDataSetChanged()
        }
    }
}
