/*
 * Fills the offer row from one offer item: its name, its kind's icon from a URL, and the
 * visibility of the lock, which depends on redeemability. The other views (list, checkbox,
 * buy-back and smiles parts) are only located here, by id, and nothing in this class writes to
 * them. setOffersToDisplayItem or setVariable stores the item and sets bit 0x1, and invalidateAll
 * sets 0x2. executeBindings reads the item's getters once and writes the three bound views when
 * either bit is set.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

/**
 * Binds the offer's name and its kind's icon, and shows the lock of an offer already used; the
 * attributes' list, the share box and the buy-back and smiles parts are found by id.
 */
public class ItemRvEntHotelOfferGtaBindingImpl extends ItemRvEntHotelOfferGtaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts exist in this row.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 11 are views found only by id; slots 1 to 3 hold the three bound views found
        // by layout tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.layoutOfferItemView, 4);
        sViewsWithIds.put(R.id.rvOffersAttributes, 5);
        sViewsWithIds.put(R.id.cbShareOffer, 6);
        sViewsWithIds.put(R.id.rlOfferBuyBack, 7);
        sViewsWithIds.put(R.id.ivOfferSmileIconBuyBack, 8);
        sViewsWithIds.put(R.id.tvBuyBack, 9);
        sViewsWithIds.put(R.id.llSmileContainer, 10);
        sViewsWithIds.put(R.id.tvOfferSmilesToBuy, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRvEntHotelOfferGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root, three bound views and eight id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemRvEntHotelOfferGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the superclass parameter in that position; slot 5 must
        // be a NestedScrollAwareRecyclerView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.zalmefen.getaways.utils.NestedScrollAwareRecyclerView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        // The three bound views, and the root below, have their layout tags cleared; the id-only
        // views are left untouched.
        this.tvOfferName.setTag(null);
        this.ivOfferCatogoryIcon.setTag(null);
        this.ivOfferLocked.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 has no variable behind it and falls in the 0x3 mask, so the first pass
                // writes the name, icon and lock even with no item set.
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
        // Any other id returns false; a value of another type fails the cast.
        if (BR.offersToDisplayItem == variableId) {
            setOffersToDisplayItem((com.zalmefen.getaways.models.enthoteldetail.OffersToDisplayItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOffersToDisplayItem(@Nullable com.zalmefen.getaways.models.enthoteldetail.OffersToDisplayItem OffersToDisplayItem) {
        this.mOffersToDisplayItem = OffersToDisplayItem;
        synchronized(this) {
            // ORed, so a pending invalidate bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.offersToDisplayItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.enthoteldetail.OffersToDisplayItem offersToDisplayItem = mOffersToDisplayItem;
        // For example, after setOffersToDisplayItem alone the flags are 0x1, and 0x1 & 0x3 is 1,
        // so the block runs. Afterwards the flags are 0 and hasPendingBindings is false.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String offersToDisplayItemName = null;
            java.lang.String offersToDisplayItemVoucherTypeImage = null;
            java.lang.Integer offersToDisplayItemRedeemability = null;
            if (offersToDisplayItem != null) {
                offersToDisplayItemName = offersToDisplayItem.getName();
                offersToDisplayItemVoucherTypeImage = offersToDisplayItem.getVoucherTypeImage();
                // Redeemability is a boxed Integer and may be null.
                offersToDisplayItemRedeemability = offersToDisplayItem.getRedeemability();
            }
            // read (redeemability == REDEEMED) ? View.VISIBLE : View.GONE
            int offersToDisplayItemRedeemedVisibility = (androidx.databinding.ViewDataBinding.safeUnbox(offersToDisplayItemRedeemability) == com.zalmefen.getaways.enums.EnumEFTOfferRedeemableType.REDEEMED.getIntValue()) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // The name goes in as read, null included, with no empty-string fallback.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOfferName, offersToDisplayItemName);
            // The icon comes from a URL through the image adapter; a null item passes a null URL.
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivOfferCatogoryIcon, offersToDisplayItemVoucherTypeImage);
            // A null item or null redeemability unboxes to 0, so in that case the lock shows only
            // if REDEEMED's int value is 0; otherwise it is GONE.
            this.ivOfferLocked.setVisibility(offersToDisplayItemRedeemedVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offersToDisplayItem
        flag 1 (0x2L): null
    flag mapping end*/
}
