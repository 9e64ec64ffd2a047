/*
 * Fills the recent-search card's title from a home-section item and leaves its list and inner
 * layout for other code to populate. setModelHomeSpeicalOfferItem stores the item, sets dirty bit
 * 0x1, notifies listeners and requests a rebind. invalidateAll sets bit 0x2 instead.
 * executeBindings copies and clears the flags under the lock. If either bit is set, it reads the
 * item's title and writes it to the text view, using empty text when the item or its title is
 * null.
 */
package com.zalmefen.getaways.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.home.ModelHomeSectionItem;

public class ItemRecentSearchesChildV2GtaBindingImpl extends ItemRecentSearchesChildV2GtaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the inner layout and the list are looked up by id, landing in slots 2 and 3. The
        // root card at slot 0 and the title at slot 1 are located by mapBindings without this
        // table.
        sViewsWithIds.put(R.id.lyRecentSearch, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public ItemRecentSearchesChildV2GtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRecentSearchesChildV2GtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Both views have already been located by mapBindings, so their tags are cleared now that
        // fields hold them.
        this.cvRecentSearch.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any other id, which tells the caller that this layout has no such
        // variable.
        if (BR.modelHomeSpeicalOfferItem == variableId) {
            setModelHomeSpeicalOfferItem((com.zalmefen.getaways.models.home.ModelHomeSectionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModelHomeSpeicalOfferItem(@Nullable com.zalmefen.getaways.models.home.ModelHomeSectionItem ModelHomeSpeicalOfferItem) {
        this.mModelHomeSpeicalOfferItem = ModelHomeSpeicalOfferItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.modelHomeSpeicalOfferItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing together under the lock means a setter that races the view
            // update leaves its bit for the following pass.
            mDirtyFlags = 0;
        }
        ModelHomeSectionItem modelHomeSpeicalOfferItem = mModelHomeSpeicalOfferItem;
        boolean itemTitleNotNull = false;
        String titleText = null;
        String itemTitle;

        // Mask 0x3 joins the item bit 0x1 and the invalidate bit 0x2. A new binding holds 0x2 from
        // invalidateAll, and 0x2 & 0x3 = 0x2, so the title is written even before any item is set.
        if ((dirtyFlags & 0x3L) != 0) {
            if (modelHomeSpeicalOfferItem != null) {
                itemTitle = modelHomeSpeicalOfferItem.getItemTitle();
            }
            else {
                itemTitle = null;
            }
            itemTitleNotNull = itemTitle != null;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemTitleNotNull ? 0x8L : 0x4L;
            }
        }
        else {
            itemTitle = null;
        }
        // Trace: an item whose title is null gives itemTitleNotNull false, so titleText becomes
        // empty, while a title of Rome is written unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            // a missing title is shown as empty text
            titleText = itemTitleNotNull ? itemTitle : "";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, titleText);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelHomeSpeicalOfferItem
        flag 1 (0x2L): null
        flag 2 (0x4L): modelHomeSpeicalOfferItem.getItemTitle() != null ? modelHomeSpeicalOfferItem.getItemTitle() : "" == false
        flag 3 (0x8L): modelHomeSpeicalOfferItem.getItemTitle() != null ? modelHomeSpeicalOfferItem.getItemTitle() : "" == true
    flag mapping end*/
}
