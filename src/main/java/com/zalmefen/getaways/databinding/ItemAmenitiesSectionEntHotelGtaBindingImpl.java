/*
 * Shows the title of one ENT hotel amenities section. setSection stores the section, ORs in bit
 * 0x1 and requests a rebind. executeBindings takes and clears the bits under the lock and writes
 * the section title to tvTitle whenever bit 0x1 or 0x2 is set. Nothing here touches the amenities
 * list or the divider. No fields are observed, so an edit inside the section needs another
 * setSection or invalidateAll to show.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

/**
 * Binds the section's title; the amenities' list and the divider are found by id.
 */
public class ItemAmenitiesSectionEntHotelGtaBindingImpl extends ItemAmenitiesSectionEntHotelGtaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Neither view has an expression, so both are located by id: the list goes into slot 2 and
        // the divider into slot 3. The title in slot 1 is found through its binding tag.
        sViewsWithIds.put(R.id.rvAmenities, 2);
        sViewsWithIds.put(R.id.dividerInfo, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAmenitiesSectionEntHotelGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the row once and returns a four-element array indexed by these slots,
        // with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAmenitiesSectionEntHotelGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the slot numbers: 3 is the divider, 2 is the RecyclerView and 1 is
        // the title. A layout whose views differ would fail here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only views found through binding tags have them cleared. The list and divider were found
        // by id.
        this.tvTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Lets DataBindingUtil and bind return this same binding for the root later.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. It replaces any pending bits, and the 0x3 mask
                // still lets the title be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any bit left uncleared means executeBindings has not yet run since the last
                // change.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false.
        if (BR.section == variableId) {
            setSection((com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSection(@Nullable com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem Section) {
        this.mSection = Section;
        synchronized(this) {
            // Combined with an existing 0x2 this gives 0x3. The pass still runs once and writes
            // the title once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.section);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (count 0), so a field change is never acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot-then-clear under the lock means a setSection arriving during the pass
            // sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem section = mSection;
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String sectionSectionTitle = null;
            // A null section sends a null title to the text view rather than leaving the old one.
            if (section != null) {
                sectionSectionTitle = section.getSectionTitle();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, sectionSectionTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): section
        flag 1 (0x2L): null
    flag mapping end*/
}
