/*
 * Binds a search-header row of four text views to static filter state, a configuration object and
 * a click handler. Setters and observable change callbacks OR bits into the shared mDirtyFlags
 * mask under the instance lock, then ask for a rebind. executeBindings takes and clears that mask,
 * re-reads only the sources whose bits are set, moves observers onto the current objects, and
 * pushes texts, hints, icons and listeners into the views. Clicks reach four callback objects
 * tagged with ids 1 to 4, which forward to _internalCallbackOnClick, and that calls the handler
 * only if one is set.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;

public class ItemHomeHeaderGtaBindingImpl extends ItemHomeHeaderGtaBinding implements com.zalmefen.getaways.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so there are no included layouts and no extra id lookups; mapBindings finds
     * the views through the tags set on them in the layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each callback carries the source id given in the constructor (mCallback4 is 1, mCallback5 is
     * 2, mCallback6 is 3, mCallback7 is 4), so the number in the field name is not the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ItemHomeHeaderGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of view slots mapBindings fills, with index 0 being the root
        // RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeHeaderGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 5 is the count of observable slots; slots 0 to 4 are the ones passed to
        // updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate each view.
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvDestination.setTag(null);
        this.tvPersons.setTag(null);
        this.tvSearch.setTag(null);
        // Links the root view to this binding, so a later bind on the same view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback6 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 2);
        // Must come after the callbacks are created, because the first executeBindings pass
        // attaches them as soon as bit 0x400 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of flag 10. 0x400 is part of every mask tested in
                // executeBindings (0x481, 0x502, 0x604, 0x450, 0x400), so this one bit makes every
                // branch run.
                mDirtyFlags = 0x400L;
        }
        // Schedules a pass that ends in executeBindings instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A zero mask means no change is waiting. The read takes the lock because setters and
            // change callbacks write the mask under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not declare, so the caller can tell the variable
     * was not taken. A value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activityHomeClickHandler == variableId) {
            setActivityHomeClickHandler((com.zalmefen.getaways.adaptors.home.AdapterGetAwaysHome.ActivityHomeClickHandler) variable);
        }
        else if (BR.modelHomeMainBookingSearch == variableId) {
            setModelHomeMainBookingSearch((com.zalmefen.getaways.models.home.ModelHomeMainBookingSearch) variable);
        }
        else if (BR.config == variableId) {
            setConfig((com.zalmefen.getaways.models.configurationdata.ModelConfigurationData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityHomeClickHandler(@Nullable com.zalmefen.getaways.adaptors.home.AdapterGetAwaysHome.ActivityHomeClickHandler ActivityHomeClickHandler) {
        this.mActivityHomeClickHandler = ActivityHomeClickHandler;
        synchronized(this) {
            // Flag 5 (0x20) is in no mask tested by executeBindings, so no view is refreshed. The
            // click path reads mActivityHomeClickHandler at click time, so a new handler works at
            // once anyway.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.activityHomeClickHandler);
        super.requestRebind();
    }
    @Override
    public void setModelHomeMainBookingSearch(@Nullable com.zalmefen.getaways.models.home.ModelHomeMainBookingSearch ModelHomeMainBookingSearch) {
        this.mModelHomeMainBookingSearch = ModelHomeMainBookingSearch;
    }
    @Override
    public void setConfig(@Nullable com.zalmefen.getaways.models.configurationdata.ModelConfigurationData Config) {
        this.mConfig = Config;
        synchronized(this) {
            // Flag 6 (0x40) is part of mask 0x450, so a new config re-reads the UI config and
            // refreshes all icons, hints and the search title.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true means a bit was
        // set, which lets the base class schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterUserConfigurationModelSearchResult((com.zalmefen.getaways.models.ModelSearchResult) object, fieldId);
            case 1 :
                return onChangeFilterUserConfigurationModelTraveller((com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraveller) object, fieldId);
            case 2 :
                return onChangeFilterUserConfigurationFilterUserTravellerTime((com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraverllerTime) object, fieldId);
            case 3 :
                return onChangeModelHomeMainBookingSearch((com.zalmefen.getaways.models.home.ModelHomeMainBookingSearch) object, fieldId);
            case 4 :
                return onChangeConfigModelConfigurationUiConfig((com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterUserConfigurationModelSearchResult(com.zalmefen.getaways.models.ModelSearchResult FilterUserConfigurationModelSearchResult, int fieldId) {
        // Either bit leads to the same refresh. A title change sets 0x80, and 0x80 & 0x481 is
        // non-zero, so the title is re-read and tvDestination updated. BR._all sets 0x1, which is
        // also in 0x481. Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterUserConfigurationModelTraveller(com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraveller FilterUserConfigurationModelTraveller, int fieldId) {
        // BR._all sets 0x2 and travelerHomeText sets 0x100; both fall in mask 0x502, which
        // refreshes tvPersons.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.travelerHomeText) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterUserConfigurationFilterUserTravellerTime(com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraverllerTime FilterUserConfigurationFilterUserTravellerTime, int fieldId) {
        // BR._all sets 0x4 and the calendar text field sets 0x200; both fall in mask 0x604, which
        // refreshes the tvDate text.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.dateDifferenceFormattedForCalender) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHomeMainBookingSearch(com.zalmefen.getaways.models.home.ModelHomeMainBookingSearch ModelHomeMainBookingSearch, int fieldId) {
        // Only a whole-object change counts here; specific field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigModelConfigurationUiConfig(com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig ConfigModelConfigurationUiConfig, int fieldId) {
        // Only BR._all sets 0x10, which is in mask 0x450, so any notify on the UI config re-reads
        // all seven strings it supplies.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the mask and zeroing it inside one lock means a change that arrives during
            // binding sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local stays null unless its read block runs, and every write below is guarded by
        // the same mask as the read that fills it.
        com.zalmefen.getaways.models.ModelSearchResult filterUserConfigurationModelSearchResult = null;
        java.lang.String filterUserConfigurationModelSearchResultTitle = null;
        java.lang.String configCalenderIcon = null;
        com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraveller filterUserConfigurationModelTraveller = null;
        java.lang.String filterUserConfigurationFilterUserTravellerTimeDateDifferenceFormattedForCalender = null;
        java.lang.String configHomeUnselectedDestinationTitle = null;
        com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig configModelConfigurationUiConfig = null;
        java.lang.String configHomeSarchBtnTitle = null;
        com.zalmefen.getaways.models.configurationdata.ModelConfigurationData config = mConfig;
        java.lang.String travellerHomeText = null;
        java.lang.String configGuestIcon = null;
        java.lang.String configDestinationIcon = null;
        java.lang.String configHomeUnselectedGuestTitle = null;
        java.lang.String configHomeUnselectedCheckInOutDateTitle = null;
        com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraverllerTime filterUserConfigurationFilterUserTravellerTime = null;

        if ((dirtyFlags & 0x481L) != 0) {
            // The static field is read again on each matching pass, so replacing that static
            // object is picked up the next time this mask hits.
            filterUserConfigurationModelSearchResult = com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration.modelSearchResult;


            // Moves the slot-0 observer onto the current object, or drops it when the object is
            // null; this is what lets onFieldChange case 0 fire.
            updateRegistration(0, filterUserConfigurationModelSearchResult);


            // With a null object the title stays null, and the destination text is set to null,
            // which leaves the hint showing.
            if (filterUserConfigurationModelSearchResult != null) {
                // read FilterUserConfiguration.modelSearchResult.title
                filterUserConfigurationModelSearchResultTitle = filterUserConfigurationModelSearchResult.getTitle();
            }
        }
        if ((dirtyFlags & 0x502L) != 0) {
            filterUserConfigurationModelTraveller = com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration.modelTraveller;


            // Slot 1 follows the current traveller object so its changes come back through
            // onFieldChange case 1.
            updateRegistration(1, filterUserConfigurationModelTraveller);


            if (filterUserConfigurationModelTraveller != null) {
                // read FilterUserConfiguration.modelTraveller.travelerHomeText
                travellerHomeText = filterUserConfigurationModelTraveller.getTravelerHomeText();
            }
        }
        if ((dirtyFlags & 0x604L) != 0) {
            filterUserConfigurationFilterUserTravellerTime = com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration.filterUserTravellerTime;


            // Slot 2 follows the current time object so its changes come back through
            // onFieldChange case 2.
            updateRegistration(2, filterUserConfigurationFilterUserTravellerTime);


            if (filterUserConfigurationFilterUserTravellerTime != null) {
                // read FilterUserConfiguration.filterUserTravellerTime.dateDifferenceFormattedForCalender
                filterUserConfigurationFilterUserTravellerTimeDateDifferenceFormattedForCalender = filterUserConfigurationFilterUserTravellerTime.getDateDifferenceFormattedForCalender();
            }
        }
        if ((dirtyFlags & 0x450L) != 0) {



            // With a null config the UI config stays null, slot 4 is unregistered below, and every
            // icon, hint and title string is null.
            if (config != null) {
                // read config.modelConfigurationUiConfig
                configModelConfigurationUiConfig = config.getModelConfigurationUiConfig();
            }
            // Registering after the read makes slot 4 follow whichever nested object config
            // returns now, so a replaced UI config stops sending changes.
            updateRegistration(4, configModelConfigurationUiConfig);


            if (configModelConfigurationUiConfig != null) {
                // read config.modelConfigurationUiConfig.calenderIcon
                configCalenderIcon = configModelConfigurationUiConfig.getCalenderIcon();
                // read config.modelConfigurationUiConfig.homeUnselectedDestinationTitle
                configHomeUnselectedDestinationTitle = configModelConfigurationUiConfig.getHomeUnselectedDestinationTitle();
                // read config.modelConfigurationUiConfig.homeSarchBtnTitle
                configHomeSarchBtnTitle = configModelConfigurationUiConfig.getHomeSarchBtnTitle();
                // read config.modelConfigurationUiConfig.homeUnselectedGuestTitle
                configHomeUnselectedGuestTitle = configModelConfigurationUiConfig.getHomeUnselectedGuestTitle();
                // read config.modelConfigurationUiConfig.guestIcon
                configGuestIcon = configModelConfigurationUiConfig.getGuestIcon();
                // read config.modelConfigurationUiConfig.destinationIcon
                configDestinationIcon = configModelConfigurationUiConfig.getDestinationIcon();
                // read config.modelConfigurationUiConfig.homeUnselectedCheckInOutDateTitle
                configHomeUnselectedCheckInOutDateTitle = configModelConfigurationUiConfig.getHomeUnselectedCheckInOutDateTitle();
            }
        }
        // Uses the same mask as the read block, so these views only get values that were just
        // read.
        if ((dirtyFlags & 0x450L) != 0) {

            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setIconStart(this.tvDate, configCalenderIcon, null);
            this.tvDate.setHint(configHomeUnselectedCheckInOutDateTitle);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setIconStart(this.tvDestination, configDestinationIcon, null);
            this.tvDestination.setHint(configHomeUnselectedDestinationTitle);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setIconStart(this.tvPersons, configGuestIcon, null);
            this.tvPersons.setHint(configHomeUnselectedGuestTitle);
            // The search button's text comes from configuration, not from filter state.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearch, configHomeSarchBtnTitle);
        }
        // Only flag 10 selects this block, and only invalidateAll sets it, so listeners are
        // attached on a full invalidate and not on each change.
        if ((dirtyFlags & 0x400L) != 0) {

            // Date uses id 2, destination id 1, persons id 3 and search id 4, which pick the
            // handler method in _internalCallbackOnClick.
            this.tvDate.setOnClickListener(mCallback5);
            this.tvDestination.setOnClickListener(mCallback4);
            this.tvPersons.setOnClickListener(mCallback6);
            this.tvSearch.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // If only the calendar text changed, onFieldChange set 0x200, and 0x200 & 0x604 is
            // non-zero, so only tvDate's text is rewritten while the other views stay as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, filterUserConfigurationFilterUserTravellerTimeDateDifferenceFormattedForCalender);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDestination, filterUserConfigurationModelSearchResultTitle);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPersons, travellerHomeText);
        }
    }
    /**
     * The handler is copied into a local once, so a setter running meanwhile cannot turn it null
     * between the check and the call. Unknown ids do nothing, and with no handler every click is
     * ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activityHomeClickHandler != null
        boolean activityHomeClickHandlerJavaLangObjectNull = false;
        // activityHomeClickHandler
        com.zalmefen.getaways.adaptors.home.AdapterGetAwaysHome.ActivityHomeClickHandler activityHomeClickHandler = mActivityHomeClickHandler;



        switch(sourceId) {
            case 1: {
                // activityHomeClickHandler != null
                activityHomeClickHandlerJavaLangObjectNull = (activityHomeClickHandler) != (null);
                if (activityHomeClickHandlerJavaLangObjectNull) {

                    activityHomeClickHandler.onSearchDestinationSelectionClick();
                }
                break;
            }
            case 2: {
                // activityHomeClickHandler != null
                activityHomeClickHandlerJavaLangObjectNull = (activityHomeClickHandler) != (null);
                if (activityHomeClickHandlerJavaLangObjectNull) {

                    activityHomeClickHandler.onDateSelectionClick();
                }
                break;
            }
            case 3: {
                // activityHomeClickHandler != null
                activityHomeClickHandlerJavaLangObjectNull = (activityHomeClickHandler) != (null);
                if (activityHomeClickHandlerJavaLangObjectNull) {

                    activityHomeClickHandler.onPersonSelectionClick();
                }
                break;
            }
            case 4: {
                // activityHomeClickHandler != null
                activityHomeClickHandlerJavaLangObjectNull = (activityHomeClickHandler) != (null);
                if (activityHomeClickHandlerJavaLangObjectNull) {

                    activityHomeClickHandler.onSearchClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterUserConfiguration.modelSearchResult
        flag 1 (0x2L): filterUserConfiguration.modelTraveller
        flag 2 (0x4L): filterUserConfiguration.filterUserTravellerTime
        flag 3 (0x8L): modelHomeMainBookingSearch
        flag 4 (0x10L): config.modelConfigurationUiConfig
        flag 5 (0x20L): activityHomeClickHandler
        flag 6 (0x40L): config
        flag 7 (0x80L): filterUserConfiguration.modelSearchResult.title
        flag 8 (0x100L): filterUserConfiguration.modelTraveller.travelerHomeText
        flag 9 (0x200L): filterUserConfiguration.filterUserTravellerTime.dateDifferenceFormattedForCalender
        flag 10 (0x400L): null
    flag mapping end*/
}
