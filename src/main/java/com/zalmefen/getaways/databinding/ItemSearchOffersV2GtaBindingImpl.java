/*
 * Keeps the offer row's three views in step with one search item through a dirty-flag cycle.
 * setSearch stores the item, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock. If either bit is set, it reads three
 * strings from the item and writes all of them, so a null item gives null to every view.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;

/**
 * Binds the offer's picture, title and subtitle.
 */
public class ItemSearchOffersV2GtaBindingImpl extends ItemSearchOffersV2GtaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view is found by its binding tag, so no id table is needed.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSearchOffersV2GtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 for the root, then the bound views and the id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSearchOffersV2GtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the subtitle and slot 2 the title, while the constructor wants subtitle before
        // title; swapping these casts would put each text in the other view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The lookup tags are cleared now that the views are held in fields.
        this.ivImage.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which is inside the 0x3 mask, so the first pass
                // runs even before setSearch is called.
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

    /**
     * Only search is declared; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.search == variableId) {
            setSearch((com.zalmefen.getaways.models.ModelSearchSectionListData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearch(@Nullable com.zalmefen.getaways.models.ModelSearchSectionListData Search) {
        this.mSearch = Search;
        synchronized(this) {
            // The OR keeps an unbound 0x2 from construction, so a setSearch before the first frame
            // still yields a single pass carrying both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.search);
        // Only schedules the pass; the views change later unless executePendingBindings is called.
        super.requestRebind();
    }

    /**
     * The item is not observed, so edits inside it show only after setSearch is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing under the lock keeps a setter on another thread from losing its bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.ModelSearchSectionListData search = mSearch;
        // Example: setSearch(item) gives 0x1, and 0x1 & 0x3 is 1, so all three views are rewritten
        // from item.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String searchImageUrl = null;
            java.lang.String searchTitle = null;
            java.lang.String searchSubTitle = null;
            // Without an item all three strings stay null, so a reused row does not keep the last
            // offer's text.
            if (search != null) {
                searchImageUrl = search.getImageUrl();
                searchTitle = search.getTitle();
                searchSubTitle = search.getSubTitle();
            }
            // The picture goes through the app's setImageUrl adapter with the raw address, and
            // both texts go through the library's TextView adapter.
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivImage, searchImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, searchTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, searchSubTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): search
        flag 1 (0x2L): null
    flag mapping end*/
}
