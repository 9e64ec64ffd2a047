/*
 * Wires the ENT hotel detail layout: mapBindings walks the inflated tree into seven slots, the
 * root CoordinatorLayout in slot 0 and the six id-tagged views in slots 1 to 6, which the
 * constructor passes up in that same order. With an observed field count of 0, the dirty bit only
 * tracks whether a refresh is pending, and executeBindings resets it without touching a view.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.R;

/**
 * No variables: the ENT hotel detail's views, found by id.
 */
public class ActivityGetAwaysEntHotelDetailGtaBindingImpl extends ActivityGetAwaysEntHotelDetailGtaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Here slot numbers follow the parent's parameter order, so bindings[1] to bindings[6] map
        // one to one onto the constructor arguments.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.lySubmit, 2);
        sViewsWithIds.put(R.id.pbCollage, 3);
        sViewsWithIds.put(R.id.rvCollage, 4);
        sViewsWithIds.put(R.id.rvHotelDetail, 5);
        sViewsWithIds.put(R.id.tvInquiry, 6);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityGetAwaysEntHotelDetailGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityGetAwaysEntHotelDetailGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the root, a CoordinatorLayout; the cast fails if the layout's root type
        // changes.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole bit and means a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between invalidateAll and the next executeBindings pass.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only the pending refresh is cleared; no view is bound from data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
