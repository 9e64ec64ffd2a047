/*
 * Fills a recent-search chip row from a travel-detail model: the image URL goes to the image view
 * through a project binding adapter, and the short title goes to the text view. setAttribute and
 * invalidateAll record the change as bits in mDirtyFlags and request a rebind. executeBindings
 * later copies and clears those bits under the lock. It updates the views only when the attribute
 * bit or the full-invalidate bit is set. The special-offer item variable is accepted and stored,
 * but no view reads it.
 */
package com.zalmefen.getaways.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.models.ModelSearchSectionTravelDetail;
import com.zalmefen.getaways.utils.BindAdapterAttributesKt;

public class ItemRecentSearchesChildAttributedListV2GtaBindingImpl extends ItemRecentSearchesChildAttributedListV2GtaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, the three slots that mapBindings fills are root 0, image 1 and text 2, as
     * the constructor's casts show.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRecentSearchesChildAttributedListV2GtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRecentSearchesChildAttributedListV2GtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.ivRecentSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRecentSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit, and it falls inside the 0x6 mask that
                // executeBindings checks, so both views are refreshed.
                mDirtyFlags = 0x4L;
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
        // Any other variable id falls to the else branch and returns false, which tells the caller
        // that this layout does not declare that variable.
        if (BR.modelHomeSpeicalOfferItem == variableId) {
            setModelHomeSpeicalOfferItem((com.zalmefen.getaways.models.home.ModelHomeSectionItem) variable);
        }
        else if (BR.attribute == variableId) {
            setAttribute((com.zalmefen.getaways.models.ModelSearchSectionTravelDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAttribute(@Nullable com.zalmefen.getaways.models.ModelSearchSectionTravelDetail Attribute) {
        this.mAttribute = Attribute;
        synchronized(this) {
            // Bit 0x2 marks the attribute dirty. The lock keeps this update from being lost while
            // executeBindings copies and clears the flags.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property-change listeners registered on this binding before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.attribute);
        super.requestRebind();
    }
    public void setModelHomeSpeicalOfferItem(@Nullable com.zalmefen.getaways.models.home.ModelHomeSectionItem ModelHomeSpeicalOfferItem) {
        // Only stores the value. No dirty bit is set and no rebind is requested, so the views keep
        // their current content.
        this.mModelHomeSpeicalOfferItem = ModelHomeSpeicalOfferItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during the view
            // updates sets fresh bits for the next pass instead of having them cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModelSearchSectionTravelDetail attribute = mAttribute;
        boolean attributeTitleShortNotNull = false;
        String titleText = null;
        String attributeImageUrl;
        String attributeTitleShort;

        // Mask 0x6 covers the attribute bit 0x2 and the invalidate bit 0x4. After setAttribute the
        // flags are 0x2, and 0x2 & 0x6 = 0x2, so the views update; a flag word of only 0x1 would
        // skip them. A null attribute gives a null URL and a null title instead of throwing.
        if ((dirtyFlags & 0x6L) != 0) {
            if (attribute != null) {
                attributeImageUrl = attribute.getImageUrl();
                attributeTitleShort = attribute.getTitle_short();
            }
            else {
                attributeTitleShort = null;
                attributeImageUrl = null;
            }
            attributeTitleShortNotNull = attributeTitleShort != null;
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= attributeTitleShortNotNull ? 0x10L : 0x8L;
            }
        }
        else {
            attributeTitleShort = null;
            attributeImageUrl = null;
        }
        // Trace: an attribute whose short title is null gives attributeTitleShortNotNull false, so
        // titleText becomes empty, while a title of Rome passes through unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            // a missing short title is shown as empty text
            titleText = attributeTitleShortNotNull ? attributeTitleShort : "";
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindAdapterAttributesKt.setImageUrl(this.ivRecentSearch, attributeImageUrl);
            TextViewBindingAdapter.setText(this.tvRecentSearch, titleText);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelHomeSpeicalOfferItem
        flag 1 (0x2L): attribute
        flag 2 (0x4L): null
        flag 3 (0x8L): attribute.getTitle_short() != null ? attribute.getTitle_short() : "" == false
        flag 4 (0x10L): attribute.getTitle_short() != null ? attribute.getTitle_short() : "" == true
    flag mapping end*/
}
