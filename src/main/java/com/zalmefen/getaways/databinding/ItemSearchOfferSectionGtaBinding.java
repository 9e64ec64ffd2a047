/*
 * Holds the title and offer list of a destination-search section, along with the ways to create
 * it. The inflate overloads without a component delegate to their deprecated twins with the
 * default component, which call inflateInternal with item_search__offer_section_gta. bind wraps a
 * view inflated from that layout. There is no bound variable, so the holder sets these views
 * directly.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zalmefen.getaways.R;

/**
 * Binding for R.layout.item_search__offer_section_gta, the destination search's offers: the
 * section's title over its offers.
 */
public abstract class ItemSearchOfferSectionGtaBinding extends ViewDataBinding {
  /**
   * Its adapter and items come from outside this binding.
   */
  @NonNull
  public final RecyclerView rvSearchOffer;

  /**
   * Text is written straight to the view; nothing here binds it.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the two views the subclass found by id, with 0 observed fields.
   */
  protected ItemSearchOfferSectionGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSearchOffer,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSearchOffer = rvSearchOffer;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, the row gets layout params from root but is not added to it.
   */
  @NonNull
  public static ItemSearchOfferSectionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchOfferSectionGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, layout params declared on the layout's root view are not applied.
   */
  @NonNull
  @Deprecated
  public static ItemSearchOfferSectionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchOfferSectionGtaBinding>inflateInternal(inflater, R.layout.item_search__offer_section_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemSearchOfferSectionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchOfferSectionGtaBinding>inflateInternal(inflater, R.layout.item_search__offer_section_gta, root, attachToRoot, component);
  }

  public static ItemSearchOfferSectionGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view already inflated from this layout, using the given component.
   */
  @Deprecated
  public static ItemSearchOfferSectionGtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchOfferSectionGtaBinding)bind(component, view, R.layout.item_search__offer_section_gta);
  }
}
