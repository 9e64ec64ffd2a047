/*
 * Fills the hotel info block from one hotel item. The hotel name goes to tvTitle, the city to
 * tvLocation, the rating to the rating bar, and the hotel type to a TextView with no base-class
 * field, kept in mboundView5. setHotel stores the item, sets dirty bit 0x1 under the lock and
 * requests a rebind. executeBindings then takes and clears the bits, reads the item's getters once
 * and pushes the values to the views. The constructor's invalidateAll sets bit 0x2, so the first
 * pass also applies setBackgroundSelection to tvTelephone, a step that a later hotel change alone
 * does not repeat.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem;

public class ItemIncludeEntHotelDetailInfoV2GtaBindingImpl extends ItemIncludeEntHotelDetailInfoV2GtaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the divider is found by id. Slots 0 to 5 of the mapped array hold the root layout
        // and the views that carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dividerInfo, 6);
    }
    /**
     * The root ConstraintLayout and the hotel-type TextView have no field in the base class, so
     * they are kept here for executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemIncludeEntHotelDetailInfoV2GtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemIncludeEntHotelDetailInfoV2GtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.RatingBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapping used to find each bound view.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.ratingBar.setTag(null);
        this.tvLocation.setTag(null);
        this.tvTelephone.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills every view and the telephone
        // background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Unknown ids return false. A value of another type for the hotel id fails the cast with
        // ClassCastException.
        if (BR.hotel == variableId) {
            setHotel((ModelENTHotelDetailSectionsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHotel(@Nullable ModelENTHotelDetailSectionsItem Hotel) {
        this.mHotel = Hotel;
        // Bit 0x1 is the hotel bit, set under the same lock that executeBindings uses to clear it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hotel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is no field change
        // to react to. Updates arrive only through setHotel.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when hotel is null: every text becomes null and the rating becomes
        // 0.
        java.lang.String hotelHotelType = null;
        java.lang.Float hotelRating = null;
        com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem hotel = mHotel;
        java.lang.String hotelHotelName = null;
        java.lang.String hotelHotelCity = null;
        float androidxDatabindingViewDataBindingSafeUnboxHotelRating = 0f;

        // 0x3 covers both the hotel bit and the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null hotel no getter is called. safeUnbox below then turns the null rating
            // into 0f instead of failing on unboxing.
            if (hotel != null) {
                // read hotel.hotelType
                hotelHotelType = hotel.getHotelType();
                // read hotel.rating
                hotelRating = hotel.getRating();
                // read hotel.hotelName
                hotelHotelName = hotel.getHotelName();
                // read hotel.hotelCity
                hotelHotelCity = hotel.getHotelCity();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(hotel.rating)
            androidxDatabindingViewDataBindingSafeUnboxHotelRating = androidx.databinding.ViewDataBinding.safeUnbox(hotelRating);
        }
        // Same mask as the read block, so the views get exactly the values just read. A rating of
        // 3.5 arrives at the bar as 3.5f.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, hotelHotelType);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, androidxDatabindingViewDataBindingSafeUnboxHotelRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, hotelHotelCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, hotelHotelName);
        }
        // Only the full-rebind bit reaches this. After setHotel alone the flags are 0x1, 0x1 & 0x2
        // is 0, and the call is skipped. It runs on the first pass and after any invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setBackgroundSelection(this.tvTelephone, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hotel
        flag 1 (0x2L): null
    flag mapping end*/
}
