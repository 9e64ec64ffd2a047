/*
 * Typed handle on the row that heads a hotel's amenities, built from the hotel detail model. All
 * inflate overloads resolve to this row's layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap an existing root. Both return the concrete subclass. The list, divider and
 * title references are set once. The RecyclerView is only exposed, so its adapter comes from
 * outside. The section lives in mSection and reaches the subclass through the abstract setter,
 * which also triggers the rebind.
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
import androidx.recyclerview.widget.RecyclerView;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.hoteldetails.ModelHotelDetailSectionItem;

/**
 * Binding for R.layout.item_amenities_section_hotel_detail_gta, the hotel's amenities: the
 * section's title over its first amenities.
 */
public abstract class ItemAmenitiesSectionHotelDetailGtaBinding extends ViewDataBinding {
  @NonNull
  public final View dividerInfo;

  @NonNull
  public final RecyclerView rvAmenities;

  @NonNull
  public final TextView tvTitle;

  /**
   * Shared between getSection and the subclass's bind pass. It is set through setSection so that
   * the title is marked for refresh.
   */
  @Bindable
  protected ModelHotelDetailSectionItem mSection;

  /**
   * Receives views that the subclass has already located and cast. The local field count is 0 in
   * that subclass.
   */
  protected ItemAmenitiesSectionHotelDetailGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerInfo,
      RecyclerView rvAmenities,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerInfo = dividerInfo;
    this.rvAmenities = rvAmenities;
    this.tvTitle = tvTitle;
  }

  public abstract void setSection(@Nullable ModelHotelDetailSectionItem section);

  @Nullable
  public ModelHotelDetailSectionItem getSection() {
    return mSection;
  }

  @NonNull
  public static ItemAmenitiesSectionHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. The row is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAmenitiesSectionHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAmenitiesSectionHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the row detached. With no parent, root layout params in the XML are not applied.
    return ViewDataBinding.<ItemAmenitiesSectionHotelDetailGtaBinding>inflateInternal(inflater, R.layout.item_amenities_section_hotel_detail_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemAmenitiesSectionHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated variant that takes the component explicitly and otherwise matches the
    // three-argument inflate.
    return ViewDataBinding.<ItemAmenitiesSectionHotelDetailGtaBinding>inflateInternal(inflater, R.layout.item_amenities_section_hotel_detail_gta, root, attachToRoot, component);
  }

  public static ItemAmenitiesSectionHotelDetailGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAmenitiesSectionHotelDetailGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed on this layout id. Passing a view from another layout makes the
    // cast fail.
    return (ItemAmenitiesSectionHotelDetailGtaBinding)bind(component, view, R.layout.item_amenities_section_hotel_detail_gta);
  }
}
