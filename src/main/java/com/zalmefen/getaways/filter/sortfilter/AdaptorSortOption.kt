/*
 * Renders a list of sort options as rows, each showing the option title, a tick image when the
 * option is marked selected, and a separator under every row but the last. A tap anywhere on a row
 * passes that row's option to the listener given to the constructor. The list is supplied through
 * setSortList, which does not notify the RecyclerView, so it must be set before the first layout
 * or be followed by a notify call.
 */
package com.zalmefen.getaways.filter.sortfilter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.databinding.ItemSortOptionGtaBinding
import com.zalmefen.getaways.interfaces.AdapterItemClickListener
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationSortOption
import com.zalmefen.getaways.utils.ConstantFunctions

class AdaptorSortOption(clickListener: AdapterItemClickListener<ModelConfigurationSortOption>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var configSortSectionList: MutableList<ModelConfigurationSortOption> =
        ArrayList<ModelConfigurationSortOption>()
    /**
     * Overwritten by every onCreateViewHolder call, so it only ever holds the most recently
     * inflated row; each holder binds through its own binding instead.
     */
    private lateinit var binding: ItemSortOptionGtaBinding

    private var listenerFragment: AdapterItemClickListener<ModelConfigurationSortOption>

    init {
        this.listenerFragment = clickListener
    }

    inner class SortOptionViewHolder(val binding: ItemSortOptionGtaBinding) :
        RecyclerView.ViewHolder(binding.root)
    {
        fun bind(item: ModelConfigurationSortOption, pos: Int) {
            binding.tvSortOption.text = item.title
            binding.ivChecked.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            // With three options, the row at position 2 has 3 - 1 == 2, so its separator is hidden
            // and rows 0 and 1 keep theirs.
            binding.seperator.visibility = if ((configSortSectionList.size-1)==pos) View.GONE else View.VISIBLE
            // The tick image comes from the global configuration's selectionTick, which is read
            // again on every bind.
            ConstantFunctions.loadImg(binding.root.context, Configuration.config?.modelConfigurationUiConfig?.selectionTick, binding.ivChecked)
            binding.lySortOptions.setOnClickListener {
                // The listener gets the option object rather than its position, and nothing here
                // changes isSelected.
                listenerFragment.onItemClicked(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_sort_option_gta,
            parent,
            false
        )
        return SortOptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SortOptionViewHolder).bind(configSortSectionList[position], position)
    }

    override fun getItemCount() = configSortSectionList.size

    /**
     * Only the reference is stored, so later changes to the caller's list show up on the next
     * bind.
     */
    fun setSortList(configSortSectionList: MutableList<ModelConfigurationSortOption>) {
        this.configSortSectionList = configSortSectionList
    }
}
