/*
 * Declares typed access to a recent-search card, its inner layout, its list and its title, plus
 * one bindable home-section item that the title is drawn from. The inflate overloads that take no
 * component forward, with the default binding component, to the ones that inflate the card layout
 * resource. bind wraps a card that is already inflated. The getter returns the stored field, while
 * the subclass's setter also marks the title dirty and schedules a rebind.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.home.ModelHomeSectionItem;

public abstract class ItemRecentSearchesChildV2GtaBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvRecentSearch;

  @NonNull
  public final ConstraintLayout lyRecentSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Null until it is set. The title binding treats a null item the same as an item with no title.
   */
  @Bindable
  protected ModelHomeSectionItem mModelHomeSpeicalOfferItem;

  /**
   * The subclass passes slot 0, the root card, as cvRecentSearch, so that field and the binding's
   * root are the same view.
   */
  protected ItemRecentSearchesChildV2GtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvRecentSearch, ConstraintLayout lyRecentSearch,
      RecyclerView recyclerView, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRecentSearch = cvRecentSearch;
    this.lyRecentSearch = lyRecentSearch;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  public abstract void setModelHomeSpeicalOfferItem(
      @Nullable ModelHomeSectionItem modelHomeSpeicalOfferItem);

  @Nullable
  public ModelHomeSectionItem getModelHomeSpeicalOfferItem() {
    return mModelHomeSpeicalOfferItem;
  }

  @NonNull
  public static ItemRecentSearchesChildV2GtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecentSearchesChildV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller attaches the returned card.
    return ViewDataBinding.<ItemRecentSearchesChildV2GtaBinding>inflateInternal(inflater, R.layout.item_recent_searches_child_v2_gta, null, false, component);
  }

  @NonNull
  public static ItemRecentSearchesChildV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecentSearchesChildV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies the layout params, and attachToRoot decides whether the card is
    // also added to that root now.
    return ViewDataBinding.<ItemRecentSearchesChildV2GtaBinding>inflateInternal(inflater, R.layout.item_recent_searches_child_v2_gta, root, attachToRoot, component);
  }

  public static ItemRecentSearchesChildV2GtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecentSearchesChildV2GtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRecentSearchesChildV2GtaBinding)bind(component, view, R.layout.item_recent_searches_child_v2_gta);
  }
}
