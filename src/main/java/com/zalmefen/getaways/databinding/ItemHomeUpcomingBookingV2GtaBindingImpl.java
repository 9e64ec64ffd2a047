/*
 * Binds an upcoming-booking home card: it copies eight text labels from a home-section model into
 * text views, loads two icon URLs from the configuration's UI settings into image views, and sends
 * taps on the root layout to a click handler. Each setter stores its variable, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, then refreshes only the view groups whose mask they hit. The section model and the
 * UI-config object are observed as local fields 0 and 1, and a whole-object change on either marks
 * its bit dirty again through onFieldChange.
 */
package com.zalmefen.getaways.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.utils.BindAdapterAttributesKt;

/**
 * Implementing the callback listener interface lets the click listener built in the constructor
 * hand the root-layout click back to _internalCallbackOnClick in this same object.
 */
@SuppressLint("RestrictedApi")
public class ItemHomeUpcomingBookingV2GtaBindingImpl extends ItemHomeUpcomingBookingV2GtaBinding implements com.zalmefen.getaways.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views in slots 11 to 14 are found by resource id rather than by tag; each entry maps an
        // id to its slot in the bindings array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewTop, 11);
        sViewsWithIds.put(R.id.rootCalendar, 12);
        sViewsWithIds.put(R.id.tvCalDash, 13);
        sViewsWithIds.put(R.id.viewBottom, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;
    // click listener bound to the root layout
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ItemHomeUpcomingBookingV2GtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, slots 0 to 14: the root is at 0, tagged views fill
        // 1 to 10, and the id-only views from sViewsWithIds fill 11 to 14.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemHomeUpcomingBookingV2GtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: id 0 is the section and id 1 is the UI config,
        // as used by updateRegistration and onFieldChange. Each cast picks a view from its
        // bindings slot, so the slot order here must match the base constructor's parameter order.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[11]
            );
        // Clears the tags that mapBindings used to locate the tagged views. The four id-only views
        // and the view in slot 12 are left as they are.
        this.ivCalenderUpcomingBooking.setTag(null);
        this.ivUpcomingBookingArrow.setTag(null);
        // The root at slot 0 is held in this class rather than passed to the base constructor,
        // because only this class sets its click listener.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subTitle.setTag(null);
        this.tvCalEndtDate.setTag(null);
        this.tvCalEndtDay.setTag(null);
        this.tvCalMonth.setTag(null);
        this.tvCalStartDate.setTag(null);
        this.tvCalStartDay.setTag(null);
        this.tvMyBooking.setTag(null);
        this.tvTitle.setTag(null);
        // Attaches this binding to the root view so the binding can be retrieved from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings attaches the click listener and
        // fills every view even if no variable is ever set. At that point each text view shows "",
        // because every label falls back to the empty string.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 alone is enough because every mask in
                // executeBindings includes it: 0x10 & 0x1a, 0x10 & 0x10 and 0x10 & 0x11 are all
                // nonzero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings zeroes the field, including 0x4
            // from the click-handler setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken. A value of the wrong type for a known id fails its cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.activityHomeClickHandler == variableId) {
            setActivityHomeClickHandler((com.zalmefen.getaways.adaptors.home.AdapterGetAwaysHome.ActivityHomeClickHandler) variable);
        }
        else if (BR.config == variableId) {
            setConfig((com.zalmefen.getaways.models.configurationdata.ModelConfigurationData) variable);
        }
        else if (BR.modelHomeSection == variableId) {
            setModelHomeSection((com.zalmefen.getaways.models.home.ModelHomeSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivityHomeClickHandler(@Nullable com.zalmefen.getaways.adaptors.home.AdapterGetAwaysHome.ActivityHomeClickHandler ActivityHomeClickHandler) {
        // Bit 0x4 requests a rebind, but no block in executeBindings tests it. The handler is read
        // from the field at the moment of the click, so a new handler takes effect without
        // refreshing any view.
        this.mActivityHomeClickHandler = ActivityHomeClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activityHomeClickHandler);
        // requestRebind schedules executeBindings rather than running it, so several setters
        // called in a row are folded into one pass.
        super.requestRebind();
    }
    public void setConfig(@Nullable com.zalmefen.getaways.models.configurationdata.ModelConfigurationData Config) {
        this.mConfig = Config;
        synchronized(this) {
            // Bit 0x8 hits only mask 0x1a: 0x8 & 0x1a = 0x8 but 0x8 & 0x11 = 0. A new config
            // therefore reloads the two icons and leaves the text views alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }
    public void setModelHomeSection(@Nullable com.zalmefen.getaways.models.home.ModelHomeSection ModelHomeSection) {
        // Moves observation of local field 0 to the new section before storing it, so whole-object
        // changes on that section come back through onFieldChange case 0.
        updateRegistration(0, ModelHomeSection);
        this.mModelHomeSection = ModelHomeSection;
        synchronized(this) {
            // Bit 0x1 hits mask 0x11, which refreshes the eight text views but not the icons.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.modelHomeSection);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateRegistration: 0 is the section and 1 is
        // the UI config. Any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHomeSection((com.zalmefen.getaways.models.home.ModelHomeSection) object, fieldId);
            case 1 :
                return onChangeConfigModelConfigurationUiConfig((com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHomeSection(com.zalmefen.getaways.models.home.ModelHomeSection ModelHomeSection, int fieldId) {
        // Only a whole-object notification (BR._all) marks the section dirty. For example, a
        // change reported for the single contentTitle property returns false and does not refresh
        // the text views.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigModelConfigurationUiConfig(com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig ModelConfigurationUiConfig, int fieldId) {
        // The UI config follows the same rule: only BR._all sets bit 0x2, which hits mask 0x1a and
        // reloads both icons.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during binding sets its bits
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once, so the whole pass works from one snapshot even
        // if a setter replaces a field meanwhile.
        com.zalmefen.getaways.models.configurationdata.ModelConfigurationData config = mConfig;
        com.zalmefen.getaways.models.home.ModelHomeSection modelHomeSection = mModelHomeSection;
        java.lang.String configModelConfigurationUiConfigRightArrow = null;
        java.lang.String modelHomeSectionCheckOutDateLabel = null;
        boolean modelHomeSectionCheckOutDateLabelJavaLangObjectNull = false;
        java.lang.String configModelConfigurationUiConfigMyBookingIcon = null;
        java.lang.String modelHomeSectionCheckInDayLabel = null;
        boolean modelHomeSectionCheckInDayLabelJavaLangObjectNull = false;
        java.lang.String modelHomeSectionCheckOutDayLabel = null;
        boolean modelHomeSectionCheckOutDayLabelJavaLangObjectNull = false;
        java.lang.String modelHomeSectionContentTitle = null;
        boolean modelHomeSectionContentTitleJavaLangObjectNull = false;
        java.lang.String modelHomeSectionContentDescription = null;
        boolean modelHomeSectionContentDescriptionJavaLangObjectNull = false;
        java.lang.String modelHomeSectionCheckInDateLabel = null;
        boolean modelHomeSectionCheckInDateLabelJavaLangObjectNull = false;
        java.lang.String modelHomeSectionSectionTitle = null;
        boolean modelHomeSectionSectionTitleJavaLangObjectNull = false;
        java.lang.String modelHomeSectionMonthTitleLabel = null;
        boolean modelHomeSectionMonthTitleLabelJavaLangObjectNull = false;
        // Starts as "" and is then used as the null fallback for the check-out date label, which
        // gives the same result as the literal "" used for the other labels.
        java.lang.String modelHomeSectionCheckOutDateLabelJavaLangObjectNullJavaLangStringEmpty = "";
        java.lang.String modelHomeSectionMonthTitleLabelJavaLangObjectNullJavaLangStringEmptyModelHomeSectionMonthTitleLabel = "";
        java.lang.String modelHomeSectionContentTitleJavaLangObjectNullJavaLangStringEmptyModelHomeSectionContentTitle = "";
        com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig configModelConfigurationUiConfig = null;
        java.lang.String modelHomeSectionCheckInDateLabelJavaLangObjectNullJavaLangStringEmptyModelHomeSectionCheckInDateLabel = "";
        java.lang.String modelHomeSectionCheckInDayLabelJavaLangObjectNullJavaLangStringEmptyModelHomeSectionCheckInDayLabel = "";
        java.lang.String modelHomeSectionCheckOutDayLabelJavaLangObjectNullJavaLangStringEmptyModelHomeSectionCheckOutDayLabel = "";
        java.lang.String modelHomeSectionContentDescriptionJavaLangObjectNullJavaLangStringEmptyModelHomeSectionContentDescription = "";
        java.lang.String modelHomeSectionSectionTitleJavaLangObjectNullJavaLangStringEmptyModelHomeSectionSectionTitle = "";

        // 0x1a covers config (0x8), its UI config (0x2) and full invalidation (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {



                // A null config leaves the UI config null, so both icon URLs stay null.
                if (config != null) {
                    // read config.modelConfigurationUiConfig
                    configModelConfigurationUiConfig = config.getModelConfigurationUiConfig();
                }
                // Runs on every pass through this block, so observation follows whichever
                // UI-config object config now returns, or none when that object is null.
                updateRegistration(1, configModelConfigurationUiConfig);


                if (configModelConfigurationUiConfig != null) {
                    // read config.modelConfigurationUiConfig.myBookingIcon
                    configModelConfigurationUiConfigMyBookingIcon = configModelConfigurationUiConfig.getMyBookingIcon();
                    // read config.modelConfigurationUiConfig.rightArrow
                    configModelConfigurationUiConfigRightArrow = configModelConfigurationUiConfig.getRightArrow();
                }
        }
        // 0x11 covers the section (0x1) and full invalidation (0x10).
        if ((dirtyFlags & 0x11L) != 0) {



                // With a null section every label stays null, so each one falls back to the empty
                // string below.
                if (modelHomeSection != null) {
                    // read modelHomeSection.check_out_date_label
                    modelHomeSectionCheckOutDateLabel = modelHomeSection.getCheck_out_date_label();
                    // read modelHomeSection.check_in_day_label
                    modelHomeSectionCheckInDayLabel = modelHomeSection.getCheck_in_day_label();
                    // read modelHomeSection.check_out_day_label
                    modelHomeSectionCheckOutDayLabel = modelHomeSection.getCheck_out_day_label();
                    // read modelHomeSection.contentTitle
                    modelHomeSectionContentTitle = modelHomeSection.getContentTitle();
                    // read modelHomeSection.contentDescription
                    modelHomeSectionContentDescription = modelHomeSection.getContentDescription();
                    // read modelHomeSection.check_in_date_label
                    modelHomeSectionCheckInDateLabel = modelHomeSection.getCheck_in_date_label();
                    // read modelHomeSection.sectionTitle
                    modelHomeSectionSectionTitle = modelHomeSection.getSectionTitle();
                    // read modelHomeSection.month_title_label
                    modelHomeSectionMonthTitleLabel = modelHomeSection.getMonth_title_label();
                }


                // read modelHomeSection.check_out_date_label != null
                modelHomeSectionCheckOutDateLabelJavaLangObjectNull = (modelHomeSectionCheckOutDateLabel) != (null);
                // read modelHomeSection.check_in_day_label != null
                modelHomeSectionCheckInDayLabelJavaLangObjectNull = (modelHomeSectionCheckInDayLabel) != (null);
                // read modelHomeSection.check_out_day_label != null
                modelHomeSectionCheckOutDayLabelJavaLangObjectNull = (modelHomeSectionCheckOutDayLabel) != (null);
                // read modelHomeSection.contentTitle != null
                modelHomeSectionContentTitleJavaLangObjectNull = (modelHomeSectionContentTitle) != (null);
                // read modelHomeSection.contentDescription != null
                modelHomeSectionContentDescriptionJavaLangObjectNull = (modelHomeSectionContentDescription) != (null);
                // read modelHomeSection.check_in_date_label != null
                modelHomeSectionCheckInDateLabelJavaLangObjectNull = (modelHomeSectionCheckInDateLabel) != (null);
                // read modelHomeSection.sectionTitle != null
                modelHomeSectionSectionTitleJavaLangObjectNull = (modelHomeSectionSectionTitle) != (null);
                // read modelHomeSection.month_title_label != null
                modelHomeSectionMonthTitleLabelJavaLangObjectNull = (modelHomeSectionMonthTitleLabel) != (null);
            // Each null check also sets one of two bits in the local copy dirtyFlags: one bit for
            // non-null and one for null. For example, a non-null check-out date label adds 0x40
            // and a null one adds 0x20.
            if((dirtyFlags & 0x11L) != 0) {
                if(modelHomeSectionCheckOutDateLabelJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(modelHomeSectionCheckInDayLabelJavaLangObjectNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(modelHomeSectionCheckOutDayLabelJavaLangObjectNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(modelHomeSectionContentTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(modelHomeSectionContentDescriptionJavaLangObjectNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(modelHomeSectionCheckInDateLabelJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(modelHomeSectionSectionTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(modelHomeSectionMonthTitleLabelJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read modelHomeSection.check_out_date_label != null ? modelHomeSection.check_out_date_label : ""
                modelHomeSectionCheckOutDateLabelJavaLangObjectNullJavaLangStringEmpty = ((modelHomeSectionCheckOutDateLabelJavaLangObjectNull) ? (modelHomeSectionCheckOutDateLabel) : (modelHomeSectionCheckOutDateLabelJavaLangObjectNullJavaLangStringEmpty));
                // read modelHomeSection.check_in_day_label != null ? modelHomeSection.check_in_day_label : ""
                modelHomeSectionCheckInDayLabelJavaLangObjectNullJavaLangStringEmptyModelHomeSectionCheckInDayLabel = ((modelHomeSectionCheckInDayLabelJavaLangObjectNull) ? (modelHomeSectionCheckInDayLabel) : (""));
                // read modelHomeSection.check_out_day_label != null ? modelHomeSection.check_out_day_label : ""
                modelHomeSectionCheckOutDayLabelJavaLangObjectNullJavaLangStringEmptyModelHomeSectionCheckOutDayLabel = ((modelHomeSectionCheckOutDayLabelJavaLangObjectNull) ? (modelHomeSectionCheckOutDayLabel) : (""));
                // read modelHomeSection.contentTitle != null ? modelHomeSection.contentTitle : ""
                modelHomeSectionContentTitleJavaLangObjectNullJavaLangStringEmptyModelHomeSectionContentTitle = ((modelHomeSectionContentTitleJavaLangObjectNull) ? (modelHomeSectionContentTitle) : (""));
                // read modelHomeSection.contentDescription != null ? modelHomeSection.contentDescription : ""
                modelHomeSectionContentDescriptionJavaLangObjectNullJavaLangStringEmptyModelHomeSectionContentDescription = ((modelHomeSectionContentDescriptionJavaLangObjectNull) ? (modelHomeSectionContentDescription) : (""));
                // read modelHomeSection.check_in_date_label != null ? modelHomeSection.check_in_date_label : ""
                modelHomeSectionCheckInDateLabelJavaLangObjectNullJavaLangStringEmptyModelHomeSectionCheckInDateLabel = ((modelHomeSectionCheckInDateLabelJavaLangObjectNull) ? (modelHomeSectionCheckInDateLabel) : (""));
                // read modelHomeSection.sectionTitle != null ? modelHomeSection.sectionTitle : ""
                modelHomeSectionSectionTitleJavaLangObjectNullJavaLangStringEmptyModelHomeSectionSectionTitle = ((modelHomeSectionSectionTitleJavaLangObjectNull) ? (modelHomeSectionSectionTitle) : (""));
                // read modelHomeSection.month_title_label != null ? modelHomeSection.month_title_label : ""
                modelHomeSectionMonthTitleLabelJavaLangObjectNullJavaLangStringEmptyModelHomeSectionMonthTitleLabel = ((modelHomeSectionMonthTitleLabelJavaLangObjectNull) ? (modelHomeSectionMonthTitleLabel) : (""));
        }

        // The icon URLs go to setImageUrl exactly as read, possibly null, since they have no
        // empty-string fallback.
        if ((dirtyFlags & 0x1aL) != 0) {

            BindAdapterAttributesKt.setImageUrl(this.ivCalenderUpcomingBooking, configModelConfigurationUiConfigMyBookingIcon);
            BindAdapterAttributesKt.setImageUrl(this.ivUpcomingBookingArrow, configModelConfigurationUiConfigRightArrow);
        }
        // Only full invalidation attaches the listener, so it is set once after construction or
        // after an explicit invalidateAll, not on every variable change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootLayout.setOnClickListener(mCallback);
        }
        // Every text view receives a non-null string here. A label that is null became "", so the
        // text from a previous section is cleared rather than kept.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, modelHomeSectionContentDescriptionJavaLangObjectNullJavaLangStringEmptyModelHomeSectionContentDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalEndtDate, modelHomeSectionCheckOutDateLabelJavaLangObjectNullJavaLangStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalEndtDay, modelHomeSectionCheckOutDayLabelJavaLangObjectNullJavaLangStringEmptyModelHomeSectionCheckOutDayLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalMonth, modelHomeSectionMonthTitleLabelJavaLangObjectNullJavaLangStringEmptyModelHomeSectionMonthTitleLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalStartDate, modelHomeSectionCheckInDateLabelJavaLangObjectNullJavaLangStringEmptyModelHomeSectionCheckInDateLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalStartDay, modelHomeSectionCheckInDayLabelJavaLangObjectNullJavaLangStringEmptyModelHomeSectionCheckInDayLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyBooking, modelHomeSectionSectionTitleJavaLangObjectNullJavaLangStringEmptyModelHomeSectionSectionTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelHomeSectionContentTitleJavaLangObjectNullJavaLangStringEmptyModelHomeSectionContentTitle);
        }
    }
    /**
     * Sends a root-layout click to onUpComingBookingClick. Neither sourceId nor the clicked view
     * is examined, since mCallback with id 1 is the only source this class creates.
     */
    @SuppressLint("RestrictedApi")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zalmefen.getaways.adaptors.home.AdapterGetAwaysHome.ActivityHomeClickHandler activityHomeClickHandler = mActivityHomeClickHandler;
        boolean activityHomeClickHandlerJavaLangObjectNull = false;



        activityHomeClickHandlerJavaLangObjectNull = (activityHomeClickHandler) != (null);
        // With no handler set, the tap does nothing instead of throwing.
        if (activityHomeClickHandlerJavaLangObjectNull) {



            activityHomeClickHandler.onUpComingBookingClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): modelHomeSection
        flag 1 (0x2L): config.modelConfigurationUiConfig
        flag 2 (0x4L): activityHomeClickHandler
        flag 3 (0x8L): config
        flag 4 (0x10L): null
        flag 5 (0x20L): modelHomeSection.check_out_date_label != null ? modelHomeSection.check_out_date_label : ""
        flag 6 (0x40L): modelHomeSection.check_out_date_label != null ? modelHomeSection.check_out_date_label : ""
        flag 7 (0x80L): modelHomeSection.month_title_label != null ? modelHomeSection.month_title_label : ""
        flag 8 (0x100L): modelHomeSection.month_title_label != null ? modelHomeSection.month_title_label : ""
        flag 9 (0x200L): modelHomeSection.sectionTitle != null ? modelHomeSection.sectionTitle : ""
        flag 10 (0x400L): modelHomeSection.sectionTitle != null ? modelHomeSection.sectionTitle : ""
        flag 11 (0x800L): modelHomeSection.check_in_date_label != null ? modelHomeSection.check_in_date_label : ""
        flag 12 (0x1000L): modelHomeSection.check_in_date_label != null ? modelHomeSection.check_in_date_label : ""
        flag 13 (0x2000L): modelHomeSection.contentDescription != null ? modelHomeSection.contentDescription : ""
        flag 14 (0x4000L): modelHomeSection.contentDescription != null ? modelHomeSection.contentDescription : ""
        flag 15 (0x8000L): modelHomeSection.check_out_day_label != null ? modelHomeSection.check_out_day_label : ""
        flag 16 (0x10000L): modelHomeSection.check_out_day_label != null ? modelHomeSection.check_out_day_label : ""
        flag 17 (0x20000L): modelHomeSection.check_in_day_label != null ? modelHomeSection.check_in_day_label : ""
        flag 18 (0x40000L): modelHomeSection.check_in_day_label != null ? modelHomeSection.check_in_day_label : ""
        flag 19 (0x80000L): modelHomeSection.contentTitle != null ? modelHomeSection.contentTitle : ""
        flag 20 (0x100000L): modelHomeSection.contentTitle != null ? modelHomeSection.contentTitle : ""
    flag mapping end*/
}
