/*
 * Fills the empty-bookings row from its model. setModel saves the model, ORs in bit 0x1 and
 * requests a rebind. executeBindings copies and clears the bits under the lock, reads the title
 * and image URL, and writes them to the text and image views when bit 0x1 or 0x2 is set. Nothing
 * inside the model is observed, so edits to it need another setModel or invalidateAll.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.utils.BindAdapterAttributesKt;

/**
 * Binds the empty section's picture and title.
 */
public class ItemBookingNoRecordGtaBindingImpl extends ItemBookingNoRecordGtaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The map stays empty because every view here carries an expression and is found by its
        // binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBookingNoRecordGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 for the root, then the bound views and the id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Three slots: 0 is the ConstraintLayout root, 1 is the picture and 2 is the text.
     */
    private ItemBookingNoRecordGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the lookup tags from the root and both bound views, leaving getTag free for other
        // use.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivNoRecord.setTag(null);
        this.tvNoRecord.setTag(null);
        // Saves this binding on the root, so a later bind of the same view returns it.
        setRootTag(root);
        // Forces a first pass, so an empty title is written even before setModel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate uses 0x2 alone, which still passes the 0x3 mask and rewrites
                // both views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views lag behind the model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A non-ModelEmptySection value throws on the cast.
        if (BR.model == variableId) {
            setModel((com.zalmefen.getaways.models.userbookings.ModelEmptySection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.zalmefen.getaways.models.userbookings.ModelEmptySection Model) {
        this.mModel = Model;
        synchronized(this) {
            // Example: flags 0 become 0x1. In the next pass 0x1 & 0x3 = 1, so both the picture and
            // the text are rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered, there is never a field change to handle.
        return false;
    }

    /**
     * A null model, or a null text of it, shows as empty text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pass clears the bits under the same lock the setters use, so a setModel during
            // the pass leaves a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.userbookings.ModelEmptySection model = mModel;
        // These locals are declared outside the check so that the second block can use them. Both
        // blocks test the same 0x3 mask, so they run together or not at all.
        java.lang.String modelTitle = null;
        java.lang.String modelImageUrl = null;
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.image_url
                    modelImageUrl = model.getImage_url();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image adapter receives null when the model or its URL is null. Only the text
            // gets a non-null default.
            BindAdapterAttributesKt.setImageUrl(this.ivNoRecord, modelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoRecord, modelTitle != null ? modelTitle : "");
        }
    }
    /**
     * The all-ones start is replaced by 0x2 in the constructor's invalidateAll. After that only
     * bits 0x1 and 0x2 are ever set.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
