/*
 * Concrete binding that finds the card's views, tracks pending changes in a bit mask, and copies a
 * RoomsItem's values into the views when executeBindings runs. setRoomsItem and invalidateAll set
 * bits in mDirtyFlags and schedule a rebind. executeBindings takes and clears that mask, reads
 * each property of the item once, and then pushes text, an image, colours and two visibilities.
 * mDirtyFlags is shared between the setters and executeBindings, so every read and write of it
 * happens under the object's lock.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

public class ItemHotelDetailExclusiveOfferGtaBindingImpl extends ItemHotelDetailExclusiveOfferGtaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have no binding expressions are located by id and given slots 8 to 10 in the
        // bindings array; the bound views in slots 0 to 7 are found through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvRoomSection, 8);
        sViewsWithIds.put(R.id.divder_end, 9);
        sViewsWithIds.put(R.id.rvRoomOptionAttribute, 10);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemHotelDetailExclusiveOfferGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the total number of slots to fill, 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemHotelDetailExclusiveOfferGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index here must match the slot mapBindings filled; for example, rvRoomSection is
        // slot 8 from the id table. The 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags that bound views carried during mapping; divderEnd and the two
        // RecyclerViews were found by id and are left untouched.
        this.ivBestOffer.setTag(null);
        this.lyBestOffer.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvActualPrice.setTag(null);
        this.tvBookNow.setTag(null);
        this.tvDiscountedPrice.setTag(null);
        this.tvDuration.setTag(null);
        this.tvOfferOff.setTag(null);
        // Associates the root with this binding so that a later lookup on the same view finds it.
        setRootTag(root);
        // Forces a first full pass so that the views are populated even if setRoomsItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout bit. Because executeBindings tests 0x3 (item bit 0x1 or
                // 0x2), this triggers a full rebind, and overwriting other bits loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction because of the all-ones initial mask, and true again after
            // any setter or invalidate until executeBindings clears it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id so callers can tell that the variable does not belong to
        // this layout; a non-RoomsItem value for this id fails the cast.
        if (BR.roomsItem == variableId) {
            setRoomsItem((com.zalmefen.getaways.models.hoteldetails.RoomsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoomsItem(@Nullable com.zalmefen.getaways.models.hoteldetails.RoomsItem RoomsItem) {
        // The field is stored before the flag is set, so the pass triggered below sees the new
        // item.
        this.mRoomsItem = RoomsItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.roomsItem);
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
            // Copy-and-clear under the lock: a setter that runs mid-pass sets fresh bits and
            // schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean roomsItemPercentOffTextJavaLangStringNull = false;
        java.lang.String roomsItemBestOfferImageUrl = null;
        int tvOfferOffVISIBLEGONE = 0;
        java.lang.String roomsItemRoomBgColor = null;
        java.lang.String roomsItemPercentOffBgColor = null;
        java.lang.String roomsItemPercentOffText = null;
        java.lang.String roomsItemActualPrice = null;
        int tvDiscountedPriceVISIBLEGONE = 0;
        boolean roomsItemActualPricePriceNull = false;
        com.zalmefen.getaways.models.hoteldetails.RoomsItem roomsItem = mRoomsItem;
        java.lang.String roomsItemBookNowTitle = null;
        java.lang.String roomsItemRoomBorderColor = null;
        java.lang.String roomsItemDiscountedPrice = null;
        java.lang.String roomsItemStayDurationText = null;

        // 0x3 covers both the item-changed bit and the full-invalidate bit, so either one runs the
        // whole read-and-apply sequence.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, all strings stay null and both non-empty checks are false, so
                // tvOfferOff and tvDiscountedPrice end up GONE.
                if (roomsItem != null) {
                    // read roomsItem.bestOfferImageUrl
                    roomsItemBestOfferImageUrl = roomsItem.getBestOfferImageUrl();
                    // read roomsItem.percentOffText
                    roomsItemPercentOffText = roomsItem.getPercentOffText();
                    // read roomsItem.actualPrice
                    roomsItemActualPrice = roomsItem.getActualPrice();
                    // read roomsItem.stayDurationText
                    roomsItemStayDurationText = roomsItem.getStayDurationText();
                    // read roomsItem.roomBgColor
                    roomsItemRoomBgColor = roomsItem.getRoomBgColor();
                    // read roomsItem.percentOffBgColor
                    roomsItemPercentOffBgColor = roomsItem.getPercentOffBgColor();
                    // read roomsItem.roomBorderColor
                    roomsItemRoomBorderColor = roomsItem.getRoomBorderColor();
                    // read roomsItem.discountedPrice
                    roomsItemDiscountedPrice = roomsItem.getDiscountedPrice();
                    // read roomsItem.bookNowTitle
                    roomsItemBookNowTitle = roomsItem.getBookNowTitle();
                }


                // read !TextUtils.isEmpty(roomsItem.percentOffText)
                roomsItemPercentOffTextJavaLangStringNull = !android.text.TextUtils.isEmpty(roomsItemPercentOffText);
                // read !TextUtils.isEmpty(roomsItem.actualPrice)
                roomsItemActualPricePriceNull = !android.text.TextUtils.isEmpty(roomsItemActualPrice);
            // Bits 0x4 and 0x8 record which way the percent-off check went; 0x10 and 0x20 do the
            // same for the actual-price check.
            if((dirtyFlags & 0x3L) != 0) {
                if(roomsItemPercentOffTextJavaLangStringNull) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(roomsItemActualPricePriceNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read roomsItemPercentOffTextJavaLangStringNull ? View.VISIBLE : View.GONE
                tvOfferOffVISIBLEGONE = ((roomsItemPercentOffTextJavaLangStringNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read roomsItemActualPricePriceNull ? View.VISIBLE : View.GONE
                tvDiscountedPriceVISIBLEGONE = ((roomsItemActualPricePriceNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Applies every value together; for example, percentOffText "" or null gives GONE for
        // tvOfferOff, while "20% off" shows it.
        if ((dirtyFlags & 0x3L) != 0) {

            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivBestOffer, roomsItemBestOfferImageUrl);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setCustomBgColor(this.lyBestOffer, roomsItemRoomBgColor);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setCustomBgStroke12Color(this.lyBestOffer, roomsItemRoomBorderColor);
            // tvActualPrice receives discountedPrice, and tvDiscountedPrice receives actualPrice,
            // with the latter's visibility tied to actualPrice being non-empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActualPrice, roomsItemDiscountedPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookNow, roomsItemBookNowTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscountedPrice, roomsItemActualPrice);
            this.tvDiscountedPrice.setVisibility(tvDiscountedPriceVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, roomsItemStayDurationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOfferOff, roomsItemPercentOffText);
            this.tvOfferOff.setVisibility(tvOfferOffVISIBLEGONE);
            // The percent-off background colour is applied after the text and visibility, and it
            // is set even when the view is hidden.
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setCustomBgColor(this.tvOfferOff, roomsItemPercentOffBgColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
