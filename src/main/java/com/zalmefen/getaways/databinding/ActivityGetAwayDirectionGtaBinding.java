/*
 * Holds the direction layout's map container and direction button as final fields, plus the
 * included search header as a nested binding. It offers inflate and bind for
 * R.layout.activity_get_away_direction_gta. Each overload uses the default DataBindingComponent
 * when none is given and ends in the library's inflateInternal or bind.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalmefen.getaways.R;

/**
 * Binding for R.layout.activity_get_away_direction_gta, the way to a hotel: the bar (the included
 * header), the map's container and the button that hands the way to the phone's maps app.
 */
public abstract class ActivityGetAwayDirectionGtaBinding extends ViewDataBinding {
  /**
   * A binding of its own, not a view; the header's views are reached through it.
   */
  @NonNull
  public final LayoutHeaderSearchGtaBinding header;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final TextView tvDirection;

  /**
   * Parameters follow alphabetical field order: header, mapContainer, tvDirection.
   */
  protected ActivityGetAwayDirectionGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderSearchGtaBinding header,
      FrameLayout mapContainer,
      TextView tvDirection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.mapContainer = mapContainer;
    this.tvDirection = tvDirection;
    // Runs after the fields are set, linking the header so its rebind requests go through this
    // binding.
    setContainedBinding(this.header);
  }

  @NonNull
  public static ActivityGetAwayDirectionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGetAwayDirectionGtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetAwayDirectionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGetAwayDirectionGtaBinding>inflateInternal(inflater, R.layout.activity_get_away_direction_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGetAwayDirectionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end here or in the parentless variant above.
    return ViewDataBinding.<ActivityGetAwayDirectionGtaBinding>inflateInternal(inflater, R.layout.activity_get_away_direction_gta, root, attachToRoot, component);
  }

  public static ActivityGetAwayDirectionGtaBinding bind(@NonNull View view) {
    // Expects the root of a tree inflated from this layout; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetAwayDirectionGtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGetAwayDirectionGtaBinding)bind(component, view, R.layout.activity_get_away_direction_gta);
  }
}
