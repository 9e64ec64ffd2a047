/*
 * Implements the exclusive-offer card binding around a single SectionListItem variable. setSection
 * stores the item, marks bit 0x1 under the lock, notifies observers and requests a rebind.
 * executeBindings copies and clears the flags, and if the section or a full invalidate is pending,
 * copies every field of the item into the views in one pass. The root CardView is kept here only
 * so its tag can be cleared; the four content views are reached through the base-class fields.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;

public class ItemHotelListingExclusiveOfferGtaV2BindingImpl extends ItemHotelListingExclusiveOfferGtaV2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemHotelListingExclusiveOfferGtaV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: slot 0 is the CardView root, and slots 1 to 4 are the image,
        // banner text, title and rating bar, all found by tag because no id table is supplied.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHotelListingExclusiveOfferGtaV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RatingBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivBooking.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingBar.setTag(null);
        this.tvOfferOff.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full invalidate refreshes every view just as
                // a section change does.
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
        if (BR.section == variableId) {
            setSection((com.zalmefen.getaways.models.SectionListItem) variable);
        }
        else {
            // Any id other than section is refused with false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setSection(@Nullable com.zalmefen.getaways.models.SectionListItem Section) {
        this.mSection = Section;
        synchronized(this) {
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
        // The flags are read and cleared together under the lock, so a setSection call during this
        // pass sets a new bit and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.SectionListItem section = mSection;
        java.lang.String sectionTitle = null;
        boolean sectionHww = false;
        float sectionRoomRating = 0f;
        java.lang.String sectionImageUrl = null;
        java.lang.String sectionOfferBannerText = null;
        boolean sectionShowOfferBanner = false;
        int tvOfferOffAndroidVisibilitySectionShowOfferBannerBooleanUnboxViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null section every local keeps its default: null title, image URL and
                // banner text, rating 0f, and both flags false, so the banner gets View.GONE.
                if (section != null) {
                    // read section.title
                    sectionTitle = section.getTitle();
                    // read section.isHww
                    sectionHww = section.isHww();
                    // read section.roomRating
                    sectionRoomRating = section.getRoomRating();
                    // read section.imageUrl
                    sectionImageUrl = section.getImageUrl();
                    // read section.offerBannerText
                    sectionOfferBannerText = section.getOfferBannerText();
                    // read section.showOfferBanner
                    sectionShowOfferBanner = section.getShowOfferBanner();
                }

            // Branch bits 0x8 and 0x4 record which banner visibility was picked on this pass.
            if((dirtyFlags & 0x3L) != 0) {
                if(sectionShowOfferBanner) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read section.showOfferBanner ? View.VISIBLE : View.GONE
                tvOfferOffAndroidVisibilitySectionShowOfferBannerBooleanUnboxViewVISIBLEViewGONE = ((sectionShowOfferBanner) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All six writes run together whenever the section or a full invalidate is pending,
            // even for values that did not change.
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivBooking, sectionImageUrl);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, sectionRoomRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOfferOff, sectionOfferBannerText);
            this.tvOfferOff.setVisibility(tvOfferOffAndroidVisibilitySectionShowOfferBannerBooleanUnboxViewVISIBLEViewGONE);
            // The background follows only the hww flag, so it is applied even when showOfferBanner
            // has hidden the banner.
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setBackgroundDrawable(this.tvOfferOff, sectionHww);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, sectionTitle);
        }
    }
    // dirty flags: 0x1L section, 0x2L invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
