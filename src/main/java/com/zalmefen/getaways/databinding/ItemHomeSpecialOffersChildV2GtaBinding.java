/*
 * Declares the binding for a special-offers tile. It holds public references to the tile's overlay
 * image, its card and five text views, two bindable variables (the offer item and a tile click
 * handler), and static factories that inflate or bind the item_home_special_offers_child_v2_gta
 * layout. A concrete subclass implements both setters and decides how the item and the handler
 * reach the views.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHomeSectionTiles;
import com.zalmefen.getaways.models.home.ModelHomeSectionItem;

public abstract class ItemHomeSpecialOffersChildV2GtaBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivOverlay;
    @NonNull
    public final CardView ivSpecialOffers;
    @NonNull
    public final AppCompatTextView tvAed;
    @NonNull
    public final AppCompatTextView tvFrom;
    @NonNull
    public final AppCompatTextView tvNight;
    @NonNull
    public final AppCompatTextView tvShowOfers;
    @NonNull
    public final AppCompatTextView tvTitle;
    @Bindable
    protected ModelHomeSectionItem mModelHomeSpeicalOfferItem;
    @Bindable
    protected AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler mActivityHomeTileClickHandler;

    /**
     * The subclass passes the views mapped from the layout in exactly this parameter order.
     */
    protected ItemHomeSpecialOffersChildV2GtaBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivOverlay, CardView ivSpecialOffers, AppCompatTextView tvAed, AppCompatTextView tvFrom, AppCompatTextView tvNight, AppCompatTextView tvShowOfers, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOverlay = ivOverlay;
        this.ivSpecialOffers = ivSpecialOffers;
        this.tvAed = tvAed;
        this.tvFrom = tvFrom;
        this.tvNight = tvNight;
        this.tvShowOfers = tvShowOfers;
        this.tvTitle = tvTitle;
    }

    /**
     * Both setters are abstract, so the getters below only see values after a subclass has stored
     * them in the protected fields.
     */
    public abstract void setModelHomeSpeicalOfferItem(@Nullable ModelHomeSectionItem modelHomeSpeicalOfferItem);

    public abstract void setActivityHomeTileClickHandler(@Nullable AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler activityHomeTileClickHandler);

    @Nullable
    public AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler getActivityHomeTileClickHandler() {
        return mActivityHomeTileClickHandler;
    }

    @Nullable
    public ModelHomeSectionItem getModelHomeSpeicalOfferItem() {
        return mModelHomeSpeicalOfferItem;
    }

    @NonNull
    public static ItemHomeSpecialOffersChildV2GtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component argument, DataBindingUtil's default component is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeSpecialOffersChildV2GtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Inflates under the given parent and attaches only when attachToRoot is true; the layout
        // id makes inflateInternal build this binding type.
        return ViewDataBinding.<ItemHomeSpecialOffersChildV2GtaBinding>inflateInternal(inflater, R.layout.item_home_special_offers_child_v2_gta, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ItemHomeSpecialOffersChildV2GtaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeSpecialOffersChildV2GtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and unattached, so the caller must add the returned root view.
        return ViewDataBinding.<ItemHomeSpecialOffersChildV2GtaBinding>inflateInternal(inflater, R.layout.item_home_special_offers_child_v2_gta, null, false, _bindingComponent);
    }

    public static ItemHomeSpecialOffersChildV2GtaBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeSpecialOffersChildV2GtaBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast holds only when the view was inflated from
        // item_home_special_offers_child_v2_gta.
        return (ItemHomeSpecialOffersChildV2GtaBinding) bind(_bindingComponent, view, R.layout.item_home_special_offers_child_v2_gta);
    }
}
