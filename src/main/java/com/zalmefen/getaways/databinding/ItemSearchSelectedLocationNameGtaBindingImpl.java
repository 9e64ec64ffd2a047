/*
 * Concrete binding for the selected-location row. It finds its two views by their binding tags and
 * keeps a dirty-flag word guarded by this object's lock. On each rebind it copies the current
 * search item's title into the text view. setSearch and invalidateAll set bits and schedule a
 * rebind; executeBindings later snapshots and clears the bits under the lock, then reads mSearch
 * outside it. Bit 0x1 marks a new search item and bit 0x2 a full refresh, and either one makes the
 * title be written again.
 */
package com.zalmefen.getaways.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

public class ItemSearchSelectedLocationNameGtaBindingImpl extends ItemSearchSelectedLocationNameGtaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemSearchSelectedLocationNameGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots, the root at 0 and the title view at 1, both found by tag, so neither
        // an id map nor include data is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSearchSelectedLocationNameGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to locate these views once the lookup is done.
        this.lySearchLocation.setTag(null);
        this.tvSearchLocationName.setTag(null);
        // Stores this binding on the root so a later bind() on the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The field starts with every bit set, and this call from
                // the constructor narrows it to the refresh bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the search variable id; any other id leaves state untouched and
        // returns false.
        if (BR.search == variableId) {
            setSearch((com.zalmefen.getaways.models.ModelSearchSectionListData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearch(@Nullable com.zalmefen.getaways.models.ModelSearchSectionListData search) {
        this.mSearch = search;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that search changed, then schedules the pass that shows the new
        // title.
        notifyPropertyChanged(BR.search);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and none can report a
        // change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear happen under the lock. A setSearch that lands after this point
            // sets its bit again and schedules another pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.ModelSearchSectionListData search = mSearch;
        String searchTitle = null;
        // 0x3 covers both the search bit and the refresh bit. After the constructor the flags are
        // 0x2, and 0x2 & 0x3 = 0x2, so the title is written on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null search leaves searchTitle null, and that null is what the text view receives.
            if (search != null) {
                searchTitle = search.getTitle();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchLocationName, searchTitle);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): search
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
