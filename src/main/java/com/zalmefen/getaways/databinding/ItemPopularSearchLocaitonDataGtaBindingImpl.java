/*
 * Writes one popular destination into its row: the title text, the picture from its URL, and the
 * row's position as the root view's tag. setSearch and setPosition each store their value and set
 * their own dirty bit, and invalidateAll sets a third. executeBindings takes all bits at once and
 * rewrites every view when any of them is set. With no id map, all three views are located by
 * their layout tags, which the constructor then clears.
 */
package com.zalmefen.getaways.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

public class ItemPopularSearchLocaitonDataGtaBindingImpl extends ItemPopularSearchLocaitonDataGtaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemPopularSearchLocaitonDataGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the picture at 1, the title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPopularSearchLocaitonDataGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here and later reused for the position string.
        this.mboundView0.setTag(null);
        this.ivImage.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit tied to no variable. It lies inside the 0x7 mask, so the first
                // pass writes all views with whatever search and position hold, which are null and
                // 0 by default.
                mDirtyFlags = 0x4L;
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
        if (BR.search == variableId) {
            setSearch((com.zalmefen.getaways.models.ModelSearchSectionListData) variable);
        }
        else if (BR.position == variableId) {
            // safeUnbox turns a null Integer into 0, so clearing the variable tags the row "0"; a
            // value that is not an Integer fails the cast.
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
            // ORed, so a pending position change in 0x2 survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.search);
        super.requestRebind();
    }

    public void setPosition(int position) {
        this.mPosition = position;
        synchronized(this) {
            // Bit 0x2 leaves 0x1 in place, so setting both before a pass still gives one pass with
            // both values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.ModelSearchSectionListData search = mSearch;
        // Both values are read once into locals, so every view in this pass sees the same pair.
        int position = mPosition;
        String searchTitle = null;
        String searchImageUrl = null;
        // For example, setPosition(3) alone gives flags 0x2, and 0x2 & 0x7 is 2. All three views
        // are then rewritten: the root's tag becomes "3", and the title and picture are refreshed
        // from the current search.
        if ((dirtyFlags & 0x7L) != 0) {
            if (search != null) {
                searchTitle = search.getTitle();
                searchImageUrl = search.getImageUrl();
            }
            // the row's position rides on its root, where a click reads it back
            this.mboundView0.setTag(String.valueOf(position));
            // No empty-string fallback here: a null title is passed straight to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, searchTitle);
            // The image adapter gets a null URL when search is null.
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivImage, searchImageUrl);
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
