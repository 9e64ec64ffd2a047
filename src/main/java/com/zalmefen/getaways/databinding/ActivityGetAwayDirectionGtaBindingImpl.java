/*
 * Connects the direction screen's layout to its views: the root LinearLayout, an included
 * search-header binding, a map container and a direction label. The constructor maps four slots
 * from the inflated tree and hands slots 1 to 3 to the parent class, with the header as the one
 * observed field. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to the header, so a refresh here also refreshes the header. The only own state is
 * mDirtyFlags, guarded by synchronized(this): 0x1 marks a header change and 0x2 a full refresh.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

/**
 * No variables of its own: the included header binds itself, the rest is found by id.
 */
public class ActivityGetAwayDirectionGtaBindingImpl extends ActivityGetAwayDirectionGtaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // For the root (includes index 0), the include of layout_header_search_gta is placed in
        // slot 1 as a nested binding rather than as a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_search_gta"},
            new int[] {1},
            new int[] {R.layout.layout_header_search_gta});
        // Views needed only by id: mapContainer goes to slot 2 and tvDirection to slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapContainer, 2);
        sViewsWithIds.put(R.id.tvDirection, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGetAwayDirectionGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 for the root, then the bound views and the id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityGetAwayDirectionGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; field 0 is the header, whose changes
        // onFieldChange sends to onChangeHeader.
        super(bindingComponent, root, 1
            , (com.zalmefen.getaways.databinding.LayoutHeaderSearchGtaBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's view tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on root so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the full-refresh bit, so an earlier 0x1 is
                // covered by it.
                mDirtyFlags = 0x2L;
        }
        // The header keeps its own dirty state, so it must be invalidated separately.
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
        // Work left in the header counts as pending here even when this binding's own flags are 0.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The header is a separate binding and gets the owner only through this call.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.zalmefen.getaways.databinding.LayoutHeaderSearchGtaBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(com.zalmefen.getaways.databinding.LayoutHeaderSearchGtaBinding Header, int fieldId) {
        // Only a whole-object notification (BR._all) marks 0x1; any other fieldId returns false,
        // so no rebind is requested.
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change arriving during the pass
            // sets fresh bits for the next one.
            mDirtyFlags = 0;
        }
        // This layout binds nothing itself; the pass only runs the header's pending bindings.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
