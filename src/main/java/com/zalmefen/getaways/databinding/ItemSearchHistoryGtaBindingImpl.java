/*
 * Turns the search and position variables into view state for a search-history row. Each setter
 * stores its value, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the object lock; if any bit is set, it writes the title and the
 * root's position tag. invalidateAll sets a third bit that forces the same pass with whatever
 * values are held, while the row's nested list is only looked up and never bound.
 */
package com.zalmefen.getaways.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

public class ItemSearchHistoryGtaBindingImpl extends ItemSearchHistoryGtaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // rvTravel carries no binding expression, so it is found by id and placed in slot 2; slot
        // 1, tvTitle, is found through its binding tag.
        sViewsWithIds.put(R.id.rvTravel, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemSearchHistoryGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 3: the root at 0, the title
        // at 1 and the list at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchHistoryGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot numbers, not parameter order: the list is slot 2 but is the first
        // view argument.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the views are mapped, their lookup tags are no longer needed and are cleared; the
        // root's tag is later reused for the position string.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, using the all-values bit 0x4, which
                // the 0x7 mask in executeBindings includes; the next pass therefore rewrites
                // everything even if no variable was ever set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and true again after any setter,
     * because only executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not declare, so a generic caller can tell that the
     * variable was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.search == variableId) {
            setSearch((com.zalmefen.getaways.models.ModelSearchSectionListData) variable);
        }
        else if (BR.position == variableId) {
            // A null Integer becomes 0 through safeUnbox; a value of any other type fails the
            // cast.
            setPosition(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable));
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearch(@Nullable com.zalmefen.getaways.models.ModelSearchSectionListData search) {
        this.mSearch = search;
        synchronized(this) {
            // The OR keeps bits from earlier calls that have not been bound yet, so setting search
            // and then position before a frame gives 0x3 and a single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.search);
        // The rebind is only scheduled here; call executePendingBindings when the views must be up
        // to date at once.
        super.requestRebind();
    }

    public void setPosition(int position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    /**
     * Neither variable is observable, so a field change is never treated as a reason to rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under the lock means a setter on another thread either lands before
        // and is bound now, or lands after and leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.ModelSearchSectionListData search = mSearch;
        int position = mPosition;
        String searchTitle = null;
        String searchImageUrl = null;
        // Any of the three bits rewrites both views: setPosition(3) alone gives 0x2, which passes
        // the mask, so the tag becomes "3" and the title is also reset from the current search.
        if ((dirtyFlags & 0x7L) != 0) {
            // With no search, the title is set to null rather than kept from an earlier row.
            if (search != null) {
                searchTitle = search.getTitle();
                searchImageUrl = search.getImageUrl();
            }
            // the row's position rides on its root, where a click reads it back
            this.mboundView0.setTag(String.valueOf(position));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, searchTitle);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): search
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
