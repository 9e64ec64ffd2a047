/*
 * Fills a listing entry from one section item: thumbnail, rating, title, subtitle, offer banner
 * and price texts. The item's hww flag chooses which price views are shown and what tvPrice
 * displays. setSection stores the item, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags, derives visibilities
 * and texts from the item, and writes every bound view in one block. Bits 0x4 to 0x80 are set only
 * in the local copy during a pass, to record which branch of each conditional applies; they never
 * reach the field.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

public class ItemHotelListingGtaV2BindingImpl extends ItemHotelListingGtaV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no bound values are found by id into slots 9 to 12; slots 0 to 8 hold the
        // bound views, found through their tags.
        sViewsWithIds.put(R.id.cvIvDisplay, 9);
        sViewsWithIds.put(R.id.barrier_center, 10);
        sViewsWithIds.put(R.id.barrier, 11);
        sViewsWithIds.put(R.id.divider, 12);
    }

    public ItemHotelListingGtaV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: nine bound views plus the card, two barriers and the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemHotelListingGtaV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RatingBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clear the lookup tags of all nine bound views now that they are held in fields.
        this.ivDisplay.setTag(null);
        this.lyHotel.setTag(null);
        this.ratingBar.setTag(null);
        this.tvDiscountedPrice.setTag(null);
        this.tvLocation.setTag(null);
        this.tvOfferOff.setTag(null);
        this.tvPerNightPrice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The first pass runs with a null item: texts null, rating 0, banner gone, and the two
        // hww-controlled price views visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value; bit 0x2 alone still triggers the full pass
                // through mask 0x3.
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
        // Only the section id is accepted; any other id returns false, telling the caller the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.section == variableId) {
            setSection((com.zalmefen.getaways.models.SectionListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSection(@Nullable com.zalmefen.getaways.models.SectionListItem Section) {
        this.mSection = Section;
        synchronized(this) {
            // OR keeps an earlier invalidate bit pending alongside the section bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.section);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a setSection during the pass raises a new bit and
        // causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.SectionListItem section = mSection;
        // Defaults used when the item is null: rating 0, strings null, both flags false.
        float sectionRoomRating = 0;
        java.lang.String sectionStayDurationPriceText = null;
        int sectionHwwViewGONE = 0;
        java.lang.String sectionDiscountedPrice = null;
        java.lang.String sectionOfferBannerText = null;
        boolean sectionHww = false;
        java.lang.String sectionSubTitle = null;
        boolean sectionShowOfferBanner = false;
        java.lang.String sectionImageUrl = null;
        int sectionShowOfferBannerViewVISIBLEViewGONE = 0;
        java.lang.String sectionActualPrice = null;
        int sectionHwwViewGONESectionDiscountedPriceSectionStayDurationPriceText = 0;
        java.lang.String sectionTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Nine values are read up front; discountedPrice is deferred until the hww branch
                // is known.
                if (section != null) {
                    // read section.stayDurationPriceText
                    sectionStayDurationPriceText = section.getStayDurationPriceText();
                    // read section.offerBannerText
                    sectionOfferBannerText = section.getOfferBannerText();
                    // read section.subTitle
                    sectionSubTitle = section.getSubTitle();
                    // read section.imageUrl
                    sectionImageUrl = section.getImageUrl();
                    // read section.actualPrice
                    sectionActualPrice = section.getActualPrice();
                    // read section.title
                    sectionTitle = section.getTitle();
                    // read section.hww
                    sectionHww = section.isHww();
                    // read section.showOfferBanner
                    sectionShowOfferBanner = section.getShowOfferBanner();
                    // read section.roomRating
                    sectionRoomRating = section.getRoomRating();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Records the branch in the local copy: hww true sets 0x8 and 0x20, false sets 0x4
                // and 0x10; of these, only 0x4 is tested later.
                if(sectionHww) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read sectionHww ? View.GONE : View.VISIBLE
                sectionHwwViewGONE = ((sectionHww) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x80 and 0x40 mark which offer-banner branch applies in the local copy.
                if(sectionShowOfferBanner) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read sectionHww ? View.GONE : View.VISIBLE
                sectionHwwViewGONESectionDiscountedPriceSectionStayDurationPriceText = ((sectionHww) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read sectionShowOfferBanner ? View.VISIBLE : View.GONE
                sectionShowOfferBannerViewVISIBLEViewGONE = ((sectionShowOfferBanner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Bit 0x4 is set only when hww is false, so getDiscountedPrice is called only when its
        // value will be shown; with hww true, it stays null.
        if ((dirtyFlags & 0x4L) != 0) {

                if (section != null) {
                    // read section.discountedPrice
                    sectionDiscountedPrice = section.getDiscountedPrice();
                }
        }
        // Merged price for tvPrice: hww true gives the stay-duration text, with the actual-price
        // and per-night views GONE; hww false gives the discounted price, with both views visible.
        if ((dirtyFlags & 0x3L) != 0) {

                // read sectionHww ? sectionStayDurationPriceText : sectionDiscountedPrice
                sectionDiscountedPrice = ((sectionHww) ? (sectionStayDurationPriceText) : (sectionDiscountedPrice));
        }
        // All views are written together whenever the item changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageThumbnailUrl(this.ivDisplay, sectionImageUrl);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, sectionRoomRating);
            // tvDiscountedPrice receives the actual price, not the discounted one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscountedPrice, sectionActualPrice);
            this.tvDiscountedPrice.setVisibility(sectionHwwViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, sectionSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOfferOff, sectionOfferBannerText);
            this.tvOfferOff.setVisibility(sectionShowOfferBannerViewVISIBLEViewGONE);
            // The offer banner's background and tvPrice's selection state are chosen from hww by
            // the project's binding adapters.
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setBackgroundDrawable(this.tvOfferOff, sectionHww);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPerNightPrice, sectionStayDurationPriceText);
            this.tvPerNightPrice.setVisibility(sectionHwwViewGONESectionDiscountedPriceSectionStayDurationPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, sectionDiscountedPrice);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setBackgroundSelection(this.tvPrice, sectionHww);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, sectionTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): section
        flag 1 (0x2L): null
        flag mapping end*/
}
