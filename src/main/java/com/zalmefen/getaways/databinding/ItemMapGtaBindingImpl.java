/*
 * Fills a map list item's picture, title, stay and price from one SectionListItem. setSection
 * stores the item and sets bit 0x1, and invalidateAll sets 0x2. executeBindings first reads all
 * four values, then writes them to the views, so a null item leaves every value null.
 */
package com.zalmefen.getaways.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

/**
 * All five views, the root card included, are found by their binding tags, so sViewsWithIds is
 * null and no id table is needed.
 */
public class ItemMapGtaBindingImpl extends ItemMapGtaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemMapGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 for the root card, and 1 to 4 for the image, title, stay and price.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMapGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the price, 3 the stay and 2 the title, because the super constructor expects
        // the price before the stay.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.cvRoot.setTag(null);
        this.ivHotel.setTag(null);
        this.tvPrice.setTag(null);
        this.tvStay.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 belongs to no variable, and it makes the first pass write all four views
                // even when no section is set.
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
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSection(@Nullable com.zalmefen.getaways.models.SectionListItem Section) {
        this.mSection = Section;
        synchronized(this) {
            // The lock is needed because executeBindings reads and clears this same field.
            // Repeated calls before a pass leave just bit 0x1 set.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.SectionListItem section = mSection;
        // Declared outside the dirty check, so a null section leaves these values null. The write
        // block uses the same mask, so null values are written only when a bit was set.
        java.lang.String sectionImageUrl = null;
        java.lang.String sectionTitle = null;
        java.lang.String sectionStayDurationPriceText = null;
        java.lang.String sectionDiscountedPrice = null;

        // The same mask 0x3 guards both the reads and the writes, so the two blocks always run
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

                if (section != null) {
                    // read section.imageUrl
                    sectionImageUrl = section.getImageUrl();
                    // read section.title
                    sectionTitle = section.getTitle();
                    // read section.stayDurationPriceText
                    sectionStayDurationPriceText = section.getStayDurationPriceText();
                    // read section.discountedPrice
                    sectionDiscountedPrice = section.getDiscountedPrice();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivHotel, sectionImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, sectionDiscountedPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStay, sectionStayDurationPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, sectionTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): section
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
