/*
 * Binds one special-offer tile. The model's image URL, title, from text, price, per-night text and
 * show-offer text are pushed into the views, and a click on the card is passed to the tile click
 * handler with the current model. Each setter stores its variable, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears those bits under the lock, then updates only the
 * views whose inputs changed. Bit 0x1 marks the handler, 0x2 the model and 0x4 a full
 * invalidation.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.utils.BindAdapterAttributesKt;

public class ItemHomeSpecialOffersChildV2GtaBindingImpl extends ItemHomeSpecialOffersChildV2GtaBinding implements com.zalmefen.getaways.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The overlay view is looked up by its id and stored at slot 8 of the bindings array;
        // mapBindings fills the other slots from the layout.
        sViewsWithIds.put(R.id.ivOverlay, 8);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * The single click listener, with source id 1. It is created once in the constructor and
     * attached to the card on each full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ItemHomeSpecialOffersChildV2GtaBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 9 is the number of view slots, indices 0 to 8, which matches the largest index cast in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemHomeSpecialOffersChildV2GtaBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Passes 0 observable fields, so onFieldChange never has a registration to handle. The
        // base receives slots 8, 1, 5, 4, 6, 7 and 3 in its own parameter order.
        super(bindingComponent,
                root,
                0,
                (androidx.appcompat.widget.AppCompatImageView) bindings[8],
                (androidx.cardview.widget.CardView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // Each mapped view has its tag reset to null once its reference is held.
        this.ivSpecialOffers.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvAed.setTag(null);
        this.tvFrom.setTag(null);
        this.tvNight.setTag(null);
        this.tvShowOfers.setTag(null);
        this.tvTitle.setTag(null);
        // Ties the root view to this binding so DataBindingUtil can find the binding from that
        // view.
        setRootTag(root);
        // listeners
        mCallback14 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 1);
        // Requests the first bind; until executeBindings runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in. 0x4 alone is enough because the
                // text block (mask 0x6) and the click-listener block both test it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag, from a setter or from invalidateAll, means executeBindings has
            // not consumed it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was ignored. A null value is passed straight to the matching setter.
        boolean variableSet = true;
        if (BR.activityHomeTileClickHandler == variableId) {
            setActivityHomeTileClickHandler((com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler) variable);
        }
        else if (BR.modelHomeSpeicalOfferItem == variableId) {
            setModelHomeSpeicalOfferItem((com.zalmefen.getaways.models.home.ModelHomeSectionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityHomeTileClickHandler(@Nullable com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler ActivityHomeTileClickHandler) {
        // Bit 0x1 is outside mask 0x6, so a handler change alone rewrites no views. The click
        // callback reads the field when the click happens, so the new handler applies from the
        // next click.
        this.mActivityHomeTileClickHandler = ActivityHomeTileClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activityHomeTileClickHandler);
        super.requestRebind();
    }
    @Override
    public void setModelHomeSpeicalOfferItem(@Nullable com.zalmefen.getaways.models.home.ModelHomeSectionItem ModelHomeSpeicalOfferItem) {
        // Bit 0x2 falls inside mask 0x6, so the next executeBindings re-reads every model getter
        // and rewrites all six views.
        this.mModelHomeSpeicalOfferItem = ModelHomeSpeicalOfferItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.modelHomeSpeicalOfferItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during binding then
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so every view in this pass comes from the same model instance.
        com.zalmefen.getaways.models.home.ModelHomeSectionItem modelHomeSpeicalOfferItem = mModelHomeSpeicalOfferItem;
        java.lang.String showOfersText = null;
        java.lang.String modelHomeSpeicalOfferItemTitle = null;
        boolean modelHomeSpeicalOfferItemTitleNonNull = false;
        java.lang.String itemImageUrl = null;
        java.lang.String modelHomeSpeicalOfferItemShow_offer_text = null;
        java.lang.String modelHomeSpeicalOfferItemFrom_text = null;
        boolean modelHomeSpeicalOfferItemShow_offer_textNonNull = false;
        boolean modelHomeSpeicalOfferItemFrom_textNonNull = false;
        java.lang.String modelHomeSpeicalOfferItemPrice_text = null;
        java.lang.String modelHomeSpeicalOfferItemPer_night_text = null;
        boolean modelHomeSpeicalOfferItemPrice_textNonNull = false;
        boolean modelHomeSpeicalOfferItemPer_night_textNonNull = false;

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null model every text stays null and falls back to an empty string below; the
            // image URL stays null.
            if (modelHomeSpeicalOfferItem != null) {
                modelHomeSpeicalOfferItemTitle = modelHomeSpeicalOfferItem.getItemTitle();
                modelHomeSpeicalOfferItemShow_offer_text = modelHomeSpeicalOfferItem.getShow_offer_text();
                itemImageUrl = modelHomeSpeicalOfferItem.getItemImageUrl();
                modelHomeSpeicalOfferItemFrom_text = modelHomeSpeicalOfferItem.getFrom_text();
                modelHomeSpeicalOfferItemPrice_text = modelHomeSpeicalOfferItem.getPrice_text();
                modelHomeSpeicalOfferItemPer_night_text = modelHomeSpeicalOfferItem.getPer_night_text();
            }
            modelHomeSpeicalOfferItemTitleNonNull = (modelHomeSpeicalOfferItemTitle) != (null);
            modelHomeSpeicalOfferItemShow_offer_textNonNull = (modelHomeSpeicalOfferItemShow_offer_text) != (null);
            modelHomeSpeicalOfferItemFrom_textNonNull = (modelHomeSpeicalOfferItemFrom_text) != (null);
            modelHomeSpeicalOfferItemPrice_textNonNull = (modelHomeSpeicalOfferItemPrice_text) != (null);
            modelHomeSpeicalOfferItemPer_night_textNonNull = (modelHomeSpeicalOfferItemPer_night_text) != (null);
            // Each null check records its branch as one of a pair of bits in the local copy only.
            // For example, a non-null title sets 0x400 and a null title sets 0x200.
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= modelHomeSpeicalOfferItemTitleNonNull ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= modelHomeSpeicalOfferItemShow_offer_textNonNull ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= modelHomeSpeicalOfferItemFrom_textNonNull ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= modelHomeSpeicalOfferItemPrice_textNonNull ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= modelHomeSpeicalOfferItemPer_night_textNonNull ? 0x100L : 0x80L;
            }
        }

        // Example: a model with a price text but a null per-night text sets bits 0x40 and 0x80, so
        // tvAed shows the price and tvNight gets an empty string.
        if ((dirtyFlags & 0x6L) != 0) {
            // missing texts are shown as empty
            showOfersText = (modelHomeSpeicalOfferItemShow_offer_textNonNull) ? (modelHomeSpeicalOfferItemShow_offer_text) : "";
            modelHomeSpeicalOfferItemPrice_text = (modelHomeSpeicalOfferItemPrice_textNonNull) ? (modelHomeSpeicalOfferItemPrice_text) : "";
            modelHomeSpeicalOfferItemPer_night_text = (modelHomeSpeicalOfferItemPer_night_textNonNull) ? (modelHomeSpeicalOfferItemPer_night_text) : "";
            modelHomeSpeicalOfferItemTitle = (modelHomeSpeicalOfferItemTitleNonNull) ? (modelHomeSpeicalOfferItemTitle) : "";
            modelHomeSpeicalOfferItemFrom_text = (modelHomeSpeicalOfferItemFrom_textNonNull) ? (modelHomeSpeicalOfferItemFrom_text) : "";
        }
        // The listener is attached only on a full invalidation (0x4). It resolves the handler and
        // model at click time, so it never needs re-attaching when they change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivSpecialOffers.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The image URL is passed unconverted, so a null URL reaches the adapter as null,
            // while the texts receive empty strings.
            BindAdapterAttributesKt.setImageUrlWithPlaceholder(this.mboundView2, itemImageUrl);
            TextViewBindingAdapter.setText(this.tvAed, modelHomeSpeicalOfferItemPrice_text);
            TextViewBindingAdapter.setText(this.tvFrom, modelHomeSpeicalOfferItemFrom_text);
            TextViewBindingAdapter.setText(this.tvNight, modelHomeSpeicalOfferItemPer_night_text);
            TextViewBindingAdapter.setText(this.tvShowOfers, showOfersText);
            TextViewBindingAdapter.setText(this.tvTitle, modelHomeSpeicalOfferItemTitle);
        }
    }

    /**
     * sourceId is not checked because this layout creates only one callback, with id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler activityHomeTileClickHandler = mActivityHomeTileClickHandler;
        boolean activityHomeTileClickHandlerJavaLangObjectNull = false;
        // The model is read at click time and may be null; it is handed to the handler as is.
        com.zalmefen.getaways.models.home.ModelHomeSectionItem modelHomeSpeicalOfferItem = mModelHomeSpeicalOfferItem;

        activityHomeTileClickHandlerJavaLangObjectNull = (activityHomeTileClickHandler) != (null);
        // With no handler set, the click does nothing.
        if (activityHomeTileClickHandlerJavaLangObjectNull) {


            activityHomeTileClickHandler.onSpecialOfferClick(modelHomeSpeicalOfferItem);
        }
    }
}
