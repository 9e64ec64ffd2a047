/*
 * Shows one inquiry offer. setOffer stores the offer, ORs in bit 0x1 and requests a rebind.
 * executeBindings copies and clears the bits under the lock, then writes the offer title to
 * tvOfferTitle and the offer image URL to the image adapter whenever bit 0x1 or 0x2 is set. The
 * ivOffer radio image is never written here. Changes inside the offer object show only after
 * another setOffer or invalidateAll.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

/**
 * Binds the offer's title and picture; the radio image is found by id.
 */
public class ItemBookingEnquiryOfferGtaBindingImpl extends ItemBookingEnquiryOfferGtaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The radio image has no expression, so it is found by id into slot 3. The title in slot 1
        // and the picture in slot 2 are found by their binding tags.
        sViewsWithIds.put(R.id.ivOffer, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBookingEnquiryOfferGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns a four-slot array indexed as above, with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBookingEnquiryOfferGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both ImageViews share one type, so a wrong slot would not throw. It would silently put
        // the picture into ivOffer, so these indices must match the layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the lookup tags from the two tag-found views. ivOffer was found by id and has
        // none.
        this.tvOfferTitle.setTag(null);
        this.ivOfferImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records the binding on the root, so a later bind of this view returns it.
        setRootTag(root);
        // Runs a first pass, so the row is written even if setOffer is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs. 0x2 alone still satisfies the 0x3 mask and rewrites both
                // views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings clears every bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false and leave the row untouched.
        if (BR.offer == variableId) {
            setOffer((com.zalmefen.getaways.models.enthoteldetail.ModelEntHotelDetailInquireOffer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOffer(@Nullable com.zalmefen.getaways.models.enthoteldetail.ModelEntHotelDetailInquireOffer Offer) {
        this.mOffer = Offer;
        synchronized(this) {
            // Example: flags 0 become 0x1. The next pass sees 0x1 & 0x3 = 1 and rewrites both the
            // title and the picture.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.offer);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so field changes are never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setOffer during the pass sets a fresh bit after this clear, so it triggers another
            // pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.enthoteldetail.ModelEntHotelDetailInquireOffer offer = mOffer;
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String offerOfferTitle = null;
            java.lang.String offerOfferImageUrl = null;
            // A null offer sends null to both the title and the image adapter, clearing a reused
            // row.
            if (offer != null) {
                offerOfferTitle = offer.getOfferTitle();
                offerOfferImageUrl = offer.getOfferImageUrl();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOfferTitle, offerOfferTitle);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivOfferImage, offerOfferImageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offer
        flag 1 (0x2L): null
    flag mapping end*/
}
