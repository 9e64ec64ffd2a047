/*
 * Turns one RoomsItem into the row's texts, picture and visibilities, and uses a bit mask to track
 * when that has to happen. setRoomsItem or invalidateAll sets a bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the object's lock; if a relevant bit was
 * set, it copies every string from the item into its view in one pass. mapBindings fills an array
 * by slot, and the private constructor hands those slots to the parent in its parameter order.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

/**
 * Binds the room's picture, name, badge, prices, stay and Book now title; as for the best-offer
 * room, tvActualPrice shows the price to pay and tvDiscountedPrice, struck through, the price
 * before the offer. The lists and divider are found by id.
 */
public class ItemHotelDetailRoomsGtaBindingImpl extends ItemHotelDetailRoomsGtaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression get fixed slots after the bound ones, 8 to 10,
        // so mapBindings can place them in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvRoomSection, 8);
        sViewsWithIds.put(R.id.divder_end, 9);
        sViewsWithIds.put(R.id.rvRoomOptionAttribute, 10);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemHotelDetailRoomsGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 for the root, then the bound views and the id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemHotelDetailRoomsGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the bound views, now that each view is
        // held in a field.
        this.ivRoom.setTag(null);
        this.tvActualPrice.setTag(null);
        this.tvBookNow.setTag(null);
        this.tvDiscountedPrice.setTag(null);
        this.tvDuration.setTag(null);
        this.tvOfferOff.setTag(null);
        this.tvRoomTitle.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first pass. Until it runs, hasPendingBindings reports true because the
        // flags start non-zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs, the flags with bit 1. executeBindings treats that bit
                // like an item change, so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the roomsItem id is known here. Any other id returns false and leaves the binding
        // untouched, and a value of the wrong type fails at the cast.
        if (BR.roomsItem == variableId) {
            setRoomsItem((com.zalmefen.getaways.models.hoteldetails.RoomsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRoomsItem(@Nullable com.zalmefen.getaways.models.hoteldetails.RoomsItem RoomsItem) {
        this.mRoomsItem = RoomsItem;
        synchronized(this) {
            // ORed so that a pending full-invalidate bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding are told first. requestRebind then schedules executeBindings
        // instead of running it now, so several setter calls before a frame cost only one pass.
        notifyPropertyChanged(BR.roomsItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the count passed up is 0), so a field change never
        // asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step. A setter that runs during the pass
        // therefore sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.hoteldetails.RoomsItem roomsItem = mRoomsItem;
        // 0x3 covers the item bit and the full-invalidate bit. For example, after setRoomsItem the
        // flags are 0x1, and 0x1 & 0x3 = 1, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String roomsItemImageUrl = null;
            java.lang.String roomsItemTitle = null;
            java.lang.String roomsItemPercentOffText = null;
            java.lang.String roomsItemActualPrice = null;
            java.lang.String roomsItemDiscountedPrice = null;
            java.lang.String roomsItemStayDurationText = null;
            java.lang.String roomsItemBookNowTitle = null;
            // With a null item all seven strings stay null: the texts are emptied, and both the
            // badge and tvDiscountedPrice are hidden.
            if (roomsItem != null) {
                roomsItemImageUrl = roomsItem.getImageUrl();
                roomsItemTitle = roomsItem.getTitle();
                roomsItemPercentOffText = roomsItem.getPercentOffText();
                roomsItemActualPrice = roomsItem.getActualPrice();
                roomsItemDiscountedPrice = roomsItem.getDiscountedPrice();
                roomsItemStayDurationText = roomsItem.getStayDurationText();
                roomsItemBookNowTitle = roomsItem.getBookNowTitle();
            }
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivRoom, roomsItemImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomTitle, roomsItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOfferOff, roomsItemPercentOffText);
            // TextUtils.isEmpty is true for both null and "", so an item whose percentOffText is
            // "" hides the badge, while "20% off" shows it.
            this.tvOfferOff.setVisibility(android.text.TextUtils.isEmpty(roomsItemPercentOffText) ? android.view.View.GONE : android.view.View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscountedPrice, roomsItemActualPrice);
            // Visibility follows the actual price, which this view shows. tvActualPrice below is
            // never hidden here; it is only given its text.
            this.tvDiscountedPrice.setVisibility(android.text.TextUtils.isEmpty(roomsItemActualPrice) ? android.view.View.GONE : android.view.View.VISIBLE);
            // Called with true on every pass, whatever the prices are.
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setStrike(this.tvDiscountedPrice, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActualPrice, roomsItemDiscountedPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, roomsItemStayDurationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookNow, roomsItemBookNowTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): roomsItem
        flag 1 (0x2L): null
    flag mapping end*/
}
