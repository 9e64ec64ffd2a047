/*
 * Declares typed access to a recent-search chip row, made of an image and a short text, together
 * with two bindable model variables the layout can receive. The inflate overloads that take no
 * component forward to the ones that take one, using the default binding component. Those
 * overloads inflate the row layout resource, and bind wraps a view already inflated from it. The
 * getters read the protected fields directly, while the abstract setters leave storing, flagging
 * and rebinding to the concrete subclass.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.ModelSearchSectionTravelDetail;
import com.zalmefen.getaways.models.home.ModelHomeSectionItem;

public abstract class ItemRecentSearchesChildAttributedListV2GtaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivRecentSearch;

  @NonNull
  public final AppCompatTextView tvRecentSearch;

  /**
   * Source of the image URL and short title shown in the row. The getter returns whatever the last
   * setter call stored, or null before any call.
   */
  @Bindable
  protected ModelSearchSectionTravelDetail mAttribute;

  /**
   * Held as a layout variable, so the getter reflects only what the subclass setter stored.
   */
  @Bindable
  protected ModelHomeSectionItem mModelHomeSpeicalOfferItem;

  protected ItemRecentSearchesChildAttributedListV2GtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivRecentSearch, AppCompatTextView tvRecentSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRecentSearch = ivRecentSearch;
    this.tvRecentSearch = tvRecentSearch;
  }

  /**
   * The subclass stores the value and decides whether to mark the views dirty and schedule a
   * rebind.
   */
  public abstract void setAttribute(@Nullable ModelSearchSectionTravelDetail attribute);

  @Nullable
  public ModelSearchSectionTravelDetail getAttribute() {
    return mAttribute;
  }

  public abstract void setModelHomeSpeicalOfferItem(
      @Nullable ModelHomeSectionItem modelHomeSpeicalOfferItem);

  @Nullable
  public ModelHomeSectionItem getModelHomeSpeicalOfferItem() {
    return mModelHomeSpeicalOfferItem;
  }

  @NonNull
  public static ItemRecentSearchesChildAttributedListV2GtaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecentSearchesChildAttributedListV2GtaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a binding whose root is not attached to any parent.
    return ViewDataBinding.<ItemRecentSearchesChildAttributedListV2GtaBinding>inflateInternal(inflater, R.layout.item_recent_searches_child_attributed_list_v2_gta, null, false, component);
  }

  @NonNull
  public static ItemRecentSearchesChildAttributedListV2GtaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecentSearchesChildAttributedListV2GtaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated row is added to that root at once.
    // With false, the root only supplies its layout params.
    return ViewDataBinding.<ItemRecentSearchesChildAttributedListV2GtaBinding>inflateInternal(inflater, R.layout.item_recent_searches_child_attributed_list_v2_gta, root, attachToRoot, component);
  }

  public static ItemRecentSearchesChildAttributedListV2GtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecentSearchesChildAttributedListV2GtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRecentSearchesChildAttributedListV2GtaBinding)bind(component, view, R.layout.item_recent_searches_child_attributed_list_v2_gta);
  }
}
