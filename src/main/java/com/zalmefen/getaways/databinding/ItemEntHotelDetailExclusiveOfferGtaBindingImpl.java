/*
 * Drives the exclusive-offer card from an OffersToDisplayItem. The constructor maps the views into
 * slots, strips their binding tags and schedules a first pass. Setting the offer raises flag 0x1
 * and schedules another pass. executeBindings then writes the offer's name, discount text and two
 * colours into the text views and the root's background and stroke.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

/**
 * Binds the offer's name, discount and colours; the attributes' list is found by id.
 */
public class ItemEntHotelDetailExclusiveOfferGtaBindingImpl extends ItemEntHotelDetailExclusiveOfferGtaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvOffersAttributes, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemEntHotelDetailExclusiveOfferGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 and 2 are the two text views found by their binding tags,
        // and 3 is the attributes list found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEntHotelDetailExclusiveOfferGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalmefen.getaways.utils.NestedScrollAwareRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the tagged views are cleared; the list found by id keeps whatever tag it has.
        this.tvOfferName.setTag(null);
        this.tvPercentOff.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag. It overwrites the flags rather than ORing them in,
                // which loses nothing because executeBindings treats 0x1 and 0x2 alike.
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
        // Returns false for any other id, so a caller can tell this layout has no such variable. A
        // value of the wrong type for this id fails the cast.
        if (BR.offersToDisplayItem == variableId) {
            setOffersToDisplayItem((com.zalmefen.getaways.models.enthoteldetail.OffersToDisplayItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOffersToDisplayItem(@Nullable com.zalmefen.getaways.models.enthoteldetail.OffersToDisplayItem OffersToDisplayItem) {
        // The field is assigned before the flag is raised, so the pass scheduled below reads the
        // new offer.
        this.mOffersToDisplayItem = OffersToDisplayItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.offersToDisplayItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is watched, so later changes inside the offer object show only when the offer
        // is set again or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.enthoteldetail.OffersToDisplayItem offersToDisplayItem = mOffersToDisplayItem;
        // Mask 0x3 covers both flags. After the setter the flags are 0x1, or 0x3 on a fresh
        // binding; after invalidateAll they are 0x2. Either way every view below is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String offersToDisplayItemName = null;
            java.lang.String offersToDisplayItemPercentOffText = null;
            java.lang.String offersToDisplayItemOfferBackGroundColor = null;
            java.lang.String offersToDisplayItemOfferBorderColor = null;
            // With a null offer all four values stay null, so both texts are cleared and null
            // colours are passed on to the adapters.
            if (offersToDisplayItem != null) {
                offersToDisplayItemName = offersToDisplayItem.getName();
                offersToDisplayItemPercentOffText = offersToDisplayItem.getPercentOffText();
                offersToDisplayItemOfferBackGroundColor = offersToDisplayItem.getOfferBackGroundColor();
                offersToDisplayItemOfferBorderColor = offersToDisplayItem.getOfferBorderColor();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOfferName, offersToDisplayItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPercentOff, offersToDisplayItemPercentOffText);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setCustomBgColor(this.mboundView0, offersToDisplayItemOfferBackGroundColor);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setCustomBgStrokeColor(this.mboundView0, offersToDisplayItemOfferBorderColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offersToDisplayItem
        flag 1 (0x2L): null
    flag mapping end*/
}
