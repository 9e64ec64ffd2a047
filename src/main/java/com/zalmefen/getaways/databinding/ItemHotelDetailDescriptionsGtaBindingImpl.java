/*
 * Fills the title, detail and read-more text views of a hotel-detail description item from one
 * section item model. setDetailItem stores the model, observes it as local field 0, marks bit 0x1
 * dirty and requests a rebind. executeBindings then reads the three strings and sets them on the
 * views. A whole-object change notification on the model marks it dirty again, so the next pass
 * refreshes the text.
 */
package com.zalmefen.getaways.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;

@SuppressLint("RestrictedApi")
public class ItemHotelDetailDescriptionsGtaBindingImpl extends ItemHotelDetailDescriptionsGtaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone; all four are located through the tags that mapBindings
        // reads.
        sViewsWithIds = null;
    }
    // variables
    private long mDirtyFlags = -1L;

    public ItemHotelDetailDescriptionsGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root LinearLayout is at 0 and the three text views are at 1 to 3.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHotelDetailDescriptionsGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, id 0, is used by updateRegistration and onFieldChange for the
        // detail item. The root view itself becomes llCount.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.llCount.setTag(null);
        this.tvDetail.setTag(null);
        this.tvReadmore.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Ensures the first pass runs even if setDetailItem is never called, which leaves all
        // three text views with null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because the single mask 0x3 in executeBindings includes it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // detailItem is the only variable id accepted; any other id returns false.
        if (BR.detailItem == variableId) {
            setDetailItem((com.zalmefen.getaways.models.hoteldetails.ModelHotelDetailSectionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetailItem(@Nullable com.zalmefen.getaways.models.hoteldetails.ModelHotelDetailSectionItem DetailItem) {
        // Moves observation to the new item before storing it, so the item's change notifications
        // reach onFieldChange case 0.
        updateRegistration(0, DetailItem);
        this.mDetailItem = DetailItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detailItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetailItem((com.zalmefen.getaways.models.hoteldetails.ModelHotelDetailSectionItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailItem(com.zalmefen.getaways.models.hoteldetails.ModelHotelDetailSectionItem DetailItem, int fieldId) {
        // Only a whole-object notification sets 0x1. A change reported for a single property
        // returns false and causes no refresh.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps bits set by a concurrent setter for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.hoteldetails.ModelHotelDetailSectionItem detailItem = mDetailItem;
        java.lang.String detailItemShortDescription = null;
        java.lang.String detailItemReadMoreText = null;
        java.lang.String detailItemSectionTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three strings null. They are still passed to the text
                // views below rather than skipped.
                if (detailItem != null) {
                    // read detailItem.shortDescription
                    detailItemShortDescription = detailItem.getShortDescription();
                    // read detailItem.readMoreText
                    detailItemReadMoreText = detailItem.getReadMoreText();
                    // read detailItem.SectionTitle
                    detailItemSectionTitle = detailItem.getSectionTitle();
                }
        }

        // The variable bit and the invalidation bit share mask 0x3, so any pass refreshes all
        // three text views. llCount is never given a value here.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetail, detailItemShortDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReadmore, detailItemReadMoreText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, detailItemSectionTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): detailItem
        flag 1 (0x2L): null
    flag mapping end*/
}
