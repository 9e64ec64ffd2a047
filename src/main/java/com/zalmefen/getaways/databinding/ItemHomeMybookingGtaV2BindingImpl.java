/*
 * Binds one home-screen row to three variables: a home section that supplies a title and an image
 * URL, a configuration object whose UI config supplies an icon URL, and a click handler. Setters
 * and change callbacks from observed objects record what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and refreshes only the views
 * whose inputs changed. The root layout gets one click listener on the full pass, and taps are
 * forwarded to the handler's onMyBookingClick. The dirty mask is the shared state, and each read
 * or write of it happens while synchronized on this binding.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.BR;

/**
 * Implementing the Listener lets the single OnClickListener built in the constructor call back
 * into _internalCallbackOnClick with source id 1.
 */
public class ItemHomeMybookingGtaV2BindingImpl extends ItemHomeMybookingGtaV2Binding implements com.zalmefen.getaways.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views located by id alone, so mapBindings collects
        // only views that carry binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ItemHomeMybookingGtaV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root for 4 bound views and returns them in an array indexed 0 to
        // 3, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeMybookingGtaV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives two observation slots: slot 0 for the home section and
        // slot 1 for the config's UI config, matching the ids onFieldChange switches on. Index 1
        // becomes ivMyBooking and index 3 becomes ivMyBookingArrow.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // Clears the tag each bound view carried from the layout, now that the views have been
        // mapped.
        this.ivMyBooking.setTag(null);
        this.ivMyBookingArrow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Links the root view to this binding so the static bind lookups can find it again.
        setRootTag(root);
        // listeners
        mCallback12 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 1);
        // This runs after the field initializer, so the first pass sees only 0x10 rather than
        // every bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x10 alone is enough: it is part of every group
                // mask in executeBindings (0x11, 0x1a and 0x10), so all views are refreshed and
                // the click listener is attached.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings rather than binding at once, so several setter calls in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever some input changed since executeBindings last cleared the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave variableSet false, which tells the caller this layout has no such
        // variable.
        boolean variableSet = true;
        if (BR.modelHomeSection == variableId) {
            setModelHomeSection((com.zalmefen.getaways.models.home.ModelHomeSection) variable);
        }
        else if (BR.activityHomeClickHandler == variableId) {
            setActivityHomeClickHandler((com.zalmefen.getaways.adaptors.home.AdapterGetAwaysHome.ActivityHomeClickHandler) variable);
        }
        else if (BR.config == variableId) {
            setConfig((com.zalmefen.getaways.models.configurationdata.ModelConfigurationData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModelHomeSection(@Nullable com.zalmefen.getaways.models.home.ModelHomeSection ModelHomeSection) {
        // Registers the section in observation slot 0, replacing whatever was registered there, so
        // a whole-object change notification from it reaches onFieldChange with localFieldId 0.
        updateRegistration(0, ModelHomeSection);
        this.mModelHomeSection = ModelHomeSection;
        synchronized(this) {
            // Bit 0x1 lies in mask 0x11, which re-reads the section title and image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.modelHomeSection);
        super.requestRebind();
    }
    public void setActivityHomeClickHandler(@Nullable com.zalmefen.getaways.adaptors.home.AdapterGetAwaysHome.ActivityHomeClickHandler ActivityHomeClickHandler) {
        // The handler is not observed, and its bit 0x4 is in none of the group masks (0x4 & 0x11,
        // 0x4 & 0x1a and 0x4 & 0x10 are all 0). This rebind therefore changes no view; the handler
        // is read only when a tap arrives.
        this.mActivityHomeClickHandler = ActivityHomeClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activityHomeClickHandler);
        super.requestRebind();
    }
    public void setConfig(@Nullable com.zalmefen.getaways.models.configurationdata.ModelConfigurationData Config) {
        // Config itself is not observed; its UI config is registered during executeBindings. Bit
        // 0x8 lies in mask 0x1a, so a new config re-reads the icon.
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the home section and slot 1 the UI config; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHomeSection((com.zalmefen.getaways.models.home.ModelHomeSection) object, fieldId);
            case 1 :
                return onChangeConfigModelConfigurationUiConfig((com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHomeSection(com.zalmefen.getaways.models.home.ModelHomeSection ModelHomeSection, int fieldId) {
        // Only a whole-object change (BR._all) marks the section dirty. Notifications for single
        // properties return false and leave the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigModelConfigurationUiConfig(com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig ConfigModelConfigurationUiConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 lies in mask 0x1a, so the icon is re-read from the UI config.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask under the lock means a change that arrives while the views
        // are being set marks fresh bits and triggers another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.home.ModelHomeSectionBase modelHomeSection = mModelHomeSection;
        java.lang.String ModelHomeSectionTitle = null;
        com.zalmefen.getaways.models.configurationdata.ModelConfigurationData config = mConfig;
        com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig configModelConfigurationUiConfig = null;
        java.lang.String ConfigUiConfigMyBookingIcon = null;
        java.lang.String ModelHomeSectionImage = null;
        boolean modelHomeSectionTitleNotNull = false;

        // Mask 0x11 covers a section change (0x1) and a full invalidation (0x10).
        if ((dirtyFlags & 0x11L) != 0) {



            if (modelHomeSection != null) {
                // read modelHomeSection.sectionTitle
                ModelHomeSectionTitle = modelHomeSection.getSectionTitle();
                // read modelHomeSection.sectionImage
                ModelHomeSectionImage = modelHomeSection.getSectionImage();
            }


            // read modelHomeSection.sectionTitle != null
            modelHomeSectionTitleNotNull = ModelHomeSectionTitle != null;
            // Bits 0x40 and 0x20 record which side of the title fallback was taken. They are set
            // only on the local copy, and nothing below reads them.
            if((dirtyFlags & 0x11L) != 0) {
                if(modelHomeSectionTitleNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Mask 0x1a covers a UI config change (0x2), a new config (0x8) and a full invalidation
        // (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {

                if (config != null) {
                    // read config.modelConfigurationUiConfig
                    configModelConfigurationUiConfig = config.getModelConfigurationUiConfig();
                }
                // Moves observation slot 1 to the current UI config, or clears it when config or
                // its UI config is null, so the slot follows the config most recently bound.
                updateRegistration(1, configModelConfigurationUiConfig);


                if (configModelConfigurationUiConfig != null) {
                    // read config.modelConfigurationUiConfig.myBookingIcon
                    ConfigUiConfigMyBookingIcon = configModelConfigurationUiConfig.getMyBookingIcon();
                }
        }

        // A null title is shown as an empty string, so the text view is cleared rather than
        // keeping the previous row's title. The section image goes to the arrow view.
        if ((dirtyFlags & 0x11L) != 0) {

            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivMyBookingArrow, ModelHomeSectionImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (modelHomeSectionTitleNotNull) ? ModelHomeSectionTitle : "");
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The icon URL stays null when config or its UI config is null, and it is passed to
            // setImageUrl as is.
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivMyBooking, ConfigUiConfigMyBookingIcon);
        }
        // Only a full invalidation sets 0x10, so the listener is attached on the first pass and
        // not reattached on later changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // activityHomeClickHandler
        com.zalmefen.getaways.adaptors.home.AdapterGetAwaysHome.ActivityHomeClickHandler activityHomeClickHandler = mActivityHomeClickHandler;
        // activityHomeClickHandler != null
        boolean activityHomeClickHandlerJavaLangObjectNull = false;



        // The handler is read at tap time, so a handler set after binding still receives the
        // click, and a null handler makes the tap do nothing.
        activityHomeClickHandlerJavaLangObjectNull = (activityHomeClickHandler) != (null);
        if (activityHomeClickHandlerJavaLangObjectNull) {




            activityHomeClickHandler.onMyBookingClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelHomeSection
        flag 1 (0x2L): config.modelConfigurationUiConfig
        flag 2 (0x4L): activityHomeClickHandler
        flag 3 (0x8L): config
        flag 4 (0x10L): null
        flag 5 (0x20L): modelHomeSection.sectionTitle != null ? modelHomeSection.sectionTitle : ""
        flag 6 (0x40L): modelHomeSection.sectionTitle != null ? modelHomeSection.sectionTitle : ""
    flag mapping end*/
}
