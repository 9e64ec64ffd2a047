/*
 * Fills one attribute row of a room option from a RoomOptionAttribute: the icon from its image
 * URL, the name as text, and the name's colour. setAttribute stores the model, sets flag 0x1 and
 * requests a rebind, and invalidateAll sets flag 0x2. executeBindings takes the flags and clears
 * them under the lock; when either flag is set, it reads the three values and applies them. A null
 * attribute sends null to all three adapters.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;

/**
 * Binds the attribute's icon, and its name in the attribute's colour.
 */
public class ItemHotelDetailRoomOptionsAttributeGtaBindingImpl extends ItemHotelDetailRoomOptionsAttributeGtaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone, so slots 1 and 2 hold the icon and the title, both located
        // through their binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemHotelDetailRoomOptionsAttributeGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 for the root, then the bound views and the id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHotelDetailRoomOptionsAttributeGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags after mapping leaves each view's tag free for other code.
        this.ivTitle.setTag(null);
        this.tvTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 alone still passes the 0x3 mask, so the next pass refreshes the icon,
                // the text and the colour from whatever attribute is held.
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
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (BR.attribute == variableId) {
            setAttribute((com.zalmefen.getaways.models.hoteldetails.RoomOptionAttribute) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAttribute(@Nullable com.zalmefen.getaways.models.hoteldetails.RoomOptionAttribute Attribute) {
        this.mAttribute = Attribute;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.attribute);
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
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.hoteldetails.RoomOptionAttribute attribute = mAttribute;
        // Example: a new attribute sets the flags to 0x1, and 0x1 & 0x3 is 1, so all three setters
        // run. With the flags at 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String attributeImageUrl = null;
            java.lang.String attributeTitle = null;
            java.lang.String attributeTitleColor = null;
            if (attribute != null) {
                attributeImageUrl = attribute.getImageUrl();
                attributeTitle = attribute.getTitle();
                attributeTitleColor = attribute.getTitleColor();
            }
            // The icon, text and colour are set in the same pass from the same local copy, so
            // after the pass they all come from one attribute.
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivTitle, attributeImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, attributeTitle);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setTextViewTextColor(this.tvTitle, attributeTitleColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attribute
        flag 1 (0x2L): null
    flag mapping end*/
}
