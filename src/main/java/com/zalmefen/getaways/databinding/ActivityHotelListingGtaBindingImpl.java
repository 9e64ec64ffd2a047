/*
 * Binds three screen-state variables to the visibility of six views in the hotel listing layout
 * and passes binding work on to the included header. Each setter stores its value, sets a dirty
 * bit and requests a rebind. executeBindings then takes a snapshot of the bits and clears them
 * under the lock, recomputes only the visibilities whose bit is set, and finally runs the header's
 * bindings. The ObservableBoolean progress flag is also watched, so toggling it sets the same bit
 * through onFieldChange. Bit 0x10 stands for a full invalidation and is included in every test, so
 * a new or invalidated binding refreshes all views.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

public class ActivityHotelListingGtaBindingImpl extends ActivityHotelListingGtaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seventeen slots. Slot 0 is the root ConstraintLayout, whose single include
        // puts the header binding in slot 7, and slots 1 to 5 are views found through their
        // binding tags rather than through the id map below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"item_hotel_listing_header_gta"},
            new int[] {7},
            new int[] {com.zalmefen.getaways.R.layout.item_hotel_listing_header_gta});
        // Maps each view id to its slot; for example R.id.rvHotelList maps to 12, which the
        // private constructor casts to NestedScrollAwareRecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_result_found, 6);
        sViewsWithIds.put(R.id.filterRecyclerView, 8);
        sViewsWithIds.put(R.id.divider_filter, 9);
        sViewsWithIds.put(R.id.divider_menu, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.rvHotelList, 12);
        sViewsWithIds.put(R.id.bottomProgressBar, 13);
        sViewsWithIds.put(R.id.mapContainer, 14);
        sViewsWithIds.put(R.id.rootNewOfer, 15);
        sViewsWithIds.put(R.id.buttonNewOfer, 16);
    }
    /**
     * Kept only so the root's binding tag can be cleared; no expression writes to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityHotelListingGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 17 has to cover the highest slot in use, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityHotelListingGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slot 0 for header and slot 1 for isProgress,
        // which matches the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.zalmefen.getaways.databinding.ItemHotelListingHeaderGtaBinding) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[14]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.zalmefen.getaways.utils.NestedScrollAwareRecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Removes the binding tags that mapBindings relied on to find the tag-located views, so
        // they do not stay on the views.
        this.ivLoader.setTag(null);
        this.mPb.setTag(null);
        this.mTvProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerviewSort.setTag(null);
        this.tvProgressTitle.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first pass gives every variable-driven view a
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, because 0x10 alone satisfies all three
                // group tests in executeBindings.
                mDirtyFlags = 0x10L;
        }
        // header keeps its own dirty flags, so it has to be invalidated separately as well.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending while either its own flags or header's flags are set.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showHorizontalProgress == variableId) {
            setShowHorizontalProgress((Boolean) variable);
        }
        else if (BR.isProgress == variableId) {
            setIsProgress((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.isBottomBarEnable == variableId) {
            setIsBottomBarEnable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowHorizontalProgress(@Nullable java.lang.Boolean ShowHorizontalProgress) {
        // The value is stored before the bit is set, so whichever pass picks up 0x4 reads the new
        // value.
        this.mShowHorizontalProgress = ShowHorizontalProgress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showHorizontalProgress);
        super.requestRebind();
    }

    @Override
    public void setIsProgress(@Nullable androidx.databinding.ObservableBoolean IsProgress) {
        // Moves the slot-1 listener from any earlier ObservableBoolean to this one, or removes it
        // when the argument is null, so only the current object can mark the binding dirty.
        updateRegistration(1, IsProgress);
        this.mIsProgress = IsProgress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isProgress);
        super.requestRebind();
    }

    @Override
    public void setIsBottomBarEnable(@Nullable java.lang.Boolean IsBottomBarEnable) {
        this.mIsBottomBarEnable = IsBottomBarEnable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isBottomBarEnable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration, and header uses slot 0.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.zalmefen.getaways.databinding.ItemHotelListingHeaderGtaBinding) object, fieldId);
            case 1 :
                return onChangeIsProgress((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.zalmefen.getaways.databinding.ItemHotelListingHeaderGtaBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsProgress(androidx.databinding.ObservableBoolean IsProgress, int fieldId) {
        // Only whole-object notifications count, and ObservableBoolean.set sends one of these, so
        // each change sets bit 0x2 again.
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
        synchronized(this) {
            // The bits are copied and cleared together under the lock, so a setter that runs
            // during this pass sets new bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so the whole pass works from one consistent set of values.
        java.lang.Boolean showHorizontalProgress = mShowHorizontalProgress;
        androidx.databinding.ObservableBoolean isProgress = mIsProgress;
        java.lang.Boolean isBottomBarEnable = mIsBottomBarEnable;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowHorizontalProgress = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsBottomBarEnable = false;
        boolean isProgressGet = false;
        int isProgressInvisibleIsProgressInvisibleInt8 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxShowHorizontalProgressInvisibleInt8 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsBottomBarEnableInvisibleInt8 = 0;

        // Example: with only 0x4 set, 0x4 & 0x14 is nonzero, so mPb and mTvProgress are updated,
        // while 0x4 & 0x12 and 0x4 & 0x18 are zero, so the other views are left alone. Right after
        // construction only 0x10 is set, so all three groups run and every view becomes GONE
        // because all values are null.
        if ((dirtyFlags & 0x14L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(showHorizontalProgress)
                androidxDatabindingViewDataBindingSafeUnboxShowHorizontalProgress = androidx.databinding.ViewDataBinding.safeUnbox(showHorizontalProgress);
            if((dirtyFlags & 0x14L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowHorizontalProgress) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(showHorizontalProgress) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowHorizontalProgressInvisibleInt8 = ((androidxDatabindingViewDataBindingSafeUnboxShowHorizontalProgress) ? (android.view.View.VISIBLE) : ((int) (android.view.View.GONE)))
            ;
        }
        if ((dirtyFlags & 0x12L) != 0) {


                // If isProgress is null, isProgressGet stays false and the loader views become
                // GONE.
                if (isProgress != null) {
                    // read isProgress.get()
                    isProgressGet = isProgress.get();
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(isProgressGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read isProgress.get() ? View.VISIBLE : View.GONE
                isProgressInvisibleIsProgressInvisibleInt8 = ((isProgressGet) ? (android.view.View.VISIBLE) : ((int) (android.view.View.GONE)))
            ;
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isBottomBarEnable)
                androidxDatabindingViewDataBindingSafeUnboxIsBottomBarEnable = androidx.databinding.ViewDataBinding.safeUnbox(isBottomBarEnable);
            if((dirtyFlags & 0x18L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsBottomBarEnable) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isBottomBarEnable) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxIsBottomBarEnableInvisibleInt8 = ((androidxDatabindingViewDataBindingSafeUnboxIsBottomBarEnable) ? (android.view.View.VISIBLE) : ((int) (android.view.View.GONE)))
            ;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // recyclerviewSort is the only view that follows isBottomBarEnable.
            this.recyclerviewSort.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsBottomBarEnableInvisibleInt8);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // ivLoader and tvProgressTitle share one visibility, so they are always shown or
            // hidden together.
            this.ivLoader.setVisibility(isProgressInvisibleIsProgressInvisibleInt8);
            this.tvProgressTitle.setVisibility(isProgressInvisibleIsProgressInvisibleInt8);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // mPb and mTvProgress both follow showHorizontalProgress.
            this.mPb.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowHorizontalProgressInvisibleInt8);
            this.mTvProgress.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowHorizontalProgressInvisibleInt8);
        }
        // Runs the header's pending bindings after this layout's own views, in the same pass.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): isProgress
        flag 2 (0x4L): showHorizontalProgress
        flag 3 (0x8L): isBottomBarEnable
        flag 4 (0x10L): null
        flag 5 (0x20L): showHorizontalProgress ? View.VISIBLE : View.GONE
        flag 6 (0x40L): showHorizontalProgress ? View.VISIBLE : View.GONE
        flag 7 (0x80L): isBottomBarEnable ? View.VISIBLE : View.GONE
        flag 8 (0x100L): isBottomBarEnable ? View.VISIBLE : View.GONE
        flag 9 (0x200L): isProgress.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): isProgress.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // header receives the same owner, so any lifecycle-aware values in it are observed against
        // the same lifecycle as the rest of this layout.
        header.setLifecycleOwner(lifecycleOwner);
    }
}
