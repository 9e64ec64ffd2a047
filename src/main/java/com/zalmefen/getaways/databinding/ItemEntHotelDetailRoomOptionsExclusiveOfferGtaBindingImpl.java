/*
 * Keeps the room option row in step with its RoomOption. The constructor takes the root and the
 * two text views from the mapped slots, clears their binding tags and schedules a first pass.
 * Setting the option raises flag 0x1 and schedules a rebind. executeBindings snapshots and clears
 * the flags under the lock, then copies the title and value into the views.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;

/**
 * Binds the option's name and value.
 */
public class ItemEntHotelDetailRoomOptionsExclusiveOfferGtaBindingImpl extends ItemEntHotelDetailRoomOptionsExclusiveOfferGtaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null: the two text views carry binding tags, so none has to be found by
        // id.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemEntHotelDetailRoomOptionsExclusiveOfferGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 for the root, then the bound views and the id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEntHotelDetailRoomOptionsExclusiveOfferGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags are only needed while mapping, so each tagged view's tag is cleared
        // once the view is in its slot.
        this.tvTitle.setTag(null);
        this.tvValue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 means rebind everything. With mask 0x3 in executeBindings, it rewrites
                // both texts even when no option has been set.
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
        // Any other id returns false, so the caller knows the layout lacks that variable. A
        // non-RoomOption value here fails the cast.
        if (BR.roomOption == variableId) {
            setRoomOption((com.zalmefen.getaways.models.hoteldetails.RoomOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRoomOption(@Nullable com.zalmefen.getaways.models.hoteldetails.RoomOption RoomOption) {
        this.mRoomOption = RoomOption;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.roomOption);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so edits inside the RoomOption after it is set show only when it
        // is set again or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the same lock the setter uses, so a flag raised after this
            // point is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.hoteldetails.RoomOption roomOption = mRoomOption;
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String roomOptionTitle = null;
            java.lang.String roomOptionValue = null;
            if (roomOption != null) {
                roomOptionTitle = roomOption.getTitle();
                roomOptionValue = roomOption.getValue();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, roomOptionTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, roomOptionValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): roomOption
        flag 1 (0x2L): null
    flag mapping end*/
}
