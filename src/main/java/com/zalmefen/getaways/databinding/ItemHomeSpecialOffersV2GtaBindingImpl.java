/*
 * Binds a home section header: the section title goes into tvTitle, with null shown as empty,
 * while the RecyclerView is only exposed as a field for other code to fill. The section model is
 * registered as an observable at slot 0. A whole-object change notification (BR._all) therefore
 * marks it dirty the same way setModelHomeSection does. Bit 0x1 marks the model and 0x4 a full
 * invalidation; mask 0x5 covers both. The click handler is only stored and plays no part in
 * binding.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.adaptors.home.AdapterGetAwaysHome;
import com.zalmefen.getaways.models.home.ModelHomeSection;

public class ItemHomeSpecialOffersV2GtaBindingImpl extends ItemHomeSpecialOffersV2GtaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is found by its id and stored at slot 2; three slots are mapped in all.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHomeSpecialOffersV2GtaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemHomeSpecialOffersV2GtaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves room for the single observable registration that
        // setModelHomeSection makes.
        super(bindingComponent,
                root,
                1
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the mask 0x5 that executeBindings checks, so a full invalidation
            // rewrites the title.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
            setActivityHomeClickHandler((com.zalmefen.getaways.adaptors.home.AdapterGetAwaysHome.ActivityHomeClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivityHomeClickHandler(@Nullable AdapterGetAwaysHome.ActivityHomeClickHandler ActivityHomeClickHandler) {
        // Only stores the handler. No dirty bit is set and no rebind is requested, and
        // executeBindings never reads this field.
        this.mActivityHomeClickHandler = ActivityHomeClickHandler;
    }

    @Override
    public void setModelHomeSection(@Nullable ModelHomeSection ModelHomeSection) {
        // Registers the new model at slot 0 before storing it, replacing the earlier registration,
        // so change events from it reach onFieldChange.
        updateRegistration(0, ModelHomeSection);
        this.mModelHomeSection = ModelHomeSection;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.modelHomeSection);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, made in setModelHomeSection.
        switch (localFieldId) {
            case 0:
                return onChangeModelHomeSection((ModelHomeSection) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelHomeSection(ModelHomeSection object, int fieldId) {
        // Only a whole-object change counts. A notification for any single property id returns
        // false and marks nothing dirty.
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
        // Copying and clearing under the lock means bits set during binding cause a later pass
        // instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.home.ModelHomeSection modelHomeSection = mModelHomeSection;
        java.lang.String modelHomeSectionTitle = null;
        boolean modelHomeSectionTitleJavaLangObjectNull = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null model leaves the title null, and it becomes empty below.
            if ((modelHomeSection) != (null)) {
                modelHomeSectionTitle = modelHomeSection.getSectionTitle();
            }
            modelHomeSectionTitleJavaLangObjectNull = (modelHomeSectionTitle) != (null);
            // Records the null check as branch bit 0x10 (title present) or 0x8 (title absent), in
            // the local copy only.
            if ((dirtyFlags & 0x5L) != 0) {
                if (modelHomeSectionTitleJavaLangObjectNull) {
                    {
                        dirtyFlags |= 0x10L;
                    }
                } else {

                    {
                        dirtyFlags |= 0x8L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // a missing title is shown as empty
            modelHomeSectionTitle = (modelHomeSectionTitleJavaLangObjectNull) ? (modelHomeSectionTitle) : "";
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setModelHomeSection with a section whose getSectionTitle() returns null
            // sets 0x1. Since 0x1 & 0x5 is non-zero and the title is null, tvTitle is set to an
            // empty string.
            TextViewBindingAdapter.setText(this.tvTitle, modelHomeSectionTitle);
        }
    }
}
