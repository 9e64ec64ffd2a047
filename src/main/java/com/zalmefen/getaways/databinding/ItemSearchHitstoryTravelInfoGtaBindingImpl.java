/*
 * Maps one travel detail onto an icon and a short text. setTravel stores the value, sets bit 0x1
 * and requests a rebind, while invalidateAll sets 0x2 instead. executeBindings takes and clears
 * the bits under the lock. When either bit is set, it reads the detail's short title and image
 * address and pushes both to the views in one pass.
 */
package com.zalmefen.getaways.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

public class ItemSearchHitstoryTravelInfoGtaBindingImpl extends ItemSearchHitstoryTravelInfoGtaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views: the root, icon and text are all found through binding tags, so
     * no lookup table is needed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemSearchHitstoryTravelInfoGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the icon at 1 and the text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchHitstoryTravelInfoGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to ImageView and slot 2 to TextView; if the layout's view order changes,
        // these casts fail at construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // All three lookup tags are cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.ivIcon.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone falls within the 0x3 mask, so the first pass binds both views even if
                // setTravel is never called, handing each of them null.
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
        // Only travel is declared here; any other id returns false and changes nothing.
        if (BR.travel == variableId) {
            setTravel((com.zalmefen.getaways.models.ModelSearchSectionTravelDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTravel(@Nullable com.zalmefen.getaways.models.ModelSearchSectionTravelDetail travel) {
        this.mTravel = travel;
        synchronized(this) {
            // Bits accumulate until the pass clears them, so several setTravel calls before a
            // frame produce one pass with the last value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.travel);
        super.requestRebind();
    }

    /**
     * The detail is not observed, so changes inside it show only after setTravel is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Read and zero happen together under the lock, so a concurrent setter's bit is never lost
        // between them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.ModelSearchSectionTravelDetail travel = mTravel;
        String travelTitleShort = null;
        String travelImageUrl = null;
        // Either bit rewrites both views; there is no per-view check because both views come from
        // the same variable.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null detail leaves both strings null, so a reused row gets null for icon and text
            // instead of keeping the previous detail's values.
            if (travel != null) {
                travelTitleShort = travel.getTitle_short();
                travelImageUrl = travel.getImageUrl();
            }
            // The image goes through the app's setImageUrl adapter with the address string, and
            // the text goes through the library's TextView adapter.
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivIcon, travelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, travelTitleShort);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): travel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
