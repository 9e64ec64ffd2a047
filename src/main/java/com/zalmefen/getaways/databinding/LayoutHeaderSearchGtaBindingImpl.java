/*
 * Keeps the header's texts in step with its variables. setLocation and setTitle store the value,
 * set their dirty bit under the lock, notify observers and ask for a rebind. executeBindings later
 * copies both strings into the views. setVariable routes a BR id to the matching setter, so a
 * caller holding only a ViewDataBinding can set either value.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

/**
 * Binds the title and the line under it; back is found by id.
 */
public class LayoutHeaderSearchGtaBindingImpl extends LayoutHeaderSearchGtaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ivBack is looked up by id, in slot 3; the two text views are found by their tags
        // and sit in slots 1 and 2, tvTitle first.
        sViewsWithIds.put(R.id.ivBack, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutHeaderSearchGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 for the root, then the bound views and the id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutHeaderSearchGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings has found these views by their tags, so the tags are cleared.
        this.tvLocation.setTag(null);
        this.tvTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for everything; it falls inside executeBindings' mask 0x7, so the
                // first pass sets both texts even while location and title are still null.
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
        // An id matching neither variable leaves everything as it was and returns false.
        if (BR.location == variableId) {
            setLocation((java.lang.String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLocation(@Nullable java.lang.String Location) {
        this.mLocation = Location;
        synchronized(this) {
            // The bit is ORed in under the lock, so a title change made before the next pass keeps
            // its own bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.location);
        super.requestRebind();
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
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
        java.lang.String location = mLocation;
        java.lang.String title = mTitle;
        // One check covers both texts: after setLocation alone the flags are 0x1, 0x1 & 0x7 is not
        // zero, and tvTitle is written again too with its current value.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, location);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): location
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
