/*
 * Turns a HotelsAttributesItem into the filter title's text, selected state and text colour.
 * setAttribute stores the item, sets flag 0x1 and asks for a rebind, and invalidateAll sets flag
 * 0x2 for a full refresh. executeBindings takes the flags and clears them under the object lock;
 * if either flag is set, it reads the item and applies all three values together. The flags field
 * is shared between setters on any thread and the binding pass, so every read and write of it is
 * synchronized.
 */
package com.zalmefen.getaways.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

public class ItemFilterTitleGtaBindingImpl extends ItemFilterTitleGtaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone here, so the two slots hold the root and the title, and
        // both are located through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemFilterTitleGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemFilterTitleGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tag that mapBindings used to locate the title, so the tag is free for
        // other use.
        this.title.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them. Flag 0x2 on its own still passes
                // the 0x3 mask in executeBindings, so every view is refreshed from the current
                // attribute.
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
        // Any other id returns false, so the caller knows this layout has no such variable.
        if (BR.attribute == variableId) {
            setAttribute((com.zalmefen.getaways.models.HotelsAttributesItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttribute(@Nullable com.zalmefen.getaways.models.HotelsAttributesItem Attribute) {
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
        com.zalmefen.getaways.models.HotelsAttributesItem attribute = mAttribute;
        java.lang.String attributeTitle = null;
        boolean attributeIsSelected = false;
        java.lang.String attributeTextColor = null;

        // Mask 0x3 covers both the attribute flag and the full-refresh flag. With a null attribute
        // the title and colour stay null and the view is left unselected.
        if ((dirtyFlags & 0x3L) != 0) {

                if (attribute != null) {
                    // read attribute.title
                    attributeTitle = attribute.getTitle();
                    // read attribute.isSelected
                    attributeIsSelected = attribute.isSelected();
                    // read attribute.isSelected ? attribute.merchantAttributeSelectedTextColor : attribute.merchantAttributeUnselectedTextColor
                    attributeTextColor = attributeIsSelected ? attribute.getMerchantAttributeSelectedTextColor() : attribute.getMerchantAttributeUnselectedTextColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, attributeTitle);
            this.title.setSelected(attributeIsSelected);
            // Example: a selected item gives setSelected(true) and the item's selected merchant
            // colour, while an unselected one gives false and the unselected colour. The colour
            // therefore always matches the selection state set just above it.
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setTextViewTextColor(this.title, attributeTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attribute
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
