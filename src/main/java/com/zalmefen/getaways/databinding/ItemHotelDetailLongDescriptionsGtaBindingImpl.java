/*
 * Concrete binding for the long-description row that maps its four views and writes a
 * DetailsItem's section title, subtitle and detail into the three TextViews. setDetailItem and
 * invalidateAll set bits in mDirtyFlags under the object lock and schedule a rebind.
 * executeBindings snapshots and clears the mask, reads the three strings once, and applies them.
 * No observable fields are tracked, so only these setters trigger work.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;

public class ItemHotelDetailLongDescriptionsGtaBindingImpl extends ItemHotelDetailLongDescriptionsGtaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because each view is found through its layout tag and none needs an id
        // table.
        sViewsWithIds = null;
    }

    public ItemHotelDetailLongDescriptionsGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root LinearLayout at 0 and the three TextViews at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHotelDetailLongDescriptionsGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvTitle is slot 1, tvSubTitle slot 2 and tvDetail slot 3; swapping these casts would put
        // text in the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Removes the mapping tags from all four views, including the root, once the views have
        // been located.
        this.llCount.setTag(null);
        this.tvDetail.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for the whole layout; combined with 0x1 in the 0x3 test, it
                // forces all three texts to be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only detailItem is accepted; any other id returns false and leaves state unchanged.
        if (BR.detailItem == variableId) {
            setDetailItem((com.zalmefen.getaways.models.hoteldetails.DetailsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailItem(@Nullable com.zalmefen.getaways.models.hoteldetails.DetailsItem DetailItem) {
        // Stored before the flag so the scheduled pass reads this item.
        this.mDetailItem = DetailItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detailItem);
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a concurrent setDetailItem either lands in this
            // snapshot or sets new bits for the next pass.
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.hoteldetails.DetailsItem detailItem = mDetailItem;
        java.lang.String detailItemSectionDetail = null;
        java.lang.String detailItemSectionTitle = null;
        java.lang.String detailItemSectionSubTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves all three strings null, so every TextView is set to null
                // text.
                if (detailItem != null) {
                    // read detailItem.sectionSubTitle
                    detailItemSectionSubTitle = detailItem.getSectionSubTitle();
                    // read detailItem.sectionDetail
                    detailItemSectionDetail = detailItem.getSectionDetail();
                    // read detailItem.sectionTitle
                    detailItemSectionTitle = detailItem.getSectionTitle();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are written together whenever either bit in 0x3 is set, even if only
            // one string changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetail, detailItemSectionDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, detailItemSectionSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, detailItemSectionTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
