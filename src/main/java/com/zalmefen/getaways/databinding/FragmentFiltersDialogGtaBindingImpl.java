/*
 * Implements the filters dialog binding. modelUiConfig supplies the URL for the ivCross close
 * icon, and title supplies the text of tvHeaderTitle. The progress bar, the list and the reset and
 * show labels are found by id and left to the caller. Setters and observable changes raise bits in
 * mDirtyFlags, and executeBindings refreshes only the views whose bits are set.
 */
package com.zalmefen.getaways.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

/**
 * The filters dialog: the close icon from modelUiConfig (registered in local field 0, as the
 * other bindings of the configuration) and the title; the rest is found by id.
 */
public class FragmentFiltersDialogGtaBindingImpl extends FragmentFiltersDialogGtaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 3 to 6, after the root at 0 and the two tagged views at 1 and
        // 2.
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.rcvFilters, 4);
        sViewsWithIds.put(R.id.tvReset, 5);
        sViewsWithIds.put(R.id.tvShow, 6);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentFiltersDialogGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFiltersDialogGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot, the one setModelUiConfig registers as local
        // field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Only the three tagged views have binding tags to clear; the id-only views are skipped.
        this.ivCross.setTag(null);
        this.root.setTag(null);
        this.tvHeaderTitle.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-binding bit and is present in both the 0x5 and 0x6 masks, so
                // the first pass sets both the icon and the title.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id other than BR.modelUiConfig or BR.title; a value of the wrong
        // type fails the cast.
        if (BR.modelUiConfig == variableId) {
            setModelUiConfig((com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelUiConfig(@Nullable com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig ModelUiConfig) {
        // Moves the change listener from the old config to the new one, so its notifications reach
        // onFieldChange with local field id 0; a null config only unregisters.
        updateRegistration(0, ModelUiConfig);
        this.mModelUiConfig = ModelUiConfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.modelUiConfig);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // The title is a plain String that isn't observed, so only this setter raises bit 0x2.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is registered, so other ids fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelUiConfig((com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUiConfig(com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig ModelUiConfig, int fieldId) {
        // Only a whole-object notification (BR._all) marks the icon dirty; a change reported for a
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
            // Snapshot and clear in one locked step, so changes made during the pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig modelUiConfig = mModelUiConfig;
        java.lang.String title = mTitle;
        java.lang.String modelUiConfigCloseIconDark = null;

        // Example: after setTitle alone the flags are 0x2. Since 0x2 & 0x5 = 0, the icon isn't
        // reloaded, and since 0x2 & 0x6 = 2, the title is set. A null config sends null to
        // setImageUrl.
        if ((dirtyFlags & 0x5L) != 0) {

                if (modelUiConfig != null) {
                    // read modelUiConfig.closeIconDark
                    modelUiConfigCloseIconDark = modelUiConfig.getCloseIconDark();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivCross, modelUiConfigCloseIconDark);
        }
        // Runs when the title changed or on a full rebind; a null title is passed to setText as
        // is.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelUiConfig
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
