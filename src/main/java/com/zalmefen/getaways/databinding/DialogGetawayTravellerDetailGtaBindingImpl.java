/*
 * Concrete binding for the traveller-detail dialog. Each setter stores its value, ORs in its dirty
 * bit under the lock, notifies observers and requests a rebind. executeBindings then copies and
 * clears the bits and updates only those view properties whose inputs changed, following the flag
 * map at the end of the class. modelUiConfig is also observed through local field 0, so a
 * whole-object change notification sets its bit again. Three click wrappers made in the
 * constructor send clicks through _internalCallbackOnClick by source id to whichever handler is
 * current at click time.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew;
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig;

public class DialogGetawayTravellerDetailGtaBindingImpl extends DialogGetawayTravellerDetailGtaBinding implements com.zalmefen.getaways.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvTitle, rvTravellDetail and ivApplyDate are looked up by id into slots 6 to 8; slots 0
        // to 5 hold the root and the views written in executeBindings, as the constructor's casts
        // show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.rvTravellDetail, 7);
        sViewsWithIds.put(R.id.ivApplyDate, 8);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public DialogGetawayTravellerDetailGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogGetawayTravellerDetailGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, which setModelUiConfig registers the model in.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tags on the views that are written during binding; setRootTag then attaches
        // this binding to the root.
        this.ivAddRoom.setTag(null);
        this.ivClose.setTag(null);
        this.root.setTag(null);
        this.tvAddRoom.setTag(null);
        this.tvApplyDetail.setTag(null);
        this.tvBookingDetail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 2);
        // Must run after the callbacks are created, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, yet each update mask tested in executeBindings (0x13,
                // 0x11, 0x18, 0x10) contains it, so a full invalidation refreshes every bound
                // property and listener.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the id against each generated BR constant; an unknown id returns false and
        // changes nothing.
        if (BR.isHideLocation == variableId) {
            setIsHideLocation((Boolean) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew) variable);
        }
        else if (BR.modelUiConfig == variableId) {
            setModelUiConfig((com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig) variable);
        }
        else if (BR.isShowBottomDetails == variableId) {
            setIsShowBottomDetails((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsHideLocation(@Nullable Boolean IsHideLocation) {
        this.mIsHideLocation = IsHideLocation;
        synchronized(this) {
            // Bit 0x2 falls within mask 0x13, so only the apply-button text is recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isHideLocation);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable DialogGetAwayTravellerDetailsNew ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x4 is in no update mask, because the click callbacks read mClickHandler at
            // click time and no view needs rewriting.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setModelUiConfig(@Nullable ModelConfigurationUiConfig ModelUiConfig) {
        // Moves observation from the previous model to the new one before storing it, so changes
        // on a model that has been replaced no longer mark this binding dirty.
        updateRegistration(0, ModelUiConfig);
        this.mModelUiConfig = ModelUiConfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.modelUiConfig);
        super.requestRebind();
    }

    @Override
    public void setIsShowBottomDetails(@Nullable Boolean IsShowBottomDetails) {
        this.mIsShowBottomDetails = IsShowBottomDetails;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isShowBottomDetails);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the UI config model, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelUiConfig((com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUiConfig(com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig ModelUiConfig, int fieldId) {
        // Only a whole-object notification (BR._all) marks the model dirty; a notification for a
        // single property returns false and triggers no rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter called during this pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isHideLocation = mIsHideLocation;
        com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig modelUiConfig = mModelUiConfig;
        java.lang.Boolean isShowBottomDetails = mIsShowBottomDetails;
        java.lang.String modelUiConfigAddRoomBtnTitle = null;
        java.lang.String modelUiConfigCloseIconDark = null;
        java.lang.String modelUiConfigAddroomimgUrl = null;
        java.lang.String tvApplyDetailAndroidStringTravellersDetailButtonUpdateTextAndroidStringTravellersDetailButtonText = null;
        boolean androidIsHideLocation = false;
        java.lang.String modelUiConfigTravellersDetailButtonText = null;
        java.lang.String modelUiConfigTravellersDetailButtonUpdateText = null;
        int tvBookingDetailAndroidIsShowBottomDetailsViewVISIBLEViewGONE = 0;
        boolean androidIsShowBottomDetails = false;

        // Mask 0x13 covers the model, isHideLocation and full invalidation; safeUnbox turns null
        // into false. The branch bit is added only to the local copy. For example, true adds 0x40,
        // so only the update text is read below.
        if ((dirtyFlags & 0x13L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isHideLocation)
                androidIsHideLocation = androidx.databinding.ViewDataBinding.safeUnbox(isHideLocation);
            if((dirtyFlags & 0x13L) != 0) {
                if(androidIsHideLocation) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Mask 0x11: the close icon, add-room image and add-room title depend only on the model or
        // a full invalidation.
        if ((dirtyFlags & 0x11L) != 0) {

                // With a null model the strings stay null, and null is then passed to the image
                // and text setters.
                if (modelUiConfig != null) {
                    // read modelUiConfig.addRoomBtnTitle
                    modelUiConfigAddRoomBtnTitle = modelUiConfig.getAddRoomBtnTitle();
                    // read modelUiConfig.closeIconDark
                    modelUiConfigCloseIconDark = modelUiConfig.getCloseIconDark();
                    // read modelUiConfig.addroomimgUrl
                    modelUiConfigAddroomimgUrl = modelUiConfig.getAddroomimgUrl();
                }
        }
        // Mask 0x18; a null flag unboxes to false, so the booking detail text is set to GONE.
        if ((dirtyFlags & 0x18L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowBottomDetails)
                androidIsShowBottomDetails = androidx.databinding.ViewDataBinding.safeUnbox(isShowBottomDetails);
            if((dirtyFlags & 0x18L) != 0) {
                if(androidIsShowBottomDetails) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read (androidx.databinding.ViewDataBinding.safeUnbox(isShowBottomDetails)) ? android.view.View.VISIBLE : android.view.View.GONE
                tvBookingDetailAndroidIsShowBottomDetailsViewVISIBLEViewGONE = (androidIsShowBottomDetails) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Exactly one of 0x40 and 0x20 is set whenever mask 0x13 matched, so only one of the two
        // button texts is fetched from the model.
        if ((dirtyFlags & 0x40L) != 0) {

                if (modelUiConfig != null) {
                    // read modelUiConfig.travellersDetailButtonUpdateText
                    modelUiConfigTravellersDetailButtonUpdateText = modelUiConfig.getTravellersDetailButtonUpdateText();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (modelUiConfig != null) {
                    // read modelUiConfig.travellersDetailButtonText
                    modelUiConfigTravellersDetailButtonText = modelUiConfig.getTravellersDetailButtonText();
                }
        }

        // Picks the update text when the location is hidden and the plain button text otherwise;
        // the branch that was not fetched stays null but is not used.
        if ((dirtyFlags & 0x13L) != 0) {

                // update text when the location is hidden, plain text otherwise
                tvApplyDetailAndroidStringTravellersDetailButtonUpdateTextAndroidStringTravellersDetailButtonText = ((androidIsHideLocation) ? (modelUiConfigTravellersDetailButtonUpdateText) : (modelUiConfigTravellersDetailButtonText));
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on a full invalidation, since a change of click handler
            // needs no new listener.
            this.ivAddRoom.setOnClickListener(mCallback10);
            this.ivClose.setOnClickListener(mCallback8);
            this.tvAddRoom.setOnClickListener(mCallback9);
        }
        // The image URLs go to the project's setImageUrl adapter, and the title goes to the
        // standard TextView adapter.
        if ((dirtyFlags & 0x11L) != 0) {

            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivAddRoom, modelUiConfigAddroomimgUrl);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivClose, modelUiConfigCloseIconDark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddRoom, modelUiConfigAddRoomBtnTitle);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Runs whenever the model, isHideLocation or full invalidation changed, even if the
            // chosen text is the same.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvApplyDetail, tvApplyDetailAndroidStringTravellersDetailButtonUpdateTextAndroidStringTravellersDetailButtonText);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // VISIBLE only when isShowBottomDetails is TRUE; false and null both give GONE.
            this.tvBookingDetail.setVisibility(tvBookingDetailAndroidIsShowBottomDetailsViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each wrapper was created with in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew clickHandler = mClickHandler;

                // With no handler set, the click is ignored.
                if ((clickHandler) != null) {
                    clickHandler.onDialogCloseClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew clickHandler = mClickHandler;

                if ((clickHandler) != null) {
                    clickHandler.onAddRoomClicked();
                }
                break;
            }
            // The add-room image and the add-room text (source 2) both call onAddRoomClicked.
            case 3: {
                // localize variables for thread safety
                com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew clickHandler = mClickHandler;

                if ((clickHandler) != null) {
                    clickHandler.onAddRoomClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelUiConfig
        flag 1 (0x2L): isHideLocation
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): isShowBottomDetails
        flag 4 (0x10L): null
        flag 5 (0x20L): !isHideLocation
        flag 6 (0x40L): isHideLocation
        flag 7 (0x80L): !isShowBottomDetails
        flag 8 (0x100L): isShowBottomDetails
    flag mapping end*/
}
