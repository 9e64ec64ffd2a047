/*
 * Declares the description screen's typed parts: an included title-header binding and the
 * description list, plus the static factories that inflate or bind
 * activity_hotel_detail_description_gta. The subclass passes in both objects, and the constructor
 * links the header to this binding before any pass runs.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zalmefen.getaways.R;

/**
 * Binding for R.layout.activity_hotel_detail_description_gta, the hotel's whole description under
 * the screen's bar (the included header).
 */
public abstract class ActivityHotelDetailDescriptionGtaBinding extends ViewDataBinding {
  /**
   * The included layout's own binding object, not a View; its views are reached through it.
   */
  @NonNull
  public final LayoutHeaderTitleGtaBinding header;

  @NonNull
  public final RecyclerView rvDescription;

  /**
   * Views come in name order after the local field count.
   */
  protected ActivityHotelDetailDescriptionGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderTitleGtaBinding header,
      RecyclerView rvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.rvDescription = rvDescription;
    // Makes this binding the header's container, so the header's rebind requests go through this
    // binding.
    setContainedBinding(this.header);
  }

  @NonNull
  public static ActivityHotelDetailDescriptionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHotelDetailDescriptionGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotelDetailDescriptionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ActivityHotelDetailDescriptionGtaBinding>inflateInternal(inflater, R.layout.activity_hotel_detail_description_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHotelDetailDescriptionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout params.
    return ViewDataBinding.<ActivityHotelDetailDescriptionGtaBinding>inflateInternal(inflater, R.layout.activity_hotel_detail_description_gta, root, attachToRoot, component);
  }

  public static ActivityHotelDetailDescriptionGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotelDetailDescriptionGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, or it cannot be cast to this type.
    return (ActivityHotelDetailDescriptionGtaBinding)bind(component, view, R.layout.activity_hotel_detail_description_gta);
  }
}
