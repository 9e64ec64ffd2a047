/*
 * Binds one hotel-detail section item to a layout of a root LinearLayout and title, subtitle and
 * read-more text views. The constructor collects the views, marks everything dirty and requests a
 * rebind. setSection stores the item and sets bit 0x1. executeBindings then reads the item's
 * strings into the text views. A long bit mask, guarded by synchronized(this), records what must
 * be re-bound: 0x1 for a new section and 0x2 for a full invalidation.
 */
package com.zalmefen.getaways.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.BR;

public class ItemGetawaysEntHotelFeaturesSectionGtaBindingImpl extends ItemGetawaysEntHotelFeaturesSectionGtaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll call narrows it to 0x2 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public ItemGetawaysEntHotelFeaturesSectionGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the four tagged views of the inflated layout into an array indexed by binding
        // slot; no view is looked up by id, because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGetawaysEntHotelFeaturesSectionGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate each view, now that the references are
        // held in fields.
        this.llCount.setTag(null);
        this.tvProductTitle.setTag(null);
        this.tvReadmore.setTag(null);
        this.tvSubTitle.setTag(null);
        setRootTag(root);
        // Forces a first pass even if no section is ever set, so each view is given a value, null
        // when there is no item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setSection((com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSection(@Nullable com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem Section) {
        this.mSection = Section;
        synchronized(this) {
            // Or-ing keeps a pending full invalidation; for example, a section set before the
            // first pass leaves the mask at 0x3.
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
            // Copies and zeroes the mask inside the lock, so a setter called while the views are
            // being updated marks a bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sectionReadMoreText = null;
        java.lang.String sectionShortDescription = null;
        java.lang.String sectionTitle = null;
        java.lang.String sectionReadMoreTextColor = null;
        com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem section = mSection;

        // Mask 0x3 covers both a new section and a full invalidation; with a null section all four
        // strings stay null and are passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (section != null) {
                    // read section.readMoreText
                    sectionReadMoreText = section.getReadMoreText();
                    // read section.shortDescription
                    sectionShortDescription = section.getShortDescription();
                    // read section.sectionTitle
                    sectionTitle = section.getSectionTitle();
                    // read section.readMoreTextColor
                    sectionReadMoreTextColor = section.getReadMoreTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductTitle, sectionTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReadmore, sectionReadMoreText);
            // The read-more color string goes to tvReadmore right after its text, and it is passed
            // as is, even when null.
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setCustomTextColor(this.tvReadmore, sectionReadMoreTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, sectionShortDescription);
        }
    }
    /* flag mapping
        flag 0 (0x1L): section
        flag 1 (0x2L): null
    flag mapping end*/
}
