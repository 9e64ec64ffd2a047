/*
 * Gives typed access to the ENT hotel detail screen's six views and the factories that build or
 * attach a binding for activity_get_aways_ent_hotel_detail_gta. All inflate and bind overloads
 * funnel into the forms taking a component, which call the library with this layout id; the object
 * returned is the subclass that filled these fields.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zalmefen.getaways.R;

/**
 * Binding for R.layout.activity_get_aways_ent_hotel_detail_gta, an ENT hotel's detail: the collage of
 * its photos over its sections, and the inquiry bar at the bottom.
 */
public abstract class ActivityGetAwaysEntHotelDetailGtaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lySubmit;

  @NonNull
  public final ProgressBar pbCollage;

  @NonNull
  public final RecyclerView rvCollage;

  @NonNull
  public final RecyclerView rvHotelDetail;

  @NonNull
  public final TextView tvInquiry;

  /**
   * View parameters come in name order; the subclass must pull each one from its matching slot.
   */
  protected ActivityGetAwaysEntHotelDetailGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      LinearLayout lySubmit,
      ProgressBar pbCollage,
      RecyclerView rvCollage,
      RecyclerView rvHotelDetail,
      TextView tvInquiry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.lySubmit = lySubmit;
    this.pbCollage = pbCollage;
    this.rvCollage = rvCollage;
    this.rvHotelDetail = rvHotelDetail;
    this.tvInquiry = tvInquiry;
  }

  @NonNull
  public static ActivityGetAwaysEntHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGetAwaysEntHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetAwaysEntHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view tree with no parent and unattached.
    return ViewDataBinding.<ActivityGetAwaysEntHotelDetailGtaBinding>inflateInternal(inflater, R.layout.activity_get_aways_ent_hotel_detail_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGetAwaysEntHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return ViewDataBinding.<ActivityGetAwaysEntHotelDetailGtaBinding>inflateInternal(inflater, R.layout.activity_get_aways_ent_hotel_detail_gta, root, attachToRoot, component);
  }

  public static ActivityGetAwaysEntHotelDetailGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetAwaysEntHotelDetailGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree, which must have been inflated from this same layout.
    return (ActivityGetAwaysEntHotelDetailGtaBinding)bind(component, view, R.layout.activity_get_aways_ent_hotel_detail_gta);
  }
}
