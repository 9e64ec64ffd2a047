/*
 * Implements the single-photo binding. setListUrl and invalidateAll only set bits in mDirtyFlags
 * and request a rebind. The later executeBindings pass reads the list's first URL and hands it to
 * BindAdapterAttributesKt.setImageUrl for covImage1. mDirtyFlags is shared by the setters and the
 * pass, and is always touched under the lock on this.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;

/**
 * Loads the first 1 URLs of listUrl, in order; a non-null list must hold that many.
 */
public class CollageOneVerticalBindingImpl extends CollageOneVerticalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CollageOneVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: 0 for the root, then the bound views and the id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the ConstraintLayout root and slot 1 the tagged ImageView; the 0 passed on means
     * no observable fields are watched.
     */
    private CollageOneVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Drops the tags by which mapBindings located these views.
        this.covImage1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer set every flag; invalidateAll cuts that to 0x2, which still passes
        // the 0x3 test, so the first pass runs even before listUrl is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x2 sits in every mask executeBindings checks, so any
                // bit it overwrites is still covered.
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
        if (BR.listUrl == variableId) {
            setListUrl((java.util.List<java.lang.String>) variable);
        }
        else {
            // Any id but BR.listUrl reports false, telling the caller this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setListUrl(@Nullable java.util.List<java.lang.String> ListUrl) {
        // Stored before flagging, so a pass that sees bit 0x1 also sees the new list.
        this.mListUrl = ListUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listUrl);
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
            // Reads and clears the flags in one locked step, so a setter that runs during the pass
            // sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> listUrl = mListUrl;
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String listUrlGet0 = null;
            // A null list still sends null to setImageUrl, and an empty list makes get(0) throw
            // IndexOutOfBoundsException. Example: flags 0x1 after setListUrl give 0x1 & 0x3 = 1,
            // so the image is set.
            if (listUrl != null) {
                listUrlGet0 = listUrl.get(0);
            }
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.covImage1, listUrlGet0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listUrl
        flag 1 (0x2L): null
    flag mapping end*/
}
