/*
 * Declares the views and bindable variables of one popular destination row, with static factories
 * that inflate its layout or wrap an inflated view. A caller sets search and position through the
 * abstract setters; the subclass implements them to record dirty bits and request a pass. The
 * getters return the last stored values. Inflate and bind overloads without a component forward
 * DataBindingUtil's default component to the deprecated forms.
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
 * Binding for item_popular_search_locaiton_data_gta: one popular destination, its picture and
 * name; the root's tag is the row's position.
 */
public abstract class ItemPopularSearchLocaitonDataGtaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setSearch; it is null until set, and the subclass then reads no
   * title and no image URL.
   */
  @Bindable
  protected com.zalmefen.getaways.models.ModelSearchSectionListData mSearch;

  /**
   * Defaults to 0 until setPosition runs, so a row bound without a position tags its root "0".
   */
  @Bindable
  protected int mPosition;

  protected ItemPopularSearchLocaitonDataGtaBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the value, marks bit 0x1 and requests a rebind.
   */
  public abstract void setSearch(@Nullable com.zalmefen.getaways.models.ModelSearchSectionListData search);

  @Nullable
  public com.zalmefen.getaways.models.ModelSearchSectionListData getSearch() {
    return mSearch;
  }

  /**
   * The subclass stores the value, marks bit 0x2 and requests a rebind; the position ends up as
   * the root's tag.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemPopularSearchLocaitonDataGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPopularSearchLocaitonDataGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPopularSearchLocaitonDataGtaBinding>inflateInternal(inflater, R.layout.item_popular_search_locaiton_data_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopularSearchLocaitonDataGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPopularSearchLocaitonDataGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view comes back detached.
    return ViewDataBinding.<ItemPopularSearchLocaitonDataGtaBinding>inflateInternal(inflater, R.layout.item_popular_search_locaiton_data_gta, null, false, component);
  }

  public static ItemPopularSearchLocaitonDataGtaBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopularSearchLocaitonDataGtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPopularSearchLocaitonDataGtaBinding)bind(component, view, R.layout.item_popular_search_locaiton_data_gta);
  }
}
