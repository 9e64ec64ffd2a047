/*
 * Turns one booking section model into the card's views: the texts, the hotel picture, and the
 * book-again label with its visibility. setModel or setVariable stores the model and sets dirty
 * bit 0x1, and invalidateAll sets bit 0x2. requestRebind then leads to executeBindings, which
 * takes and clears the bits under the lock. When either bit is set, it reads every getter once and
 * writes all views together. The view fields come from the array that mapBindings fills from the
 * inflated root, so each slot must line up with the superclass constructor parameter in the same
 * position.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.utils.BindAdapterAttributesKt;

/**
 * Binds one booking's picture, titles, check-in and check-out texts, and book again (shown when the
 * booking offers it).
 */
public class ItemMyBookingGtaV2BindingImpl extends ItemMyBookingGtaV2Binding {

    /**
     * No included layouts exist in this card, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array for views located by id alone; only the
        // container is found this way, at slot 9, while slots 1 to 8 hold the bound views found by
        // their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyBooking, 9);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemMyBookingGtaV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 for the root, then the bound views and the id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemMyBookingGtaV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its superclass parameter expects, so swapping two slots
        // would give a field the wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Slot 0 is the card at the root; it has no superclass field, so it is kept here.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the layout tags that mapBindings used to locate each bound view, so their tags no
        // longer hold that marker.
        this.mboundView0.setTag(null);
        this.ivHotel.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvCheckInLabel.setTag(null);
        this.tvCheckInText.setTag(null);
        this.tvCheckOutLabel.setTag(null);
        this.tvCheckOutText.setTag(null);
        this.tvBookAgain.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the flag with no variable behind it. It falls inside the 0x3 mask in
                // executeBindings, so a full pass runs, with a null model if none was set.
                // Assigning rather than ORing drops a pending 0x1, which the same mask would have
                // covered anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, since invalidateAll
            // leaves 0x2 set; afterwards a setModel or invalidateAll makes it true again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the model alone; a value that is not a
        // ModelSection makes the cast throw.
        if (BR.model == variableId) {
            setModel((com.zalmefen.getaways.models.userbookings.ModelSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.zalmefen.getaways.models.userbookings.ModelSection Model) {
        // mModel is inherited from the superclass; the write happens outside the lock, and only
        // the dirty bit is guarded.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that model changed, then asks for a pass; repeated calls
        // before that pass only OR the same bit.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the local field count is 0), so nothing reports a
        // change this way.
        return false;
    }

    /**
     * A null model, or a null text of it, shows as empty text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter running during this pass
            // sets a fresh bit for another pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.userbookings.ModelSection model = mModel;
        java.lang.String modelTitle = null;
        java.lang.String modelSubTitle = null;
        java.lang.String modelCheckInLabel = null;
        java.lang.String modelCheckInText = null;
        java.lang.String modelCheckOutLabel = null;
        java.lang.String modelCheckOutText = null;
        java.lang.String modelImageURL = null;
        java.lang.String modelBookAgainTitle = null;
        boolean modelShowBookAgainButton = false;
        // For example, after setModel alone the flags are 0x1, and 0x1 & 0x3 is 1, so the getters
        // run. After invalidateAll alone they are 0x2, which gives 2, and the views are rewritten
        // from whatever mModel holds.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    modelTitle = model.getTitle();
                    modelSubTitle = model.getSubTitle();
                    modelCheckInLabel = model.getCheckInLabel();
                    modelCheckInText = model.getCheckInText();
                    modelCheckOutLabel = model.getCheckOutLabel();
                    modelCheckOutText = model.getCheckOutText();
                    modelImageURL = model.getImageURL();
                    modelBookAgainTitle = model.getBookAgainTitle();
                    // With a null model this stays false, so book again is hidden.
                    modelShowBookAgainButton = model.getShowBookAgainButton();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image adapter gets the URL as read, null included.
            BindAdapterAttributesKt.setImageUrlWithPlaceholder(this.ivHotel, modelImageURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle != null ? modelTitle : "");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, modelSubTitle != null ? modelSubTitle : "");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCheckInLabel, modelCheckInLabel != null ? modelCheckInLabel : "");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCheckInText, modelCheckInText != null ? modelCheckInText : "");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCheckOutLabel, modelCheckOutLabel != null ? modelCheckOutLabel : "");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCheckOutText, modelCheckOutText != null ? modelCheckOutText : "");
            // Unlike the other texts, this one gets no empty-string fallback, so a null title is
            // passed through as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookAgain, modelBookAgainTitle);
            this.tvBookAgain.setVisibility(modelShowBookAgainButton ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x2 before any
     * pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
