/*
 * Binds one string, the hotel's location title taken from a ModelENTHotelDetailSectionsItem, into
 * tvTitle. The map card, map, icon, divider and four guidelines are only found by id. setHotel or
 * invalidateAll marks a bit and requests a rebind. executeBindings takes and clears the bits under
 * the lock, then writes the text when either bit was set. mapBindings fills a ten-slot array, with
 * slot 0 as the root ConstraintLayout, and the private constructor hands the slots to the parent
 * in its parameter order.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

/**
 * Binds the hotel's address beside the location icon; the map, its card, the guidelines and
 * the divider are found by id.
 */
public class ItemIncludeEntHotelDetailLocationV2GtaBindingImpl extends ItemIncludeEntHotelDetailLocationV2GtaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 9 hold id-only views. Slot 1, tvTitle, is the only view with an expression.
        sViewsWithIds.put(R.id.cvLiteMap, 2);
        sViewsWithIds.put(R.id.liteMap, 3);
        sViewsWithIds.put(R.id.ivLocationInfo, 4);
        sViewsWithIds.put(R.id.dividerInfo, 5);
        sViewsWithIds.put(R.id.guidelineHorizontalStart, 6);
        sViewsWithIds.put(R.id.guidelineHorizontalEnd, 7);
        sViewsWithIds.put(R.id.guidelineVerticalTop, 8);
        sViewsWithIds.put(R.id.guidelineVerticalBottom, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemIncludeEntHotelDetailLocationV2GtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, tvTitle and the eight views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemIncludeEntHotelDetailLocationV2GtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order, not in index order, so the guidelines go
        // End 7, Start 6, Bottom 9, Top 8. Reordering them hands a field the wrong view.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.gms.maps.MapView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Only tvTitle and the root had binding tags to clear, since they are the only views
        // holding an expression or serving as the root.
        this.tvTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts from the full-invalidate bit, so the first pass writes the title even if no hotel
        // is ever set; in that case the title is empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with bit 1, which the 0x3 mask in executeBindings
                // still sees.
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
        // Only BR.hotel is accepted. Other ids return false so the caller can tell this variable
        // is not used here.
        if (BR.hotel == variableId) {
            setHotel((com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHotel(@Nullable com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem Hotel) {
        this.mHotel = Hotel;
        synchronized(this) {
            // ORed so a pending full-invalidate bit survives.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told first. The rebind is then scheduled rather than run, so repeated
        // calls before a frame share one pass.
        notifyPropertyChanged(BR.hotel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setHotel racing with this pass sets its bit again
            // and gets a later pass.
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem hotel = mHotel;
        // 0x3 covers hotel or full invalidate. For example, after setHotel(null) the flags are
        // 0x1, the block runs, and tvTitle is given a null text.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String hotelHotelLocationTitle = null;
            if (hotel != null) {
                hotelHotelLocationTitle = hotel.getHotelLocationTitle();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, hotelHotelLocationTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hotel
        flag 1 (0x2L): null
    flag mapping end*/
}
