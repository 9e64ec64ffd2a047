/*
 * Holds the picture, title and subtitle of an offer row in the destination search, along with the
 * search variable that fills them. Factories inflate item_search_offers_v2_gta, either attached to
 * a parent or not, or wrap an existing view. Overloads without a component use the default one.
 * Callers set search, and the subclass turns it into view content.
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
import com.zalmefen.getaways.models.ModelSearchSectionListData;

/**
 * Binding for R.layout.item_search_offers_v2_gta, one offer of the destination search: its picture,
 * title and subtitle.
 */
public abstract class ItemSearchOffersV2GtaBinding extends ViewDataBinding {
  /**
   * Receives the offer's image address through the app's setImageUrl adapter in the subclass.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through setSearch; null hands null to all three views on the next pass.
   */
  @Bindable
  protected ModelSearchSectionListData mSearch;

  /**
   * Parameters come in the order picture, subtitle, title, and the subclass maps its slots to this
   * order.
   */
  protected ItemSearchOffersV2GtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage,
      TextView tvSubTitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the subclass can flag the change and schedule a rebind.
   */
  public abstract void setSearch(@Nullable ModelSearchSectionListData search);

  @Nullable
  public ModelSearchSectionListData getSearch() {
    return mSearch;
  }

  /**
   * attachToRoot false leaves adding the row to the RecyclerView, while still using root's layout
   * params.
   */
  @NonNull
  public static ItemSearchOffersV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchOffersV2GtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the row is not attached and layout params on the layout's root are not
   * applied.
   */
  @NonNull
  @Deprecated
  public static ItemSearchOffersV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchOffersV2GtaBinding>inflateInternal(inflater, R.layout.item_search_offers_v2_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemSearchOffersV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchOffersV2GtaBinding>inflateInternal(inflater, R.layout.item_search_offers_v2_gta, root, attachToRoot, component);
  }

  public static ItemSearchOffersV2GtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Gives the binding for a view inflated from this layout, using a chosen component.
   */
  @Deprecated
  public static ItemSearchOffersV2GtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchOffersV2GtaBinding)bind(component, view, R.layout.item_search_offers_v2_gta);
  }
}
