/*
 * Implements the filter-menu item binding. Each setter stores its value, ORs one bit into
 * mDirtyFlags under the object lock, notifies observers and requests a rebind. executeBindings
 * later copies and clears those bits and refreshes only the views whose inputs changed. The menu
 * config supplies the image, title and filter count, and its identifier selects which badge may
 * show. Position and totalSize hide the end divider on the last item, and sortCounter gates the
 * sort icon. Branch bits added to the local flag copy tell later blocks which identifier
 * comparison is needed.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;

public class ItemHotelListFilterMenuGtaBindingImpl extends ItemHotelListFilterMenuGtaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemHotelListFilterMenuGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are filled from tagged views because no view-id table is supplied; slot 0 is
        // the root LinearLayout, passed on as lyBottomBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHotelListFilterMenuGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        this.ivFilter.setTag(null);
        this.lyBottomBar.setTag(null);
        this.sortDividerEnd.setTag(null);
        this.tvFilter.setTag(null);
        this.tvFilterCount.setTag(null);
        this.tvFilterSort.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidateAll bit is set, and 0x10 lies inside each mask in
                // executeBindings (0x13, 0x14, 0x1c), so the next pass refreshes every view.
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
        if (BR.position == variableId) {
            // The three int variables must arrive as boxed Integers, because the cast unboxes
            // them.
            setPosition((int) variable);
        }
        else if (BR.totalSize == variableId) {
            setTotalSize((int) variable);
        }
        else if (BR.obj == variableId) {
            setObj((com.zalmefen.getaways.models.SearchResultMenusConfig) variable);
        }
        else if (BR.sortCounter == variableId) {
            setSortCounter((int) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and clears the same
            // field under that lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setTotalSize(int TotalSize) {
        this.mTotalSize = TotalSize;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.totalSize);
        super.requestRebind();
    }
    public void setObj(@Nullable com.zalmefen.getaways.models.SearchResultMenusConfig Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }
    public void setSortCounter(int SortCounter) {
        this.mSortCounter = SortCounter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.sortCounter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a setter that runs during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        int totalSize = mTotalSize;
        com.zalmefen.getaways.models.SearchResultMenusConfig obj = mObj;
        int sortCounter = mSortCounter;
        java.lang.String objMenuTitle = null;
        java.lang.String objMenuIdentifier = null;
        java.lang.String objMenuImageUrl = null;
        java.lang.String objGetFilterCount = null;
        boolean objEqualsFilterCountVs0 = false;
        boolean objEqualsObjMenuIdentifierMenuFilter = false;
        boolean filterCountVisible = false;
        int tvFilterCountAndroidVisibilityIObjGetFilterCountInt0ViewGONEViewVISIBLE = 0;
        boolean sortCounterGt0 = false;
        int tvFilterSortAndroidVisibilityBooleanizeIsMenuSortObjVsNull = 0;
        boolean positionIsLast = false;
        int sortDividerEndAndroidVisibilityPositionTotalSize1800 = 0;
        boolean objEqualsObjMenuIdentifierMenuSort = false;

        // Runs when position, totalSize or a full invalidate is pending. Example: totalSize 5 and
        // position 4 make positionIsLast true, giving 8 (View.GONE) and hiding the divider after
        // the last item; position 2 gives 0 (View.VISIBLE).
        if ((dirtyFlags & 0x13L) != 0) {

                // read position == totalSize - 1
                positionIsLast = (totalSize - 1) == position;
            if((dirtyFlags & 0x13L) != 0) {
                if(positionIsLast) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read position == totalSize - 1 ? 8 : 0
                sortDividerEndAndroidVisibilityPositionTotalSize1800 = ((positionIsLast) ? (8) : (0));
        }
        // Runs on an obj change or invalidate. With a null obj, the title, image URL and count
        // stay null, and objEqualsFilterCountVs0 stays false.
        if ((dirtyFlags & 0x14L) != 0) {

                if (obj != null) {
                    // read obj.menuTitle
                    objMenuTitle = obj.getMenuTitle();
                    // read obj.menuImageUrl
                    objMenuImageUrl = obj.getMenuImageUrl();
                    // read obj.filterCount
                    objGetFilterCount = obj.getFilterCount();
                }

                // read obj.filterCount.equals("0")
                objEqualsFilterCountVs0 = (objGetFilterCount) != null ? objGetFilterCount.equals("0") : false;
            if((dirtyFlags & 0x14L) != 0) {
                if(!objEqualsFilterCountVs0) {
                        // Bit 0x400 records that the count is not "0", which the 0x1400 block uses
                        // to decide whether to compare against the filter identifier.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // read sortCounter > 0
                sortCounterGt0 = (sortCounter) > (0);
            if((dirtyFlags & 0x1cL) != 0) {
                if(sortCounterGt0) {
                        // Bit 0x1000 records a positive sortCounter, so the identifier is compared
                        // against the sort value only in that case.
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // 0x1400 combines 0x1000 and 0x400, so the identifier is read only when at least one badge
        // could still become visible. Those bits are set by the branches above on this same pass,
        // so this block must run after them.
        if ((dirtyFlags & 0x1400L) != 0) {

                if (obj != null) {
                    // read obj.menuIdentifier
                    objMenuIdentifier = obj.getMenuIdentifier();
                }

            if((dirtyFlags & 0x1000L) != 0) {
                // read obj.menuIdentifier.equals("menu_sort")
                objEqualsObjMenuIdentifierMenuSort = (objMenuIdentifier) != null ? objMenuIdentifier.equals("menu_sort") : false;
            }

            if((dirtyFlags & 0x400L) != 0) {
                // read obj.menuIdentifier.equals("menu_filter")
                objEqualsObjMenuIdentifierMenuFilter = (objMenuIdentifier) != null ? objMenuIdentifier.equals("menu_filter") : false;
            }
        }
        // When the count is "0", 0x400 was not set and the filter comparison stays false, but
        // !objEqualsFilterCountVs0 already makes the result false. Example: count "3" with
        // identifier menu_filter gives View.VISIBLE, while count "0" or a sort menu gives
        // View.GONE.
        if ((dirtyFlags & 0x14L) != 0) {

                // read !obj.filterCount.equals("0") && obj.menuIdentifier.equals("menu_filter")
                filterCountVisible = !objEqualsFilterCountVs0 && objEqualsObjMenuIdentifierMenuFilter;
            if((dirtyFlags & 0x14L) != 0) {
                if(filterCountVisible) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                tvFilterCountAndroidVisibilityIObjGetFilterCountInt0ViewGONEViewVISIBLE = ((filterCountVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: sortCounter 2 with identifier menu_sort gives 0 (View.VISIBLE) for the sort
        // icon. With sortCounter 0 the identifier is never read, sortVisible is false, and the
        // icon gets 8 (View.GONE).
        if ((dirtyFlags & 0x1cL) != 0) {

                // read sortCounter > 0 && obj.menuIdentifier.equals("menu_sort")
                boolean sortVisible = sortCounterGt0 && objEqualsObjMenuIdentifierMenuSort;
            if((dirtyFlags & 0x1cL) != 0) {
                if(sortVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                tvFilterSortAndroidVisibilityBooleanizeIsMenuSortObjVsNull = ((sortVisible) ? (0) : (8));
        }
        // View writes use the same masks as the computations, so each view is written only when
        // one of its inputs is dirty.
        if ((dirtyFlags & 0x14L) != 0) {
            com.zalmefen.getaways.utils.Utils.loadImage(this.ivFilter, objMenuImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilter, objMenuTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilterCount, objGetFilterCount);
            this.tvFilterCount.setVisibility(tvFilterCountAndroidVisibilityIObjGetFilterCountInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.sortDividerEnd.setVisibility(sortDividerEndAndroidVisibilityPositionTotalSize1800);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.tvFilterSort.setVisibility(tvFilterSortAndroidVisibilityBooleanizeIsMenuSortObjVsNull);
        }
    }
    // dirty flags: 0x1L position, 0x2L totalSize, 0x4L obj, 0x8L sortCounter, 0x10L invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
