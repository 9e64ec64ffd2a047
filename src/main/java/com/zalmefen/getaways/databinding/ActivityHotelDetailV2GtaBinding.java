/*
 * Gives the hotel detail screen typed access to the views of
 * R.layout.activity_hotel_detail_v2_gta, with one final field per view, all filled once by the
 * protected constructor. The static bind and inflate methods lead into ViewDataBinding's shared
 * helpers, which build the concrete binding for that layout and cast it to this type. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(), so callers do not need
 * to supply a binding component themselves.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalmefen.getaways.R;

public abstract class ActivityHotelDetailV2GtaBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout containerProfile;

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
  public final ConstraintLayout titleContainerProfile;

  @NonNull
  public final TextView tvSelectRoom;

  /**
   * Each view is handed over already resolved and is stored exactly once, which is why the fields
   * can be final; the int tells the base class how many observable fields it must track.
   */
  protected ActivityHotelDetailV2GtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout containerProfile, ImageView ivBack, LinearLayout lySubmit,
      ProgressBar pbCollage, RecyclerView rvCollage, RecyclerView rvHotelDetail,
      ConstraintLayout titleContainerProfile, TextView tvSelectRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.containerProfile = containerProfile;
    this.ivBack = ivBack;
    this.lySubmit = lySubmit;
    this.pbCollage = pbCollage;
    this.rvCollage = rvCollage;
    this.rvHotelDetail = rvHotelDetail;
    this.titleContainerProfile = titleContainerProfile;
    this.tvSelectRoom = tvSelectRoom;
  }

  /**
   * Wraps an already inflated view tree, for example one set with setContentView, instead of
   * inflating a new one.
   */
  public static ActivityHotelDetailV2GtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fails with a cast error if the view was not inflated from activity_hotel_detail_v2_gta,
   * because the helper returns whatever binding belongs to that layout.
   */
  @Deprecated
  public static ActivityHotelDetailV2GtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityHotelDetailV2GtaBinding)bind(component, view, R.layout.activity_hotel_detail_v2_gta);
  }

  /**
   * When attachToRoot is true the new tree is added to root; when it is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityHotelDetailV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHotelDetailV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityHotelDetailV2GtaBinding)inflateInternal(inflater, R.layout.activity_hotel_detail_v2_gta, root, attachToRoot, component);
  }

  /**
   * Without a parent, the layout_ attributes on the layout's root are not resolved against any
   * container, which suits an activity's content view.
   */
  @NonNull
  public static ActivityHotelDetailV2GtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHotelDetailV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityHotelDetailV2GtaBinding)inflateInternal(inflater, R.layout.activity_hotel_detail_v2_gta, null, false, component);
  }
}
