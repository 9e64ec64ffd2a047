/*
 * Holds typed references to the views of the filters' price row, most of all the range bar and its
 * two value labels, so code outside the layout can reach them. It is made by inflating the layout
 * or by binding a root inflated from it. The library supplies the concrete subclass, which fills
 * the five fields.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.customviews.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

/**
 * Binding for item_filter_price_range_gta: the filters' price row (its heading, the bar's name,
 * the range bar and the two values it shows); no variables.
 */
public abstract class ItemFilterPriceRangeGtaBinding extends ViewDataBinding {
  @NonNull
  public final TextView maxValue;

  @NonNull
  public final TextView minValue;

  @NonNull
  public final CrystalRangeSeekbar seekBar;

  @NonNull
  public final TextView tvPriceHeading;

  @NonNull
  public final AppCompatTextView txtvwSeekbarName;

  /**
   * Parameters follow the fields' order, not the order of the views' slots, so the subclass passes
   * each slot to its parameter by position.
   */
  protected ItemFilterPriceRangeGtaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView maxValue, TextView minValue, CrystalRangeSeekbar seekBar, TextView tvPriceHeading, AppCompatTextView txtvwSeekbarName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maxValue = maxValue;
    this.minValue = minValue;
    this.seekBar = seekBar;
    this.tvPriceHeading = tvPriceHeading;
    this.txtvwSeekbarName = txtvwSeekbarName;
  }

  @NonNull
  public static ItemFilterPriceRangeGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterPriceRangeGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the returned binding is the same
    // either way.
    return ViewDataBinding.<ItemFilterPriceRangeGtaBinding>inflateInternal(inflater, R.layout.item_filter_price_range_gta, root, attachToRoot, component);
  }

  public static ItemFilterPriceRangeGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterPriceRangeGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root inflated from this layout can be bound; the cast narrows the library's result.
    return (ItemFilterPriceRangeGtaBinding)bind(component, view, R.layout.item_filter_price_range_gta);
  }
}
