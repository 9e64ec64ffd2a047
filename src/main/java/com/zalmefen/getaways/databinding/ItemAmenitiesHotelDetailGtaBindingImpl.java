/*
 * Turns the bound ModelEATHotelAmenity into the row's views: getValue goes to ivImage through
 * setImageUrl, and getTitleValue goes to tvTitle as its text. setAmenity, called directly or
 * through setVariable with BR.amenity, stores the model, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock,
 * then rewrites both views if either bit is set. The constructor ends with invalidateAll, so the
 * views are filled once, with null values, even if no amenity is ever set.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;

/**
 * Binds the amenity's icon and name.
 */
public class ItemAmenitiesHotelDetailGtaBindingImpl extends ItemAmenitiesHotelDetailGtaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both child views carry bindings, so no id list is needed to find them.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAmenitiesHotelDetailGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 for the root, then the bound views and the id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAmenitiesHotelDetailGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views; from here the fields hold
        // them.
        this.ivImage.setTag(null);
        this.tvTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2L is the flag map's null bit, separate from the amenity's 0x1L;
                // executeBindings treats the two alike through its 0x3L mask.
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
        // Only BR.amenity is accepted; any other id returns false and changes nothing. A value
        // that is not a ModelEATHotelAmenity fails the cast with ClassCastException.
        if (BR.amenity == variableId) {
            setAmenity((com.zalmefen.getaways.models.enthoteldetail.ModelEATHotelAmenity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAmenity(@Nullable com.zalmefen.getaways.models.enthoteldetail.ModelEATHotelAmenity Amenity) {
        // The field is written before the flag, so the rebind that follows reads the new model.
        this.mAmenity = Amenity;
        synchronized(this) {
            // OR-ing keeps a pending 0x2L set by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's property listeners that amenity changed; the views themselves are
        // updated by the rebind below.
        notifyPropertyChanged(BR.amenity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The amenity is held as a plain reference, not observed, so changes inside it show only
        // after setAmenity or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and clearing under the lock means a setAmenity that arrives during
            // binding sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the copy is taken, so an amenity set in between is bound now and again on the
        // next pass.
        com.zalmefen.getaways.models.enthoteldetail.ModelEATHotelAmenity amenity = mAmenity;
        // 0x3L covers both bits: after setAmenity alone the flags are 0x1, and 0x1 & 0x3 = 1, so
        // both views are rewritten; after the constructor the flags are 0x2, and 0x2 & 0x3 = 2,
        // with the same effect.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String amenityValue = null;
            java.lang.String amenityTitleValue = null;
            // With no amenity both values stay null and are still handed to both setters; what the
            // image shows for null is up to setImageUrl.
            if (amenity != null) {
                amenityValue = amenity.getValue();
                amenityTitleValue = amenity.getTitleValue();
            }
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivImage, amenityValue);
            // TextViewBindingAdapter.setText skips the view call when the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, amenityTitleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amenity
        flag 1 (0x2L): null
    flag mapping end*/
}
