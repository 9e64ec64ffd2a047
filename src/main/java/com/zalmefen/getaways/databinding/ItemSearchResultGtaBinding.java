/*
 * Declares the views of a search-result row and its one bound variable, the picture address.
 * Factories inflate item_search_result_gta or wrap a view already inflated from it, and the
 * overloads without a component pass the default one down to inflateInternal. Only mImageUrl
 * drives a view, through the subclass; the two text views are exposed for direct writes.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;

/**
 * Binding for item_search_result_gta: one destination or hotel that matches the typed text;
 * the adapter writes the title (highlighted) and sub-title, the picture is bound.
 */
public abstract class ItemSearchResultGtaBinding extends ViewDataBinding {
  /**
   * The only view whose content this binding sets, from mImageUrl.
   */
  @NonNull
  public final ImageView ivSearchItem;

  /**
   * This is the layout's root view itself, held under its own name.
   */
  @NonNull
  public final LinearLayout lySearchResult;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * A plain string, set only through setImageUrl; null is passed on to the image adapter as is.
   */
  @Bindable
  protected java.lang.String mImageUrl;

  /**
   * The subclass passes the views in this order from its mapped slots, with 0 observed fields.
   */
  protected ItemSearchResultGtaBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSearchItem, LinearLayout lySearchResult, TextView subTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearchItem = ivSearchItem;
    this.lySearchResult = lySearchResult;
    this.subTitle = subTitle;
    this.title = title;
  }

  /**
   * Abstract so the subclass can flag the change and schedule the rebind.
   */
  public abstract void setImageUrl(@Nullable java.lang.String imageUrl);

  @Nullable
  public java.lang.String getImageUrl() {
    return mImageUrl;
  }

  /**
   * attachToRoot false leaves adding the row to the RecyclerView.
   */
  @NonNull
  public static ItemSearchResultGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchResultGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchResultGtaBinding>inflateInternal(inflater, R.layout.item_search_result_gta, root, attachToRoot, component);
  }

  /**
   * With no parent, layout params on the layout's root are not applied.
   */
  @NonNull
  public static ItemSearchResultGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchResultGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchResultGtaBinding>inflateInternal(inflater, R.layout.item_search_result_gta, null, false, component);
  }

  public static ItemSearchResultGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view inflated from this layout, using the given component.
   */
  @Deprecated
  public static ItemSearchResultGtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchResultGtaBinding)bind(component, view, R.layout.item_search_result_gta);
  }
}
