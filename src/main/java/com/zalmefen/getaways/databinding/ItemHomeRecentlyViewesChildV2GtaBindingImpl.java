/*
 * Fills one recently viewed tile from a single item. The item's image URL goes to an image view
 * with a placeholder, and its title, description, discount price and actual price go to four text
 * views, each falling back to an empty string when null. The tile click handler and the item are
 * plain fields, not observed objects, so only the setters mark mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the mask and updates the views in groups. Taps on the root
 * layout reach _internalCallbackOnClick, which passes the current item to the handler's
 * onRecentHotelClick. The dirty mask is accessed only while synchronized on this binding.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

/**
 * The Listener interface receives the click from the one OnClickListener created in the
 * constructor.
 */
public class ItemHomeRecentlyViewesChildV2GtaBindingImpl extends ItemHomeRecentlyViewesChildV2GtaBinding implements com.zalmefen.getaways.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The card view has no binding expression, so it is located by its id and placed at index
        // 6 of the mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivRecentViewed, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ItemHomeRecentlyViewesChildV2GtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover tagged views 0 to 5 plus the card at index 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHomeRecentlyViewesChildV2GtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no object is observed, which is why onFieldChange always
        // returns false. Index 6 is the card, and indices 2 to 5 are the city, detail, discount
        // price and price text views.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Index 1 is the tile image, kept private because only this binding sets it.
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the layout tags from the mapped text views.
        this.tvCity.setTag(null);
        this.tvDetail.setTag(null);
        this.tvDiscountPrice.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 1);
        // This runs after the field initializer, so the first pass sees 0x4 rather than every bit
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both group masks used below (0x4 and 0x6), so a full invalidation
                // refreshes every view and attaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever a setter or invalidateAll has run since executeBindings last cleared the
        // mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id this layout does not declare.
        if (BR.activityHomeTileClickHandler == variableId) {
            setActivityHomeTileClickHandler((com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler) variable);
        }
        else if (BR.modelHomeSpeicalOfferItem == variableId) {
            setModelHomeSpeicalOfferItem((com.zalmefen.getaways.models.home.ModelHomeSectionItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivityHomeTileClickHandler(@Nullable com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler ActivityHomeTileClickHandler) {
        // Bit 0x1 is in neither group mask (0x1 & 0x6 and 0x1 & 0x4 are both 0), so this rebind
        // changes no view; the handler is read only when a tap arrives.
        this.mActivityHomeTileClickHandler = ActivityHomeTileClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activityHomeTileClickHandler);
        super.requestRebind();
    }
    public void setModelHomeSpeicalOfferItem(@Nullable com.zalmefen.getaways.models.home.ModelHomeSectionItem ModelHomeSpeicalOfferItem) {
        // The item is not registered for observation, so later changes inside the same item object
        // do not refresh the views until this setter is called again.
        this.mModelHomeSpeicalOfferItem = ModelHomeSpeicalOfferItem;
        synchronized(this) {
            // Bit 0x2 is in mask 0x6, which re-reads every item property.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.modelHomeSpeicalOfferItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observation slots exist, so every field change is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock lets a setter called during the pass mark
        // new bits for another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.home.ModelHomeSectionItem modelHomeSpeicalOfferItem = mModelHomeSpeicalOfferItem;
        java.lang.String modelHomeSpeicalOfferItemItemImageUrl = null;
        java.lang.String modelHomeSpeicalOfferItemItemDiscountPrice = null;
        boolean modelHomeSpeicalOfferItemDiscountPriceNotNull = false;
        java.lang.String modelHomeSpeicalOfferItemItemDescription = null;
        boolean modelHomeSpeicalOfferItemItemActualPriceNotNull = false;
        java.lang.String modelHomeSpeicalOfferItemItemTitle = null;
        java.lang.String modelHomeSpeicalOfferItemItemActualPrice = null;
        boolean modelHomeSpeicalOfferItemItemTitleNotNull = false;
        boolean modelHomeSpeicalOfferItemItemDescriptionNotNull = false;

        // Mask 0x6 covers a new item (0x2) and a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null item all five strings stay null, so the texts below become empty and
                // the image receives a null URL.
                if (modelHomeSpeicalOfferItem != null) {
                    // read modelHomeSpeicalOfferItem.itemTitle
                    modelHomeSpeicalOfferItemItemTitle = modelHomeSpeicalOfferItem.getItemTitle();
                    // read modelHomeSpeicalOfferItem.itemImageUrl
                    modelHomeSpeicalOfferItemItemImageUrl = modelHomeSpeicalOfferItem.getItemImageUrl();
                    // read modelHomeSpeicalOfferItem.itemDescription
                    modelHomeSpeicalOfferItemItemDescription = modelHomeSpeicalOfferItem.getItemDescription();
                    // read modelHomeSpeicalOfferItem.itemActualPrice
                    modelHomeSpeicalOfferItemItemActualPrice = modelHomeSpeicalOfferItem.getItemActualPrice();
                    // read modelHomeSpeicalOfferItem.itemDiscountPrice
                    modelHomeSpeicalOfferItemItemDiscountPrice = modelHomeSpeicalOfferItem.getItemDiscountPrice();
                }


                // read modelHomeSpeicalOfferItem.itemTitle != null
                modelHomeSpeicalOfferItemItemTitleNotNull = modelHomeSpeicalOfferItemItemTitle != null;
                // read modelHomeSpeicalOfferItem.itemDescription != null
                modelHomeSpeicalOfferItemItemDescriptionNotNull = modelHomeSpeicalOfferItemItemDescription != null;
                // read modelHomeSpeicalOfferItem.itemActualPrice != null
                modelHomeSpeicalOfferItemItemActualPriceNotNull = modelHomeSpeicalOfferItemItemActualPrice != null;
                // read modelHomeSpeicalOfferItem.itemDiscountPrice != null
                modelHomeSpeicalOfferItemDiscountPriceNotNull = modelHomeSpeicalOfferItemItemDiscountPrice != null;
            // Bits 0x400/0x200, 0x40/0x20, 0x100/0x80 and 0x10/0x8 record which side of each
            // fallback was taken for title, description, actual price and discount price. They
            // exist only in the local copy and are not read afterwards.
            if((dirtyFlags & 0x6L) != 0) {
                if(modelHomeSpeicalOfferItemItemTitleNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(modelHomeSpeicalOfferItemItemDescriptionNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(modelHomeSpeicalOfferItemItemActualPriceNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(modelHomeSpeicalOfferItemDiscountPriceNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // Only a full invalidation sets 0x4, so the listener is attached once, on the first pass.
        // A new handler needs no reattachment because the callback reads the field at tap time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // This is the placeholder variant of the image loader; the URL may be null, as
            // described above.
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrlWithPlaceholder(this.mboundView1, modelHomeSpeicalOfferItemItemImageUrl);
            // Each text falls back to an empty string; for example, an item with a title and a
            // null description shows the title in tvCity and clears tvDetail. The discount price
            // goes to tvDiscountPrice and the actual price to tvPrice.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, (modelHomeSpeicalOfferItemItemTitleNotNull) ? modelHomeSpeicalOfferItemItemTitle : "");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetail, (modelHomeSpeicalOfferItemItemDescriptionNotNull) ? modelHomeSpeicalOfferItemItemDescription : "");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscountPrice, (modelHomeSpeicalOfferItemDiscountPriceNotNull) ? modelHomeSpeicalOfferItemItemDiscountPrice : "");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, (modelHomeSpeicalOfferItemItemActualPriceNotNull) ? modelHomeSpeicalOfferItemItemActualPrice : "");
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // activityHomeTileClickHandler
        com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler activityHomeTileClickHandler = mActivityHomeTileClickHandler;
        // modelHomeSpeicalOfferItem
        com.zalmefen.getaways.models.home.ModelHomeSectionItem modelHomeSpeicalOfferItem = mModelHomeSpeicalOfferItem;
        // activityHomeTileClickHandler != null
        boolean activityHomeTileClickHandlerJavaLangObjectNull = false;



        // Both fields are read at tap time, so the item passed is the one most recently set,
        // possibly null, and a null handler turns the tap into a no-op.
        activityHomeTileClickHandlerJavaLangObjectNull = (activityHomeTileClickHandler) != (null);
        if (activityHomeTileClickHandlerJavaLangObjectNull) {




            activityHomeTileClickHandler.onRecentHotelClick(modelHomeSpeicalOfferItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityHomeTileClickHandler
        flag 1 (0x2L): modelHomeSpeicalOfferItem
        flag 2 (0x4L): null
        flag 3 (0x8L): modelHomeSpeicalOfferItem.itemDiscountPrice != null ? modelHomeSpeicalOfferItem.itemDiscountPrice : ""
        flag 4 (0x10L): modelHomeSpeicalOfferItem.itemDiscountPrice != null ? modelHomeSpeicalOfferItem.itemDiscountPrice : ""
        flag 5 (0x20L): modelHomeSpeicalOfferItem.itemDescription != null ? modelHomeSpeicalOfferItem.itemDescription : ""
        flag 6 (0x40L): modelHomeSpeicalOfferItem.itemDescription != null ? modelHomeSpeicalOfferItem.itemDescription : ""
        flag 7 (0x80L): modelHomeSpeicalOfferItem.itemActualPrice != null ? modelHomeSpeicalOfferItem.itemActualPrice : ""
        flag 8 (0x100L): modelHomeSpeicalOfferItem.itemActualPrice != null ? modelHomeSpeicalOfferItem.itemActualPrice : ""
        flag 9 (0x200L): modelHomeSpeicalOfferItem.itemTitle != null ? modelHomeSpeicalOfferItem.itemTitle : ""
        flag 10 (0x400L): modelHomeSpeicalOfferItem.itemTitle != null ? modelHomeSpeicalOfferItem.itemTitle : ""
    flag mapping end*/
}
