/*
 * Pushes one hotel model's name, city, type and rating into the views of a LinearLayout. setHotel
 * stores the model, sets bit 0x1 in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the lock, then writes all four views in one pass. The constructor
 * ends with invalidateAll, so a first pass runs even if no hotel is ever set.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

/**
 * Binds the hotel's name, rating, type and place; a null hotel clears the texts and the rating.
 */
public class ItemIncludeHotelDetailInfoV2GtaBindingImpl extends ItemIncludeHotelDetailInfoV2GtaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // dividerInfo is located by its id and lands in slot 5 of the bindings array; slots 1 to 4
        // hold the views that get values.
        sViewsWithIds.put(R.id.dividerInfo, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemIncludeHotelDetailInfoV2GtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 for the root, then the bound views and the id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemIncludeHotelDetailInfoV2GtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the super constructor's parameters: 5 is the divider, 2 the
        // rating bar, 4 the type, 3 the location and 1 the title. The 0 means no observable fields
        // are watched.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.RatingBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views, which leaves the tags free
        // for other use.
        this.ratingBar.setTag(null);
        this.tvHotelType.setTag(null);
        this.tvLocation.setTag(null);
        this.tvTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which no variable owns. executeBindings' mask 0x3 still
                // matches it, so every view is rewritten from the current hotel.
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
        if (BR.hotel == variableId) {
            setHotel((com.zalmefen.getaways.models.hoteldetails.ModelHotelDetailSectionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHotel(@Nullable com.zalmefen.getaways.models.hoteldetails.ModelHotelDetailSectionItem Hotel) {
        this.mHotel = Hotel;
        synchronized(this) {
            // The lock is needed because executeBindings reads and clears this same field. A
            // second set before the rebind only keeps bit 0x1 set, and a single pass then uses the
            // latest hotel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hotel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together means a setHotel that runs during the pass
            // sets a fresh bit and gets a pass of its own later.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.hoteldetails.ModelHotelDetailSectionItem hotel = mHotel;
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String hotelHotelName = null;
            java.lang.String hotelHotelCity = null;
            java.lang.String hotelHotelType = null;
            if (hotel != null) {
                hotelHotelName = hotel.getHotelName();
                hotelHotelCity = hotel.getHotelCity();
                hotelHotelType = hotel.getHotelType();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, hotelHotelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, hotelHotelCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHotelType, hotelHotelType);
            // getRating is boxed, and safeUnbox turns a null into 0, so a hotel with no rating
            // shows zero stars.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, androidx.databinding.ViewDataBinding.safeUnbox(hotel != null ? hotel.getRating() : null));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hotel
        flag 1 (0x2L): null
    flag mapping end*/
}
