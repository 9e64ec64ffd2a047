/*
 * Keeps the traveller location edit row in step with its data. The section model gives the edit
 * icon URL, the static FilterUserConfiguration.modelSearchResult gives the title, and taps on
 * containerLocation reach editClickListener.onlocationClick. Setters and observed-field changes OR
 * bits into mDirtyFlags and request a rebind. executeBindings then takes the flags under the lock
 * and updates only the views whose mask matches. The tap path runs through mCallback2 into
 * _internalCallbackOnClick, which reads the listener at click time.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.adaptors.AdaptorTravellerDetailsNew;
import com.zalmefen.getaways.models.configurationdata.ModelEditTravelDetailSection;

public class ItemTravellerDetailLocationEditGtaBindingImpl extends ItemTravellerDetailLocationEditGtaBinding implements com.zalmefen.getaways.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Wraps this binding with source id 1; every tap on containerLocation calls back into
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemTravellerDetailLocationEditGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTravellerDetailLocationEditGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observed-field slot that updateRegistration(0, ...) fills with
        // the search result.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers that were used to find these views while mapping.
        this.containerLocation.setTag(null);
        this.ivTravellEdit.setTag(null);
        this.tvTravellerTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 1);
        // Called after mCallback2 exists, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask in executeBindings, so this one bit refreshes all
                // three views.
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
        // Any other id returns false, so callers learn the variable is not part of this layout.
        if (BR.modelEditTravelDetailSection == variableId) {
            setModelEditTravelDetailSection((ModelEditTravelDetailSection) variable);
        }
        else if (BR.editClickListener == variableId) {
            setEditClickListener((AdaptorTravellerDetailsNew.TravellerDetailClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModelEditTravelDetailSection(@Nullable ModelEditTravelDetailSection ModelEditTravelDetailSection) {
        this.mModelEditTravelDetailSection = ModelEditTravelDetailSection;
        synchronized(this) {
            // Bit 0x4 is only in mask 0x14, so a new model reloads the icon and leaves the title
            // as it is.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.modelEditTravelDetailSection);
        super.requestRebind();
    }
    public void setEditClickListener(@Nullable AdaptorTravellerDetailsNew.TravellerDetailClick EditClickListener) {
        this.mEditClickListener = EditClickListener;
        synchronized(this) {
            // Bit 0x2 matches no mask; the listener is only read when a tap arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.editClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the search result registered in executeBindings; its change
                // notifications come here.
                return onChangeFilterUserConfigurationModelSearchResult((com.zalmefen.getaways.models.ModelSearchResult) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterUserConfigurationModelSearchResult(com.zalmefen.getaways.models.ModelSearchResult FilterUserConfigurationmodelSearchResult, int fieldId) {
        // A whole-object change sets 0x1 and a title change sets 0x8. Both fall inside mask 0x19,
        // so either one causes the title to be read again. Other field ids return false without
        // touching the flags.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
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
            // Copying and zeroing the flags under the lock lets changes made during this pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.configurationdata.ModelEditTravelDetailSection modelEditTravelDetailSection = mModelEditTravelDetailSection;
        java.lang.String filterUserConfigurationModelSearchResultTitle = null;
        java.lang.String modelEditTravelDetailSectionSectionImgUrl = null;
        com.zalmefen.getaways.models.ModelSearchResult filterUserConfigurationModelSearchResult = null;

        // Example: a title notification sets 0x8, and 0x8 & 0x19 is 0x8, so the title is read; 0x8
        // & 0x14 is 0, so the icon is left untouched.
        if ((dirtyFlags & 0x19L) != 0) {



                // read FilterUserConfiguration.modelSearchResult
                filterUserConfigurationModelSearchResult = com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration.modelSearchResult;
                // Registering on every pass moves the observer to whatever object the static field
                // holds now. A null result leaves the title value null.
                updateRegistration(0, filterUserConfigurationModelSearchResult);


                if (filterUserConfigurationModelSearchResult != null) {
                    // read FilterUserConfiguration.modelSearchResult.title
                    filterUserConfigurationModelSearchResultTitle = filterUserConfigurationModelSearchResult.getTitle();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {



                if (modelEditTravelDetailSection != null) {
                    // read modelEditTravelDetailSection.sectionImgUrl
                    modelEditTravelDetailSectionSectionImgUrl = modelEditTravelDetailSection.getSectionImgUrl();
                }
        }
        // The callback never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.containerLocation.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivTravellEdit, modelEditTravelDetailSectionSectionImgUrl);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTravellerTitle, filterUserConfigurationModelSearchResultTitle);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // editClickListener != null
        boolean editClickListenerJavaLangObjectNull = false;
        // editClickListener
        com.zalmefen.getaways.adaptors.AdaptorTravellerDetailsNew.TravellerDetailClick editClickListener = mEditClickListener;


        // The field is copied into a local first, so clearing it from another thread cannot null
        // it between the check and the call.
        editClickListenerJavaLangObjectNull = (editClickListener) != (null);
        if (editClickListenerJavaLangObjectNull) {


            editClickListener.onlocationClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): FilterUserConfiguration.modelSearchResult
        flag 1 (0x2L): editClickListener
        flag 2 (0x4L): modelEditTravelDetailSection
        flag 3 (0x8L): FilterUserConfiguration.modelSearchResult.title
        flag 4 (0x10L): null
    flag mapping end*/
}
