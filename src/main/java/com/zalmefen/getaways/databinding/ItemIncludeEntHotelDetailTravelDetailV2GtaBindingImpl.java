/*
 * Writes three texts from three independent values: the section title into tvTitle, the formatted
 * date difference into tvDates and the traveller text into tvGuests. Each setter ORs its own bit
 * (0x1, 0x2 or 0x4) and asks for a rebind, and invalidateAll sets 0x8. executeBindings takes and
 * clears the flags under the lock; if any of the four bits is set, it rewrites all three texts
 * from the values held at that moment. So the setters may be called in any order before the pass
 * runs.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

/**
 * Binds the section's title, the stay's dates and its guests; edit and the divider are found by id.
 */
public class ItemIncludeEntHotelDetailTravelDetailV2GtaBindingImpl extends ItemIncludeEntHotelDetailTravelDetailV2GtaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tvEdit and the divider have ids but no expression, so they take slots 4 and 5, after the
        // bound texts.
        sViewsWithIds.put(R.id.tvEdit, 4);
        sViewsWithIds.put(R.id.dividerInfo, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemIncludeEntHotelDetailTravelDetailV2GtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root LinearLayout, the three bound texts and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemIncludeEntHotelDetailTravelDetailV2GtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast in the parent's parameter order: divider from slot 5, dates 2, edit 4, guests 3,
        // title 1.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Only the three bound texts and the root had binding tags to clear; tvEdit's tag is left
        // as it is.
        this.tvTitle.setTag(null);
        this.tvDates.setTag(null);
        this.tvGuests.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 stands for a full refresh. It is set alone, replacing any pending bits,
                // and the 0xf mask still sees it.
                mDirtyFlags = 0x8L;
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
        // Three ids are accepted, and a value of the wrong type for one of them fails at its cast.
        // Any other id returns false.
        if (BR.date == variableId) {
            setDate((com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraverllerTime) variable);
        }
        else if (BR.section == variableId) {
            setSection((com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem) variable);
        }
        else if (BR.travel == variableId) {
            setTravel((com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraveller) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDate(@Nullable com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraverllerTime Date) {
        this.mDate = Date;
        synchronized(this) {
            // Each setter ORs only its own bit. For example, setDate followed by setTravel before
            // a frame leaves 0x5 and costs one pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change at once, while the views wait for the scheduled pass.
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }

    public void setSection(@Nullable com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem Section) {
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.section);
        super.requestRebind();
    }

    public void setTravel(@Nullable com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraveller Travel) {
        this.mTravel = Travel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.travel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so no field change ever schedules a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets a setter that races with this pass set its bit again
            // and get a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraverllerTime date = mDate;
        com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem section = mSection;
        com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraveller travel = mTravel;
        // Any bit rewrites every text. After setTravel alone the flags are 0x4, and 0x4 & 0xf = 4,
        // so the title and dates are rewritten too, from their current values.
        if ((dirtyFlags & 0xfL) != 0) {
            java.lang.String sectionSectionTitle = null;
            // A null section clears only the title; the dates and guests are still taken from
            // their own values.
            if (section != null) {
                sectionSectionTitle = section.getSectionTitle();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, sectionSectionTitle);
            java.lang.String dateDateDifferenceFormattedForCalender = null;
            if (date != null) {
                dateDateDifferenceFormattedForCalender = date.getDateDifferenceFormattedForCalender();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDates, dateDateDifferenceFormattedForCalender);
            java.lang.String travelTravelerHomeText = null;
            if (travel != null) {
                travelTravelerHomeText = travel.getTravelerHomeText();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGuests, travelTravelerHomeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): date
        flag 1 (0x2L): section
        flag 2 (0x4L): travel
        flag 3 (0x8L): null
    flag mapping end*/
}
