/*
 * Binds the traveller-detail screen's views to four variables, and three of them drive output.
 * isHideLocation picks which of two modelUiConfig strings tvApplyDetail shows, and isHotelDetail
 * shows or hides tvBookingDetail. Each setter stores its value, ORs a bit into mDirtyFlags under
 * the object's lock and requests a rebind. executeBindings later takes and clears those bits and
 * rewrites only the views whose inputs changed. modelUiConfig is also observed, so a whole-object
 * change on it reaches the same path through onFieldChange, and the constructor calls
 * invalidateAll so the first pass writes both bound views.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

public class ActivityTravellerDetailGtaBindingImpl extends ActivityTravellerDetailGtaBinding {

    /**
     * Null means this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the four views that have ids but no bound expression fixed slots 3 to 6 in the
        // bindings array; slots 0 to 2 hold the root and the two text views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
        sViewsWithIds.put(R.id.rvTravellDetail, 5);
        sViewsWithIds.put(R.id.ivApplyDate, 6);
    }

    public ActivityTravellerDetailGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one slot for each index from 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTravellerDetailGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, and only modelUiConfig uses slot 0. The casts
        // must match the slots above; for example, slot 6 (ivApplyDate) is passed first and cast
        // to TextView.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.root.setTag(null);
        this.tvApplyDetail.setTag(null);
        this.tvBookingDetail.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes both bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone matches both the 0x12 and 0x15 masks in
                // executeBindings, so both views are refreshed without any variable bit set.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR variable id to its typed setter and returns false for ids this layout does not
     * declare; a value of the wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isHotelDetail == variableId) {
            setIsHotelDetail((java.lang.Boolean) variable);
        }
        else if (BR.modelUiConfig == variableId) {
            setModelUiConfig((com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig) variable);
        }
        else if (BR.isHideLocation == variableId) {
            setIsHideLocation((java.lang.Boolean) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsHotelDetail(@Nullable java.lang.Boolean IsHotelDetail) {
        this.mIsHotelDetail = IsHotelDetail;
        synchronized(this) {
            // Bit 0x2 lies only in the 0x12 mask, so this change recomputes only tvBookingDetail's
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isHotelDetail);
        super.requestRebind();
    }
    @Override
    public void setModelUiConfig(@Nullable com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig ModelUiConfig) {
        // Moves the slot-0 listener to the new object (none for null), so later notifications from
        // it arrive through onFieldChange.
        updateRegistration(0, ModelUiConfig);
        this.mModelUiConfig = ModelUiConfig;
        synchronized(this) {
            // Bit 0x1 lies in the 0x15 mask, so a new config only affects tvApplyDetail's text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.modelUiConfig);
        super.requestRebind();
    }
    @Override
    public void setIsHideLocation(@Nullable java.lang.Boolean IsHideLocation) {
        this.mIsHideLocation = IsHideLocation;
        synchronized(this) {
            // Bit 0x4 lies in the 0x15 mask, so toggling this flag swaps tvApplyDetail between the
            // two config strings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isHideLocation);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew ClickHandler) {
        // Only stores the handler: no dirty bit or rebind follows, since no bound expression in
        // this binding reads it.
        this.mClickHandler = ClickHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other slot is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeModelUiConfig((com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUiConfig(com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig ModelUiConfig, int fieldId) {
        // Only a whole-object notification (BR._all) marks the config dirty; a change reported for
        // a single property id returns false and does not rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears under the lock, so a setter running during this pass sets fresh
        // bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelUiConfigTravellersDetailButtonText = null;
        java.lang.Boolean isHotelDetail = mIsHotelDetail;
        com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig modelUiConfig = mModelUiConfig;
        boolean isHotelDetail_ = false;
        java.lang.Boolean isHideLocation = mIsHideLocation;
        java.lang.String isHideLocationModelUiConfigTravellersDetailButtonUpdateTextModelUiConfigTravellersDetailButtonText = null;
        java.lang.String modelUiConfigTravellersDetailButtonUpdateText = null;
        boolean isHideLocation_ = false;
        int isHotelDetailViewINVISIBLEViewVISIBLE = 0;

        // 0x12 catches a new isHotelDetail or a full invalidate. safeUnbox turns null into false,
        // so a null isHotelDetail leaves tvBookingDetail VISIBLE, and true makes it INVISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {
                // read isHotelDetail
                isHotelDetail_ = androidx.databinding.ViewDataBinding.safeUnbox(isHotelDetail);
            if((dirtyFlags & 0x12L) != 0) {
                if(isHotelDetail_) {
                        // 0x100 and 0x80 record which branch was taken; nothing later in this
                        // method tests them.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read isHotelDetail ? View.INVISIBLE : View.VISIBLE
                isHotelDetailViewINVISIBLEViewVISIBLE = ((isHotelDetail_) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // 0x15 covers a new modelUiConfig, a new isHideLocation or a full invalidate; the unboxed
        // flag then sets 0x40 (true) or 0x20 (false) in the local copy to choose which string to
        // read.
        if ((dirtyFlags & 0x15L) != 0) {

                // read isHideLocation
                isHideLocation_ = androidx.databinding.ViewDataBinding.safeUnbox(isHideLocation);
            if((dirtyFlags & 0x15L) != 0) {
                if(isHideLocation_) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Only one getter runs. Example: isHideLocation true sets 0x40, so
        // getTravellersDetailButtonUpdateText is read and the other string stays null; a null
        // modelUiConfig leaves both null, so tvApplyDetail gets null text.
        if ((dirtyFlags & 0x60L) != 0) {

            if ((dirtyFlags & 0x20L) != 0) {

                if (modelUiConfig != null) {
                    // read modelUiConfig.travellersDetailButtonText
                    modelUiConfigTravellersDetailButtonText = modelUiConfig.getTravellersDetailButtonText();
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {

                if (modelUiConfig != null) {
                    // read modelUiConfig.travellersDetailButtonUpdateText
                    modelUiConfigTravellersDetailButtonUpdateText = modelUiConfig.getTravellersDetailButtonUpdateText();
                }
            }
        }

        // Uses the same mask as the flag read above, so the chosen string is always computed in
        // any pass that writes it.
        if ((dirtyFlags & 0x15L) != 0) {

                // read isHideLocation ? modelUiConfig.travellersDetailButtonUpdateText : modelUiConfig.travellersDetailButtonText
                isHideLocationModelUiConfigTravellersDetailButtonUpdateTextModelUiConfigTravellersDetailButtonText = ((isHideLocation_) ? (modelUiConfigTravellersDetailButtonUpdateText) : (modelUiConfigTravellersDetailButtonText));
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvApplyDetail, isHideLocationModelUiConfigTravellersDetailButtonUpdateTextModelUiConfigTravellersDetailButtonText);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Applies the visibility computed in the 0x12 block: INVISIBLE keeps the view's space
            // in the layout, whereas VISIBLE shows it.
            this.tvBookingDetail.setVisibility(isHotelDetailViewINVISIBLEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelUiConfig
        flag 1 (0x2L): isHotelDetail
        flag 2 (0x4L): isHideLocation
        flag 4 (0x10L): null
        flag 5 (0x20L): isHideLocation ? null : modelUiConfig.travellersDetailButtonText
        flag 6 (0x40L): isHideLocation ? modelUiConfig.travellersDetailButtonUpdateText : null
        flag 7 (0x80L): safeUnbox(isHotelDetail) ? null : View.VISIBLE
        flag 8 (0x100L): safeUnbox(isHotelDetail) ? View.INVISIBLE : null
    flag mapping end*/
}
