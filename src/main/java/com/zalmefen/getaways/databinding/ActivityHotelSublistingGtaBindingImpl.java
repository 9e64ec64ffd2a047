/*
 * Implements the hotel sub-listing binding: it finds its views once and keeps four progress views'
 * visibility in step with showHorizontalProgress. The constructor maps the view tree into an
 * array, hands the views to the parent and calls invalidateAll, so the first frame binds. Setting
 * the flag, or invalidating everything, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later reads and clears those bits under the object's lock, then applies VISIBLE
 * or GONE.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

public class ActivityHotelSublistingGtaBindingImpl extends ActivityHotelSublistingGtaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 4 are not listed here, so
        // mapBindings fills them from the views' binding tags instead of from their ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_result_found, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.ivBack, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.verticalMainRecyclerView, 9);
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.bottomProgressBar, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityHotelSublistingGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: slots 0 through 11 cover the root plus every view the binding
        // refers to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityHotelSublistingGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.zalmefen.getaways.utils.NestedScrollAwareRecyclerView) bindings[9]
            );
        // Clears the binding tags on the views found by tag once they are mapped, which leaves the
        // tag free for other use.
        this.ivLoader.setTag(null);
        this.mPb.setTag(null);
        this.mTvProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvProgressTitle.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind. It replaces any bits already set, including the
                // all-ones start value, rather than adding to them.
                mDirtyFlags = 0x2L;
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
        // Only BR.showHorizontalProgress is accepted and any other id returns false. A value that
        // is not a Boolean makes the cast throw.
        if (BR.showHorizontalProgress == variableId) {
            setShowHorizontalProgress((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowHorizontalProgress(@Nullable java.lang.Boolean ShowHorizontalProgress) {
        this.mShowHorizontalProgress = ShowHorizontalProgress;
        synchronized(this) {
            // Bit 0x1 marks only this property as changed, so the next executeBindings recomputes
            // the visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showHorizontalProgress);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so bits set by a change made while
            // binding stay for the next pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean ShowHorizontalProgress = mShowHorizontalProgress;
        int ShowHorizontalProgressViewVISIBLEViewGONE = 0;

        // Mask 0x3 covers both the property bit and the full-rebind bit. If neither is set, the
        // views are left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                // safeUnbox treats null as false. So a null or false flag gives View.GONE and
                // hides the views, and true gives View.VISIBLE.
                if(androidx.databinding.ViewDataBinding.safeUnbox(ShowHorizontalProgress)) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read ShowHorizontalProgress ? View.VISIBLE : View.GONE
                ShowHorizontalProgressViewVISIBLEViewGONE = (androidx.databinding.ViewDataBinding.safeUnbox(ShowHorizontalProgress)) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four progress views get the same value, so they always show or hide together.
            this.ivLoader.setVisibility(ShowHorizontalProgressViewVISIBLEViewGONE);
            this.mPb.setVisibility(ShowHorizontalProgressViewVISIBLEViewGONE);
            this.mTvProgress.setVisibility(ShowHorizontalProgressViewVISIBLEViewGONE);
            this.tvProgressTitle.setVisibility(ShowHorizontalProgressViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showHorizontalProgress
        flag 1 (0x2L): null
        flag 2 (0x4L): showHorizontalProgress ? View.VISIBLE : View.GONE
        flag 3 (0x8L): showHorizontalProgress ? View.VISIBLE : View.GONE
    flag mapping end*/
}
