/*
 * Adapter that lists the currently selected filters, each with a remove control and a background
 * colour that reflects its yes/no state. A tap on remove takes the item out of the shared list and
 * stores a cleared selection record through the database handler. It then refreshes the rows,
 * clears the removed item's flags and reports it to the listener. setFiltersArray must be called
 * before the list is shown, and setFilterRemovedListener before any remove tap.
 */
package com.zalmefen.connect.adaptors;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.dbhandlers.EntertainerDatabaseHandler;
import com.zalmefen.connect.models.ModelFilterOptionsItem;
import com.zalmefen.connect.models.ModelFilterSelectionItem;

import java.util.List;

public class FiltersSelectedRViewAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Shared list reference; onClick removes from it directly, so the caller's list shrinks as
     * well.
     */
    private List<ModelFilterOptionsItem> filtersArrayList;
    private OnItemRemovedListener filterRemovedListener;
    private Activity activityContext;

    public FiltersSelectedRViewAdaptor(Activity activity, RecyclerView rView) {
        activityContext = activity;
    }

    @Override
    public int getItemCount() {
        return filtersArrayList != null ? filtersArrayList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            ItemSelectedViewHolder itemSelectedViewHolder = (ItemSelectedViewHolder) holder;
            itemSelectedViewHolder.tvSelectedName.setText(filtersArrayList.get(position).getName());
            // The position is kept on the remove view so onClick knows which item to drop.
            itemSelectedViewHolder.tvRemove.setTag(position);
            // yes/no filters show a different colour when "no" is selected
            if (filtersArrayList.get(position).getSelection_type() == 3) {
                if (filtersArrayList.get(position).isYesSelected())
                    itemSelectedViewHolder.rlParentView.setBackgroundColor(0xee47b188);
                else
                    itemSelectedViewHolder.rlParentView.setBackgroundColor(0xeeed7272);
            } else
                itemSelectedViewHolder.rlParentView.setBackgroundColor(0xee47b188);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Example: removing index 1 of four items leaves three; notifyItemRangeChanged(1, 3)
            // rebinds the rows from index 1 on, so their tags move from 2 and 3 to 1 and 2 and
            // later taps hit the right items.
            int position = Integer.valueOf(view.getTag().toString());
            ModelFilterOptionsItem item = filtersArrayList.remove(position);
            // Builds a record with both yes and no flags false, keyed by the removed item's uid
            // and category name, for the database update.
            ModelFilterSelectionItem itemToUpdate = new ModelFilterSelectionItem();
            itemToUpdate.setIsNoSelected(false);
            itemToUpdate.setIsYesSelected(false);
            itemToUpdate.setIsNoSelected(false);
            itemToUpdate.setUid(item.getUid());
            itemToUpdate.setCategory_name(item.getCategory_name());
            EntertainerDatabaseHandler.intialiseDBObject(activityContext);
            EntertainerDatabaseHandler.updateObject(itemToUpdate, ModelFilterSelectionItem.class);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, filtersArrayList.size());
            // Flags are cleared after removal, so the listener receives the removed item already
            // unselected.
            item.setIsYesSelected(false);
            item.setIsNoSelected(false);
            item.setIsOptionSelected(false);
            // Passes the shortened list, the removed item and its old position.
            filterRemovedListener.onItemRemoved(filtersArrayList, item, position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter_selected, parent, false);

        return new ItemSelectedViewHolder(view);
    }

    public void setFilterRemovedListener(OnItemRemovedListener listener) {
        filterRemovedListener = listener;
    }

    public void setFiltersArray(List<ModelFilterOptionsItem> filtersArray) {
        filtersArrayList = filtersArray;
    }

    public interface OnItemRemovedListener {
        void onItemRemoved(List<ModelFilterOptionsItem> filtersArrayList, ModelFilterOptionsItem removedObject, int position);
    }

    /**
     * Holder for one selected-filter row; only the remove text is clickable, and the whole row
     * view is kept for its background colour.
     */
    private class ItemSelectedViewHolder extends RecyclerView.ViewHolder {
        TextView tvSelectedName;
        TextView tvRemove;
        private View rlParentView;

        ItemSelectedViewHolder(View itemView) {
            super(itemView);
            tvSelectedName = itemView.findViewById(R.id.tv_filter_selected);
            tvRemove = itemView.findViewById(R.id.tv_filter_remove);
            rlParentView = itemView;
            tvRemove.setOnClickListener(FiltersSelectedRViewAdaptor.this);
        }
    }
}
