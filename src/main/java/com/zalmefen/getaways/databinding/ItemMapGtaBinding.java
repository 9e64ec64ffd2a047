/*
 * Holds the five views of a map list item and its SectionListItem variable. The subclass supplies
 * setSection and the work of writing values into the views; getSection just returns mSection.
 * Apart from the deprecated overloads that take a component, only the three-argument inflate and
 * the one-argument bind are offered.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.SectionListItem;

/**
 * Binding for item_map_gta: a hotel card under the hotels map (its picture, name, stay and price).
 */
public abstract class ItemMapGtaBinding extends ViewDataBinding {
  /**
   * cvRoot is the layout's root view itself, not a child of it.
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final ImageView ivHotel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setSection is called; getSection returns the same reference.
   */
  @Bindable
  protected SectionListItem mSection;

  protected ItemMapGtaBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvRoot, ImageView ivHotel, TextView tvPrice, TextView tvStay, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRoot = cvRoot;
    this.ivHotel = ivHotel;
    this.tvPrice = tvPrice;
    this.tvStay = tvStay;
    this.tvTitle = tvTitle;
  }

  public abstract void setSection(@Nullable SectionListItem section);

  @Nullable
  public SectionListItem getSection() {
    return mSection;
  }

  @NonNull
  public static ItemMapGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMapGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate call ends here with item_map_gta's id, so the binding returned belongs to this
    // layout.
    return ViewDataBinding.<ItemMapGtaBinding>inflateInternal(inflater, R.layout.item_map_gta, root, attachToRoot, component);
  }

  public static ItemMapGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed along here decides which binding class is built for the view.
    return (ItemMapGtaBinding)bind(component, view, R.layout.item_map_gta);
  }
}
