/*
 * The concrete binding for the all-deals screen, which keeps the views in step with three
 * variables. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed: title and description from the headline section, the close icon URL from the activity's
 * UI configuration, and progress bar visibility from the flag. The UI configuration object is also
 * observed, so a change inside it re-runs the icon update. Clicks on the close icon and the terms
 * text come back through _internalCallbackOnClick and go to the activity's MyClick along with the
 * terms link.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

public class ActivityAllDealBindingImpl extends ActivityAllDealBinding implements com.zalmefen.getaways.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomProgressBarDeals, 6);
        sViewsWithIds.put(R.id.rvAlDeals, 7);
        sViewsWithIds.put(R.id.tv_no_result_found, 8);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    /**
     * Bit set of pending work: 0x1 the observed UI config changed, 0x2 itemXml, 0x4 context, 0x8
     * isProgress, 0x10 full refresh. It starts at -1, with every bit set, until the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityAllDealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, one per view this binding tracks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityAllDealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects: the UI config, at local id 0.
        super(bindingComponent, root, 1
                , (android.widget.ProgressBar) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.ProgressBar) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar2.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTermsConditions.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x10, which every block in executeBindings tests for. So a full pass
            // updates all views, and it is the only pass that attaches the click listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x1 from the observed UI config, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for a variable id this layout does not declare, and leaves the state
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemXml == variableId) {
            setItemXml((com.zalmefen.getaways.models.deals.HeadlineSection) variable);
        } else if (BR.context == variableId) {
            setContext((com.zalmefen.getaways.activites.ActivityGetAwayAllDealsActivity) variable);
        } else if (BR.isProgress == variableId) {
            setIsProgress((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemXml(@Nullable com.zalmefen.getaways.models.deals.HeadlineSection ItemXml) {
        this.mItemXml = ItemXml;
        synchronized(this) {
            // 0x2 triggers the title and description block (mask 0x12).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemXml);
        super.requestRebind();
    }

    public void setContext(@Nullable com.zalmefen.getaways.activites.ActivityGetAwayAllDealsActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // 0x4 triggers the close-icon block (mask 0x15).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    public void setIsProgress(@Nullable java.lang.Boolean IsProgress) {
        this.mIsProgress = IsProgress;
        synchronized(this) {
            // 0x8 triggers the progress block (mask 0x18).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isProgress);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContextUiConfigDataModelConfigurationUiConfig((com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContextUiConfigDataModelConfigurationUiConfig(com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig ModelConfigurationUiConfig, int fieldId) {
        // Only a change reported for the whole object (BR._all) marks the icon block dirty; a
        // change to a single property returns false and asks for no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.deals.HeadlineSection itemXml = mItemXml;
        com.zalmefen.getaways.activites.ActivityGetAwayAllDealsActivity context = mContext;
        java.lang.Boolean isProgress = mIsProgress;
        java.lang.String itemXmlHeadlineTitle = null;
        java.lang.String itemXmlHeadlineText = null;
        java.lang.String closeIconDark = null;
        com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig contextUiConfig = null;
        boolean isProgressJavaLangBooleanFalse = false;
        int isProgressViewVISIBLEViewGONE = 0;
        boolean itemXmlHeadlineTitleBoolean = false;
        boolean itemXmlHeadlineTextBoolean = false;
        java.lang.String itemXmlHeadlineTextBooleanItemXmlHeadlineTextJavaLangString = null;
        com.zalmefen.getaways.models.configurationdata.ModelConfigurationData contextUiConfigData = null;
        java.lang.String itemXmlHeadlineTitleBooleanItemXmlHeadlineTitleJavaLangString = null;

        // A null section, title or text becomes an empty string, so the text views are cleared
        // rather than given null.
        if ((dirtyFlags & 0x12L) != 0) {
            if (itemXml != null) {
                // read itemXml.headlineTitle
                itemXmlHeadlineTitle = itemXml.getHeadlineTitle();
                // read itemXml.headlineText
                itemXmlHeadlineText = itemXml.getHeadlineText();
            }


            // read itemXml.headlineTitle != null
            itemXmlHeadlineTitleBoolean = (itemXmlHeadlineTitle) != (null);
            // read itemXml.headlineText != null
            itemXmlHeadlineTextBoolean = (itemXmlHeadlineText) != (null);
            // read (itemXml.headlineTitle != null) ? itemXml.headlineTitle : ""
            itemXmlHeadlineTitleBooleanItemXmlHeadlineTitleJavaLangString = ((itemXmlHeadlineTitleBoolean) ? (itemXmlHeadlineTitle) : (""));
            // read (itemXml.headlineText != null) ? itemXml.headlineText : ""
            itemXmlHeadlineTextBooleanItemXmlHeadlineTextJavaLangString = ((itemXmlHeadlineTextBoolean) ? (itemXmlHeadlineText) : (""));
        if((dirtyFlags & 0x12L) != 0) {
            if(itemXmlHeadlineTitleBoolean) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x12L) != 0) {
            if(itemXmlHeadlineTextBoolean) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        }
        // Walks from context to uiConfigData to modelConfigurationUiConfig and stops at the first
        // null, so closeIconDark stays null when any link is missing.
        if ((dirtyFlags & 0x15L) != 0) {



                if (context != null) {
                    // read context.uiConfigData
                    contextUiConfigData = context.getUiConfigData();
                }


                if (contextUiConfigData != null) {
                    // read context.uiConfigData.modelConfigurationUiConfig
                    contextUiConfig = contextUiConfigData.getModelConfigurationUiConfig();
                }

            // Registers observation on whatever config was found, even null, at local id 0, so
            // later whole-object changes inside it set bit 0x1.
            updateRegistration(0, contextUiConfig);


                if (contextUiConfig != null) {
                    // read context.uiConfigData.modelConfigurationUiConfig.closeIconDark
                    closeIconDark = contextUiConfig.getCloseIconDark();
                }
        }
        // safeUnbox turns a null flag into false: true gives VISIBLE, while false or null gives
        // GONE.
        if ((dirtyFlags & 0x18L) != 0) {



                // read isProgress
                isProgressJavaLangBooleanFalse = ViewDataBinding.safeUnbox(isProgress);
            if((dirtyFlags & 0x18L) != 0) {
                if(isProgressJavaLangBooleanFalse) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read isProgress ? View.VISIBLE : View.GONE
                isProgressViewVISIBLEViewGONE = ((isProgressJavaLangBooleanFalse) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, itemXmlHeadlineTextBooleanItemXmlHeadlineTextJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemXmlHeadlineTitleBooleanItemXmlHeadlineTitleJavaLangString);
        }
        // Example: setContext alone leaves flags at 0x4. 0x4 & 0x15 is not zero, so the icon is
        // reloaded, while 0x4 & 0x12 and 0x4 & 0x18 are zero, so the texts and progress bar are
        // untouched.
        if ((dirtyFlags & 0x15L) != 0) {

            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivClose, closeIconDark);
        }
        // Listeners are attached only on a full refresh; they read the current variables at click
        // time, so they need no rebinding when those variables change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivClose.setOnClickListener(mCallback16);
            this.tvTermsConditions.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.progressBar2.setVisibility(isProgressViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases do nothing unless both context and itemXml are set. Case 1 passes the close
        // icon and case 2 passes the terms text, each with the section's terms link.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // itemXml != null
                boolean itemXmlJavaLangObjectNull = false;
                // itemXml
                com.zalmefen.getaways.models.deals.HeadlineSection itemXml = mItemXml;
                // itemXml.getTermsAndConditionsLink()
                java.lang.String itemXmlGetTermsAndConditionsLink = null;
                // context
                com.zalmefen.getaways.activites.ActivityGetAwayAllDealsActivity context = mContext;
                // context != null
                boolean contextJavaLangObjectNull = false;



                contextJavaLangObjectNull = (context) != (null);
                if (contextJavaLangObjectNull) {




                    itemXmlJavaLangObjectNull = (itemXml) != (null);
                    if (itemXmlJavaLangObjectNull) {


                        itemXmlGetTermsAndConditionsLink = itemXml.getTermsAndConditionsLink();


                        context.MyClick(ivClose, itemXmlGetTermsAndConditionsLink);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // itemXml != null
                boolean itemXmlJavaLangObjectNull = false;
                // itemXml
                com.zalmefen.getaways.models.deals.HeadlineSection itemXml = mItemXml;
                // itemXml.getTermsAndConditionsLink()
                java.lang.String itemXmlGetTermsAndConditionsLink = null;
                // context
                com.zalmefen.getaways.activites.ActivityGetAwayAllDealsActivity context = mContext;
                // context != null
                boolean contextJavaLangObjectNull = false;



                contextJavaLangObjectNull = (context) != (null);
                if (contextJavaLangObjectNull) {




                    itemXmlJavaLangObjectNull = (itemXml) != (null);
                    if (itemXmlJavaLangObjectNull) {


                        itemXmlGetTermsAndConditionsLink = itemXml.getTermsAndConditionsLink();


                        context.MyClick(tvTermsConditions, itemXmlGetTermsAndConditionsLink);
                    }
                }
                break;
            }
        }
    }
}
