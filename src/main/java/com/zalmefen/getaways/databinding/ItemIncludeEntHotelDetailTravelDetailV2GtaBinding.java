/*
 * Gives typed handles to the travel-detail views and holds the three values they show: the
 * section, the chosen dates and the travellers. The setters are abstract. The subclass stores each
 * value, marks it changed and schedules a pass that rewrites the texts, while the getters here
 * return whatever was last stored. Every inflate and bind overload resolves to ViewDataBinding
 * with this layout id.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem;
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraveller;
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraverllerTime;

/**
 * Binding for R.layout.item_include_ent_hotel_detail_travel_detail_v2_gta, the stay asked about
 * at an ENT hotel: the section's title, the dates and the guests.
 */
public abstract class ItemIncludeEntHotelDetailTravelDetailV2GtaBinding extends ViewDataBinding {
  @NonNull
  public final View dividerInfo;

  @NonNull
  public final TextView tvDates;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvGuests;

  @NonNull
  public final TextView tvTitle;

  /**
   * Source of tvDates' text, through its formatted date difference. It stays null until setDate is
   * called.
   */
  @Bindable
  protected FilterUserTraverllerTime mDate;

  /**
   * Source of tvTitle's text, through the section title.
   */
  @Bindable
  protected ModelENTHotelDetailSectionsItem mSection;

  /**
   * Source of tvGuests' text, through the traveller text.
   */
  @Bindable
  protected FilterUserTraveller mTravel;

  /**
   * Views come in a fixed order. tvEdit carries no expression but is still exposed, so callers can
   * act on it directly, for example by attaching a click listener.
   */
  protected ItemIncludeEntHotelDetailTravelDetailV2GtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerInfo,
      TextView tvDates,
      TextView tvEdit,
      TextView tvGuests,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerInfo = dividerInfo;
    this.tvDates = tvDates;
    this.tvEdit = tvEdit;
    this.tvGuests = tvGuests;
    this.tvTitle = tvTitle;
  }

  /**
   * Each setter accepts null, which leaves the matching text empty on the next pass.
   */
  public abstract void setDate(@Nullable FilterUserTraverllerTime date);

  @Nullable
  public FilterUserTraverllerTime getDate() {
    return mDate;
  }

  public abstract void setSection(@Nullable ModelENTHotelDetailSectionsItem section);

  @Nullable
  public ModelENTHotelDetailSectionsItem getSection() {
    return mSection;
  }

  public abstract void setTravel(@Nullable FilterUserTraveller travel);

  @Nullable
  public FilterUserTraveller getTravel() {
    return mTravel;
  }

  /**
   * Default component, with root's layout params; attachToRoot decides whether the block is also
   * added to root.
   */
  @NonNull
  public static ItemIncludeEntHotelDetailTravelDetailV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIncludeEntHotelDetailTravelDetailV2GtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component. It inflates with no parent and does not
   * attach.
   */
  @NonNull
  @Deprecated
  public static ItemIncludeEntHotelDetailTravelDetailV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIncludeEntHotelDetailTravelDetailV2GtaBinding>inflateInternal(inflater, R.layout.item_include_ent_hotel_detail_travel_detail_v2_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemIncludeEntHotelDetailTravelDetailV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIncludeEntHotelDetailTravelDetailV2GtaBinding>inflateInternal(inflater, R.layout.item_include_ent_hotel_detail_travel_detail_v2_gta, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout, then casts the binding found for its layout
   * id.
   */
  public static ItemIncludeEntHotelDetailTravelDetailV2GtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncludeEntHotelDetailTravelDetailV2GtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIncludeEntHotelDetailTravelDetailV2GtaBinding)bind(component, view, R.layout.item_include_ent_hotel_detail_travel_detail_v2_gta);
  }
}
