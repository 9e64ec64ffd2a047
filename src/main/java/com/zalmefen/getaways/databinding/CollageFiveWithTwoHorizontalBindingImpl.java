/*
 * Fills the five-image collage from a list of URLs. setListUrl stores the list and flags it dirty.
 * executeBindings then reads entries 0 to 4 into the image views, shows the counter row only when
 * the list has six or more entries, and writes a formatted count of the entries beyond five into
 * fwthLoadMore. No field is observed, so only setListUrl or invalidateAll starts a rebind; a
 * change to an element inside the same list is not seen until one of them is called.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

public class CollageFiveWithTwoHorizontalBindingImpl extends CollageFiveWithTwoHorizontalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 11 hold views with ids but no bound expression; slots 0 to 7 hold the root
        // layout and the seven views whose tags the constructor clears.
        sViewsWithIds.put(R.id.horizonta_center, 8);
        sViewsWithIds.put(R.id.horizonta_mid_center, 9);
        sViewsWithIds.put(R.id.horizonta_start, 10);
        sViewsWithIds.put(R.id.ivImageCounter, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CollageFiveWithTwoHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CollageFiveWithTwoHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is registered for change callbacks. Slot 2 is passed as
        // fwthImage5 and slots 3 to 5 as fwthImage2 to fwthImage4, so field names do not follow
        // slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.fwthImage1.setTag(null);
        this.fwthImage2.setTag(null);
        this.fwthImage3.setTag(null);
        this.fwthImage4.setTag(null);
        this.fwthImage5.setTag(null);
        this.fwthLoadMore.setTag(null);
        this.lyCounter.setTag(null);
        // The root ConstraintLayout sits in slot 0 and has no public field; it is held here so its
        // tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 mask used by executeBindings, which forces every
                // bound view to be rewritten.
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
        // The cast to List<String> is unchecked, so element types are not verified here.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listUrl);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no registered fields there is nothing to route.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> listUrl = mListUrl;
        java.lang.String listUrlGetS2 = null;
        java.lang.String listUrlGetS4 = null;
        java.lang.String listUrlGetS0 = null;
        java.lang.String listUrlGetS3 = null;
        java.lang.String fwthLoadMoreAndroidStringAmenitiesCounterListUrlSize5 = null;
        int listUrlSize = 0;
        java.lang.String listUrlGetS1 = null;
        boolean listUrlSizeInt6 = false;
        int fwthLoadMoreAndroidViewViewGONEListUrlSize5LtIntegerValueOf6 = 0;
        java.lang.Integer listUrlSize5 = null;

        // A new list or a full invalidate passes this mask. A non-null list must hold at least
        // five entries, or get throws IndexOutOfBoundsException during the pass; a null list
        // leaves every URL null and the size at 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (listUrl != null) {
                    // read listUrl.size()
                    listUrlSize = listUrl.size();
                    // read listUrl.get(2)
                    listUrlGetS2 = listUrl.get(2);
                    // read listUrl.get(1)
                    listUrlGetS1 = listUrl.get(1);
                    // read listUrl.get(4)
                    listUrlGetS4 = listUrl.get(4);
                    // read listUrl.get(3)
                    listUrlGetS3 = listUrl.get(3);
                    // read listUrl.get(0)
                    listUrlGetS0 = listUrl.get(0);
                }
                // read listUrl.size() - 5
                listUrlSize5 = (listUrlSize) - (5);
                // read listUrl.size() < 6
                listUrlSizeInt6 = (listUrlSize) < (6);
            // Example: size 8 gives 8 - 5 = 3 and size < 6 false, so the counter row is VISIBLE;
            // size 5, or a null list (size 0, count -5), makes it GONE. Bits 0x8 and 0x4 record
            // the branch and are not read again.
            if((dirtyFlags & 0x3L) != 0) {
                if(listUrlSizeInt6) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read listUrl.size() < 6 ? View.GONE : View.VISIBLE
                fwthLoadMoreAndroidViewViewGONEListUrlSize5LtIntegerValueOf6 = ((listUrlSizeInt6) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read String.format(fwth_loadMore.getResources().getString(R.string.amenities_counter), listUrl.size() - 5)
                fwthLoadMoreAndroidStringAmenitiesCounterListUrlSize5 = java.lang.String.format(fwthLoadMore.getResources().getString(R.string.amenities_counter), (listUrlSize5));
        }
        // The load-more text is formatted from R.string.amenities_counter with listUrlSize5 as its
        // only argument, even when the row is hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each image gets its list entry, or null when the list is null.
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageThumbnailUrl(this.fwthImage1, listUrlGetS0);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageThumbnailUrl(this.fwthImage2, listUrlGetS2);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageThumbnailUrl(this.fwthImage3, listUrlGetS3);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageThumbnailUrl(this.fwthImage4, listUrlGetS4);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageThumbnailUrl(this.fwthImage5, listUrlGetS1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fwthLoadMore, fwthLoadMoreAndroidStringAmenitiesCounterListUrlSize5);
            // Hides or shows the whole counter row; fwthLoadMore's own visibility is never set
            // here.
            this.lyCounter.setVisibility(fwthLoadMoreAndroidViewViewGONEListUrlSize5LtIntegerValueOf6);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listUrl
        flag 1 (0x2L): null
        flag 2 (0x4L): listUrl.size() &lt; 6 ? View.GONE : View.VISIBLE
        flag 3 (0x8L): listUrl.size() &lt; 6 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
