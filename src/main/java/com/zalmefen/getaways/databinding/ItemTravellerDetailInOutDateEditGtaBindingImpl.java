/*
 * Keeps the traveller in/out date edit row in step with its data. A section model supplies the
 * edit icon URL, the static FilterUserConfiguration.filterUserTravellerTime supplies the title
 * text, and a click on the root is forwarded to editClickListener. Setters and observed-field
 * changes OR bits into mDirtyFlags and request a rebind. executeBindings then takes the flags
 * under the lock and refreshes only the views whose mask matches. Clicks go through mCallback15
 * into _internalCallbackOnClick, which reads the listener at tap time.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.adaptors.AdaptorTravellerDetailsNew;
import com.zalmefen.getaways.models.configurationdata.ModelEditTravelDetailSection;

public class ItemTravellerDetailInOutDateEditGtaBindingImpl extends ItemTravellerDetailInOutDateEditGtaBinding implements com.zalmefen.getaways.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view needed here fills slots 0 to 2 of the three-slot array without an id
     * lookup.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Wraps this binding with source id 1, which is handed back to _internalCallbackOnClick on
     * each tap.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public ItemTravellerDetailInOutDateEditGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTravellerDetailInOutDateEditGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used by updateRegistration(0, ...) for the
        // traveller time object.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivTravellEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTravellerTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 1);
        // Runs after the callback is built, so the first pass (flag 0x10) has a listener to attach
        // to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every mask in executeBindings, so a full invalidation
                // refreshes the title, the image and the click listener together.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id makes the method return false, so callers can tell the variable is not
        // part of this layout.
        if (BR.modelEditInOutDate == variableId) {
            setModelEditInOutDate((ModelEditTravelDetailSection) variable);
        }
        else if (BR.editClickListener == variableId) {
            setEditClickListener((AdaptorTravellerDetailsNew.TravellerDetailClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModelEditInOutDate(@Nullable ModelEditTravelDetailSection ModelEditInOutDate) {
        this.mModelEditInOutDate = ModelEditInOutDate;
        synchronized(this) {
            // Bit 0x4 falls only in mask 0x14, so a new model refreshes the edit icon but not the
            // title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.modelEditInOutDate);
        super.requestRebind();
    }
    public void setEditClickListener(@Nullable AdaptorTravellerDetailsNew.TravellerDetailClick EditClickListener) {
        this.mEditClickListener = EditClickListener;
        synchronized(this) {
            // Bit 0x2 is in no mask in executeBindings. The listener is read when the row is
            // clicked, so no view needs updating.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.editClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the traveller time object registered in executeBindings, and its
                // notifications arrive here.
                return onChangeFilterUserConfigurationFilterUserTravellerTime((com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraverllerTime) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterUserConfigurationFilterUserTravellerTime(com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraverllerTime FilterUserConfigurationfilterUserTravellerTime, int fieldId) {
        // A whole-object change sets 0x1 and a title-field change sets 0x8. Both are inside mask
        // 0x19, so either one causes the title to be read again. Any other field id returns false
        // and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.dateDifferenceFormattedForCalender) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so changes made while binding set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.configurationdata.ModelEditTravelDetailSection modelEditInOutDate = mModelEditInOutDate;
        java.lang.String modelEditInOutDateSectionImgUrl = null;
        java.lang.String filterUserConfigurationFilterUserTravellerTimeDateDifferenceFormattedForCalender = null;
        com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraverllerTime filterUserConfigurationFilterUserTravellerTime = null;

        // Example: after setModelEditInOutDate alone, dirtyFlags is 0x4, and 0x4 & 0x19 is 0, so
        // this block is skipped and the title is left as it was.
        if ((dirtyFlags & 0x19L) != 0) {



                // read FilterUserConfiguration.filterUserTravellerTime
                filterUserConfigurationFilterUserTravellerTime = com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration.filterUserTravellerTime;
                // Registering on every pass moves the observer to whatever object the static field
                // holds now. If that field is null, the title value stays null.
                updateRegistration(0, filterUserConfigurationFilterUserTravellerTime);


                if (filterUserConfigurationFilterUserTravellerTime != null) {
                    // read FilterUserConfiguration.filterUserTravellerTime.dateDifferenceFormattedForCalender
                    filterUserConfigurationFilterUserTravellerTimeDateDifferenceFormattedForCalender = filterUserConfigurationFilterUserTravellerTime.getDateDifferenceFormattedForCalender();
                }
        }
        // Only the section model feeds the image URL; a null model leaves the URL null for
        // setImageUrl.
        if ((dirtyFlags & 0x14L) != 0) {



                if (modelEditInOutDate != null) {
                    // read modelEditInOutDate.sectionImgUrl
                    modelEditInOutDateSectionImgUrl = modelEditInOutDate.getSectionImgUrl();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivTravellEdit, modelEditInOutDateSectionImgUrl);
        }
        // Only a full invalidation attaches the click listener, because the callback object never
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTravellerTitle, filterUserConfigurationFilterUserTravellerTimeDateDifferenceFormattedForCalender);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // editClickListener != null
        boolean editClickListenerJavaLangObjectNull = false;
        // editClickListener
        com.zalmefen.getaways.adaptors.AdaptorTravellerDetailsNew.TravellerDetailClick editClickListener = mEditClickListener;


        // The field is copied into a local first, so setting it to null from another thread cannot
        // clear it between the check and the call.
        editClickListenerJavaLangObjectNull = (editClickListener) != (null);
        if (editClickListenerJavaLangObjectNull) {


            editClickListener.onInOutDateClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): FilterUserConfiguration.filterUserTravellerTime
        flag 1 (0x2L): editClickListener
        flag 2 (0x4L): modelEditInOutDate
        flag 3 (0x8L): FilterUserConfiguration.filterUserTravellerTime.dateDifferenceFormattedForCalender
        flag 4 (0x10L): null
    flag mapping end*/
}
