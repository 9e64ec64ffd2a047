/*
 * Declares the four views of an ENT hotel detail section row, the section model it shows, and the
 * static inflate and bind entry points. Only the views are fixed here. Mapping the section onto
 * the title, the subtitle and the read-more text is left to the concrete subclass through
 * setSection. Each inflate overload ends in inflateInternal with
 * R.layout.item_getaways_ent_hotel_features_section_gta. Overloads without a component use
 * DataBindingUtil's default, and the overload without a parent returns an unattached view.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem;

/**
 * Binding for R.layout.item_getaways_ent_hotel_features_section_gta, an ENT hotel's description:
 * the section's title, its short text and read more.
 */
public abstract class ItemGetawaysEntHotelFeaturesSectionGtaBinding extends ViewDataBinding {
  /**
   * Kept as a field like the text views, so code holding the binding can reach the layout without
   * searching the view tree.
   */
  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvReadmore;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Written by the subclass's setSection and read back by getSection; it may be null.
   */
  @Bindable
  protected ModelENTHotelDetailSectionsItem mSection;

  /**
   * The views arrive already found by the subclass in the inflated tree. The subclass passes them
   * in parameter order, so swapping two TextView arguments would still compile but bind the wrong
   * view.
   */
  protected ItemGetawaysEntHotelFeaturesSectionGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCount,
      TextView tvProductTitle,
      TextView tvReadmore,
      TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCount = llCount;
    this.tvProductTitle = tvProductTitle;
    this.tvReadmore = tvReadmore;
    this.tvSubTitle = tvSubTitle;
  }

  public abstract void setSection(@Nullable ModelENTHotelDetailSectionsItem section);

  @Nullable
  public ModelENTHotelDetailSectionsItem getSection() {
    return mSection;
  }

  @NonNull
  public static ItemGetawaysEntHotelFeaturesSectionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGetawaysEntHotelFeaturesSectionGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGetawaysEntHotelFeaturesSectionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGetawaysEntHotelFeaturesSectionGtaBinding>inflateInternal(inflater, R.layout.item_getaways_ent_hotel_features_section_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemGetawaysEntHotelFeaturesSectionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGetawaysEntHotelFeaturesSectionGtaBinding>inflateInternal(inflater, R.layout.item_getaways_ent_hotel_features_section_gta, root, attachToRoot, component);
  }

  public static ItemGetawaysEntHotelFeaturesSectionGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGetawaysEntHotelFeaturesSectionGtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGetawaysEntHotelFeaturesSectionGtaBinding)bind(component, view, R.layout.item_getaways_ent_hotel_features_section_gta);
  }
}
