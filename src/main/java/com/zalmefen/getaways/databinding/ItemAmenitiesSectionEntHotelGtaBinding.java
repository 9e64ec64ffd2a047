/*
 * Gives callers a typed handle on the row that heads an ENT hotel's amenities. The inflate and
 * bind overloads all resolve to this row's layout id and return the concrete subclass. The
 * divider, the amenities list and the title are fixed once in the constructor. The list is only
 * exposed here, so code outside the binding must give it its adapter and data. The section is held
 * in mSection and is written through the abstract setter, so the subclass can mark it dirty and
 * rebind.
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
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem;

/**
 * Binding for R.layout.item_amenities_section_ent_hotel_gta, an ENT hotel's amenities: the
 * section's title over its first amenities.
 */
public abstract class ItemAmenitiesSectionEntHotelGtaBinding extends ViewDataBinding {
  @NonNull
  public final View dividerInfo;

  @NonNull
  public final RecyclerView rvAmenities;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by getSection and by the subclass when it binds. Only setSection also raises the dirty
   * bit that makes the title refresh.
   */
  @Bindable
  protected ModelENTHotelDetailSectionsItem mSection;

  /**
   * The local field count tells the base class how many observables to track. The subclass passes
   * 0.
   */
  protected ItemAmenitiesSectionEntHotelGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerInfo,
      RecyclerView rvAmenities,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerInfo = dividerInfo;
    this.rvAmenities = rvAmenities;
    this.tvTitle = tvTitle;
  }

  public abstract void setSection(@Nullable ModelENTHotelDetailSectionsItem section);

  @Nullable
  public ModelENTHotelDetailSectionsItem getSection() {
    return mSection;
  }

  @NonNull
  public static ItemAmenitiesSectionEntHotelGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component. root lends layout params, and attachToRoot decides whether the
    // row is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAmenitiesSectionEntHotelGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAmenitiesSectionEntHotelGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent: root layout params from the XML are not applied and the row is not
    // attached.
    return ViewDataBinding.<ItemAmenitiesSectionEntHotelGtaBinding>inflateInternal(inflater, R.layout.item_amenities_section_ent_hotel_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemAmenitiesSectionEntHotelGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated. It differs from the three-argument form only in taking the component
    // explicitly.
    return ViewDataBinding.<ItemAmenitiesSectionEntHotelGtaBinding>inflateInternal(inflater, R.layout.item_amenities_section_ent_hotel_gta, root, attachToRoot, component);
  }

  public static ItemAmenitiesSectionEntHotelGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAmenitiesSectionEntHotelGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for this layout id. The cast succeeds only for the root view of this
    // layout.
    return (ItemAmenitiesSectionEntHotelGtaBinding)bind(component, view, R.layout.item_amenities_section_ent_hotel_gta);
  }
}
