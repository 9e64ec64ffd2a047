/*
 * Binds a home-page section header row: text from a ModelHomeSection goes into a title and a clear
 * button, and clear-button clicks go to an ActivityHomeClickHandler. Setters record what changed
 * as bits in mDirtyFlags and request a rebind. executeBindings then snapshots and clears those
 * bits under the object lock and updates only the views whose inputs changed. The model is
 * observed through local field slot 0, so a whole-object change notification from it also marks
 * the texts dirty.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.adaptors.home.AdapterGetAwaysHome;
import com.zalmefen.getaways.generated.callback.OnClickListener;
import com.zalmefen.getaways.models.home.ModelHomeSection;
import com.zalmefen.getaways.utils.NestedScrollAwareRecyclerView;

public class ItemHomeRecentlyViewesV2GtaBindingImpl extends ItemHomeRecentlyViewesV2GtaBinding
        implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id; here only the recycler
     * view, which lands in slot 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bit 0x1 marks the section model as changed, 0x2 the click handler and 0x4 a full
     * invalidation. Bits 0x8 to 0x40 are set only on the local copy inside executeBindings, to
     * record which null branch each title took. Starting at -1L leaves every bit pending until the
     * constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public ItemHomeRecentlyViewesV2GtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: root, title, clear button and recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemHomeRecentlyViewesV2GtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, which the section model uses.
        super(bindingComponent, root, 1
                , (NestedScrollAwareRecyclerView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tags these views carried once mapBindings has located them; tvClear's tag is
        // later reused for the section identifier.
        this.mboundView0.setTag(null);
        this.tvClear.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first bind, which attaches the click listener and fills both texts.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.modelHomeSection == variableId) {
            setModelHomeSection((ModelHomeSection) variable);
        } else if (BR.activityHomeClickHandler == variableId) {
            setActivityHomeClickHandler((AdapterGetAwaysHome.ActivityHomeClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModelHomeSection(@Nullable ModelHomeSection ModelHomeSection) {
        // Registering in slot 0 makes change notifications from the model arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ModelHomeSection);
        this.mModelHomeSection = ModelHomeSection;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.modelHomeSection);
        // Only marks bits and schedules work; the views change on the next executeBindings, not
        // during this call.
        super.requestRebind();
    }

    public void setActivityHomeClickHandler(@Nullable AdapterGetAwaysHome.ActivityHomeClickHandler ActivityHomeClickHandler) {
        // Bit 0x2 is never tested on its own in executeBindings, because the click callback looks
        // up the handler when the click happens.
        this.mActivityHomeClickHandler = ActivityHomeClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activityHomeClickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelHomeSection((ModelHomeSection) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelHomeSection(ModelHomeSection ModelHomeSection, int fieldId) {
        // Only a whole-object notification (BR._all) marks the texts dirty; a notification for a
        // single property returns false and triggers no rebind.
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
        // Snapshot and reset happen together under the lock, so a setter running during the bind
        // sets fresh bits for a later pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelHomeSectionClearButtonTitle = null;
        boolean modelHomeSectionSectionTitleJavaLangStringObjectNull = false;
        java.lang.String modelHomeSectionSectionTitle = null;
        boolean modelHomeSectionClearButtonTitleJavaLangStringObjectNull = false;
        com.zalmefen.getaways.models.home.ModelHomeSection modelHomeSection = mModelHomeSection;
        java.lang.String modelHomeSectionSectionIdentifier = null;

        // 0x5 means the model changed (0x1) or everything was invalidated (0x4); a handler-only
        // change (0x2) skips all text work.
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null model all three values stay null, so both texts become empty and the
            // clear button's tag becomes null.
            if (modelHomeSection != null) {
                // read modelHomeSection.sectionTitle
                modelHomeSectionSectionTitle = modelHomeSection.getSectionTitle();
                // read modelHomeSection.clearButtonTitle
                modelHomeSectionClearButtonTitle = modelHomeSection.getClearButtonTitle();
                // read modelHomeSection.sectionIdentifier
                modelHomeSectionSectionIdentifier = modelHomeSection.getSectionIdentifier();
            }


            modelHomeSectionSectionTitleJavaLangStringObjectNull = (modelHomeSectionSectionTitle) != (null);
            modelHomeSectionClearButtonTitleJavaLangStringObjectNull = (modelHomeSectionClearButtonTitle) != (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (modelHomeSectionSectionTitleJavaLangStringObjectNull) {
                    // Example: a model with title "Recent" and a null clear title turns flags 0x1
                    // into 0x31 (0x10 here, 0x20 below), so tvTitle shows "Recent" and tvClear
                    // shows an empty string.
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (modelHomeSectionClearButtonTitleJavaLangStringObjectNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // batch finished
        java.lang.String modelHomeSectionSectionTitleJavaLangStringObjectTvTitleAndroidStringEmpty = null;
        java.lang.String modelHomeSectionClearButtonTitleJavaLangStringObjectTvClearAndroidStringEmpty = null;
        if ((dirtyFlags & 0x5L) != 0) {

            // read modelHomeSection.sectionTitle != null ? modelHomeSection.sectionTitle : ""
            modelHomeSectionSectionTitleJavaLangStringObjectTvTitleAndroidStringEmpty = modelHomeSectionSectionTitleJavaLangStringObjectNull ? modelHomeSectionSectionTitle : ("");
            // read modelHomeSection.clearButtonTitle != null ? modelHomeSection.clearButtonTitle : ""
            modelHomeSectionClearButtonTitleJavaLangStringObjectTvClearAndroidStringEmpty = modelHomeSectionClearButtonTitleJavaLangStringObjectNull ? modelHomeSectionClearButtonTitle : ("");
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidation (0x4), which the constructor triggers, since
            // the listener object never changes.
            this.tvClear.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The click handler receives this same view, so it can read the section identifier
            // from its tag.
            this.tvClear.setTag(modelHomeSectionSectionIdentifier);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClear, modelHomeSectionClearButtonTitleJavaLangStringObjectTvClearAndroidStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelHomeSectionSectionTitleJavaLangStringObjectTvTitleAndroidStringEmpty);
        }
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activityHomeClickHandler
        com.zalmefen.getaways.adaptors.home.AdapterGetAwaysHome.ActivityHomeClickHandler activityHomeClickHandler = mActivityHomeClickHandler;
        // activityHomeClickHandler != null
        boolean activityHomeClickHandlerJavaLangObjectNull = false;


        // With no handler set, the click is dropped; sourceId is not checked because this binding
        // has a single callback.
        activityHomeClickHandlerJavaLangObjectNull = (activityHomeClickHandler) != (null);
        if (activityHomeClickHandlerJavaLangObjectNull) {


            activityHomeClickHandler.onClearHistory(callbackArg_0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, which drops other pending bits; 0x4 alone still passes
            // the 0x5 test, so the texts are rebuilt from the current model and the listener is
            // re-attached.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
