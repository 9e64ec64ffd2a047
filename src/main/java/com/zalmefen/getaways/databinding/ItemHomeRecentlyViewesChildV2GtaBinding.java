/*
 * Declares the views and variables of the recently viewed child tile: a card, four text views, a
 * tile click handler and an item. Setters are left to the subclass, which records changes and
 * rebinds, while the getters here return the stored fields. The static inflate and bind methods
 * all go through ViewDataBinding with the item_home_recently_viewes_child_v2_gta layout, using the
 * default binding component when none is passed.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHomeSectionTiles;
import com.zalmefen.getaways.models.home.ModelHomeSectionItem;

public abstract class ItemHomeRecentlyViewesChildV2GtaBinding extends ViewDataBinding {
  @NonNull
  public final CardView ivRecentViewed;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvDiscountPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Set by the subclass setter and read when a tile is tapped.
   */
  @Bindable
  protected AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler mActivityHomeTileClickHandler;

  /**
   * The item whose title, description, prices and image URL fill the views; in the subclass a null
   * item leaves the texts empty.
   */
  @Bindable
  protected ModelHomeSectionItem mModelHomeSpeicalOfferItem;

  /**
   * The views arrive already cast from the layout's mapped array, and _localFieldCount is the
   * number of observation slots the subclass needs.
   */
  protected ItemHomeRecentlyViewesChildV2GtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView ivRecentViewed, AppCompatTextView tvCity,
      AppCompatTextView tvDetail, AppCompatTextView tvDiscountPrice, AppCompatTextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRecentViewed = ivRecentViewed;
    this.tvCity = tvCity;
    this.tvDetail = tvDetail;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvPrice = tvPrice;
  }

  public abstract void setActivityHomeTileClickHandler(
      @Nullable AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler activityHomeTileClickHandler);

  @Nullable
  public AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler getActivityHomeTileClickHandler(
      ) {
    return mActivityHomeTileClickHandler;
  }

  public abstract void setModelHomeSpeicalOfferItem(
      @Nullable ModelHomeSectionItem modelHomeSpeicalOfferItem);

  @Nullable
  public ModelHomeSectionItem getModelHomeSpeicalOfferItem() {
    return mModelHomeSpeicalOfferItem;
  }

  @NonNull
  public static ItemHomeRecentlyViewesChildV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing the default component set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeRecentlyViewesChildV2GtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeRecentlyViewesChildV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeRecentlyViewesChildV2GtaBinding>inflateInternal(inflater, R.layout.item_home_recently_viewes_child_v2_gta, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeRecentlyViewesChildV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeRecentlyViewesChildV2GtaBinding>inflateInternal(inflater, R.layout.item_home_recently_viewes_child_v2_gta, null, false, component);
  }

  /**
   * Binds an existing view that was inflated from this layout, using the default component.
   */
  public static ItemHomeRecentlyViewesChildV2GtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeRecentlyViewesChildV2GtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from
    // item_home_recently_viewes_child_v2_gta.
    return (ItemHomeRecentlyViewesChildV2GtaBinding)bind(component, view, R.layout.item_home_recently_viewes_child_v2_gta);
  }
}
