/*
 * Loads four images from a URL list. setListUrl stores the list and sets dirty bit 0x1, and
 * executeBindings takes and clears the bits under the lock, then passes entries 0 to 3 to
 * setImageUrl for the four views in order. Nothing is observed, so changes inside the list reach
 * the views only after setListUrl or invalidateAll.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

public class CollageFourWithOneHorizontalBindingImpl extends CollageFourWithOneHorizontalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The Guidelines take slots 5 and 6; slots 1 to 4 hold the tagged images and slot 0 holds
        // the root layout.
        sViewsWithIds.put(R.id.horizonta_center, 5);
        sViewsWithIds.put(R.id.horizonta_start, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CollageFourWithOneHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CollageFourWithOneHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no change listener is ever registered.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        this.fwohImage1.setTag(null);
        this.fwohImage2.setTag(null);
        this.fwohImage3.setTag(null);
        this.fwohImage44.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full pass through the 0x3 mask even before any list is set; with
                // mListUrl still null, all four views get null URLs.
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
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListUrl(@Nullable java.util.List<java.lang.String> ListUrl) {
        this.mListUrl = ListUrl;
        synchronized(this) {
            // Repeated calls before a pass only OR the same bit, so the next pass uses the latest
            // list.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listUrl);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so there is nothing to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a setListUrl call during the pass sets a new bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> listUrl = mListUrl;
        java.lang.String listUrlGetS2 = null;
        java.lang.String listUrlGetS3 = null;
        java.lang.String listUrlGetS0 = null;
        java.lang.String listUrlGetS1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A non-null list needs at least four entries, or get throws
                // IndexOutOfBoundsException; entries beyond index 3 are ignored.
                if (listUrl != null) {
                    // read listUrl.get(2)
                    listUrlGetS2 = listUrl.get(2);
                    // read listUrl.get(1)
                    listUrlGetS1 = listUrl.get(1);
                    // read listUrl.get(3)
                    listUrlGetS3 = listUrl.get(3);
                    // read listUrl.get(0)
                    listUrlGetS0 = listUrl.get(0);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // These views use setImageUrl, whereas the five-image collage uses
            // setImageThumbnailUrl.
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.fwohImage1, listUrlGetS0);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.fwohImage2, listUrlGetS1);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.fwohImage3, listUrlGetS2);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.fwohImage44, listUrlGetS3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listUrl
        flag 1 (0x2L): null
    flag mapping end*/
}
