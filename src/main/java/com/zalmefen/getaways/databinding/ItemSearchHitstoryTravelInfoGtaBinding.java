/*
 * Declares the two views and the single travel variable of a search-history detail row, plus
 * factories that inflate item_search_hitstory_travel_info_gta or wrap a view already inflated from
 * it. Every inflate overload ends in inflateInternal, and those without a component argument pass
 * the default component. The caller sets travel, and the subclass maps it to the icon and the
 * text.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;

/**
 * Binding for item_search_hitstory_travel_info_gta: one detail of a recent search, its icon
 * and short text.
 */
public abstract class ItemSearchHitstoryTravelInfoGtaBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from the travel detail's image address.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through setTravel so the change is flagged; null is allowed and hands null to
   * both views on the next pass.
   */
  @Bindable
  protected com.zalmefen.getaways.models.ModelSearchSectionTravelDetail mTravel;

  /**
   * The subclass supplies the views from its mapped array and passes 0 observed fields.
   */
  protected ItemSearchHitstoryTravelInfoGtaBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the subclass can set its dirty bit and request the rebind.
   */
  public abstract void setTravel(@Nullable com.zalmefen.getaways.models.ModelSearchSectionTravelDetail travel);

  @Nullable
  public com.zalmefen.getaways.models.ModelSearchSectionTravelDetail getTravel() {
    return mTravel;
  }

  /**
   * attachToRoot is normally false inside a list, leaving the RecyclerView to add the row.
   */
  @NonNull
  public static ItemSearchHitstoryTravelInfoGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a non-null component lets custom binding adapters apply to this one inflation instead
   * of the default ones.
   */
  @Deprecated
  @NonNull
  public static ItemSearchHitstoryTravelInfoGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchHitstoryTravelInfoGtaBinding>inflateInternal(inflater, R.layout.item_search_hitstory_travel_info_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchHitstoryTravelInfoGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, layout params declared on the layout's root view are not applied.
   */
  @Deprecated
  @NonNull
  public static ItemSearchHitstoryTravelInfoGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchHitstoryTravelInfoGtaBinding>inflateInternal(inflater, R.layout.item_search_hitstory_travel_info_gta, null, false, component);
  }

  public static ItemSearchHitstoryTravelInfoGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchHitstoryTravelInfoGtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchHitstoryTravelInfoGtaBinding)bind(component, view, R.layout.item_search_hitstory_travel_info_gta);
  }
}
