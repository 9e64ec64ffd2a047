/*
 * Fills the recent-search info row: the item's title goes to tvInfoTitle and its subtitle to
 * tvInfoValue, and a null string shows as empty. The setter and invalidateAll mark bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears the bits under the object
 * lock and rewrites both texts when either bit is set. Nothing is observed, so later changes
 * inside the item only appear after the item is set again or the binding is invalidated.
 */
package com.zalmefen.getaways.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.models.home.ModelHomeSectionItemListItem;

public class ItemHomeSectionRecentSearcheInfoGtaBindingImpl extends ItemHomeSectionRecentSearcheInfoGtaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * 0x1 marks a new item and 0x2 a full invalidation. Bits 0x4 to 0x20 are set only on the local
     * copy in executeBindings, to record which null branch each string took. -1L leaves every bit
     * pending until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // With no id table, mapBindings locates all three views without id lookups.
        sViewsWithIds = null;
    }

    public ItemHomeSectionRecentSearcheInfoGtaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemHomeSectionRecentSearcheInfoGtaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always reports
        // no change.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // Drops the tags these views carried once mapBindings has located them.
        this.cardviewHomeRecentHotelInfo.setTag(null);
        this.tvInfoTitle.setTag(null);
        this.tvInfoValue.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which sets both texts even before any item is supplied,
        // leaving them empty.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including leftovers from the -1L start, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item variable is accepted; any other BR id returns false and changes nothing.
        if (BR.modelHomeSectionItemListItem == variableId) {
            setModelHomeSectionItemListItem((ModelHomeSectionItemListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModelHomeSectionItemListItem(@Nullable ModelHomeSectionItemListItem ModelHomeSectionItemListItem) {
        // The item is stored without registering for its change notifications.
        this.mModelHomeSectionItemListItem = ModelHomeSectionItemListItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.modelHomeSectionItemListItem);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.home.ModelHomeSectionItemListItem modelHomeSectionItemListItem = mModelHomeSectionItemListItem;
        java.lang.String modelHomeSectionItemListItemTitle = null;
        boolean modelHomeSectionItemListItemTitleJavaLangStringObjectNull = false;
        java.lang.String modelHomeSectionItemListItemTitleJavaLangStringObjectTvInfoTitleAndroidStringEmpty = null;
        java.lang.String modelHomeSectionItemListItemSubTitle = null;
        boolean modelHomeSectionItemListItemSubTitleJavaLangStringObjectNull = false;
        java.lang.String modelHomeSectionItemListItemSubTitleJavaLangStringObjectTvInfoValueAndroidStringEmpty = null;

        // 0x3 covers both a new item and a full invalidation, so either one rewrites both texts.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves title and subtitle null, so both views end up empty.
            if (modelHomeSectionItemListItem != null) {
                // read modelHomeSectionItemListItem.title
                modelHomeSectionItemListItemTitle = modelHomeSectionItemListItem.getTitle();
                // read modelHomeSectionItemListItem.subTitle
                modelHomeSectionItemListItemSubTitle = modelHomeSectionItemListItem.getSubTitle();
            }


            modelHomeSectionItemListItemTitleJavaLangStringObjectNull = (modelHomeSectionItemListItemTitle) != (null);
            modelHomeSectionItemListItemSubTitleJavaLangStringObjectNull = (modelHomeSectionItemListItemSubTitle) != (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelHomeSectionItemListItemTitleJavaLangStringObjectNull) {
                    // Example: an item with title "Hotel" and a null subtitle adds 0x20 here and
                    // 0x4 below, so tvInfoTitle shows "Hotel" and tvInfoValue shows an empty
                    // string.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelHomeSectionItemListItemSubTitleJavaLangStringObjectNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // read modelHomeSectionItemListItem.title != null ? modelHomeSectionItemListItem.title : ""
            modelHomeSectionItemListItemTitleJavaLangStringObjectTvInfoTitleAndroidStringEmpty = modelHomeSectionItemListItemTitleJavaLangStringObjectNull ? modelHomeSectionItemListItemTitle : ("");
            // read modelHomeSectionItemListItem.subTitle != null ? modelHomeSectionItemListItem.subTitle : ""
            modelHomeSectionItemListItemSubTitleJavaLangStringObjectTvInfoValueAndroidStringEmpty = modelHomeSectionItemListItemSubTitleJavaLangStringObjectNull ? modelHomeSectionItemListItemSubTitle : ("");
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both text views are written together, so a change to one string also passes the
            // other through setText again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfoTitle, modelHomeSectionItemListItemTitleJavaLangStringObjectTvInfoTitleAndroidStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfoValue, modelHomeSectionItemListItemSubTitleJavaLangStringObjectTvInfoValueAndroidStringEmpty);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which still passes the 0x3 test in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
