/*
 * Declares the typed views and the two bindable variables of the traveller location edit row. It
 * also offers static factories that inflate or bind the item_traveller_detail_location_edit_gta
 * layout. Every factory ends in inflateInternal or the library bind lookup with that layout id,
 * and the overloads without a component use the library's default component. The setters are
 * abstract, so storing the variables and refreshing the views happens in the subclass.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.adaptors.AdaptorTravellerDetailsNew;
import com.zalmefen.getaways.models.configurationdata.ModelEditTravelDetailSection;

public abstract class ItemTravellerDetailLocationEditGtaBinding extends ViewDataBinding {
  /**
   * Container that ItemTravellerDetailLocationEditGtaBindingImpl uses as the tap target for the
   * row.
   */
  @NonNull
  public final ConstraintLayout containerLocation;

  @NonNull
  public final ImageView ivTravellEdit;

  @NonNull
  public final TextView tvTravellerTitle;

  /**
   * Section model whose image URL the subclass loads into ivTravellEdit.
   */
  @Bindable
  protected ModelEditTravelDetailSection mModelEditTravelDetailSection;

  /**
   * Callback for taps on containerLocation. A null value makes taps do nothing in the subclass.
   */
  @Bindable
  protected AdaptorTravellerDetailsNew.TravellerDetailClick mEditClickListener;

  /**
   * Receives views the subclass has already located. _localFieldCount sets how many observable
   * objects the base class may register.
   */
  protected ItemTravellerDetailLocationEditGtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerLocation, ImageView ivTravellEdit,
      TextView tvTravellerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLocation = containerLocation;
    this.ivTravellEdit = ivTravellEdit;
    this.tvTravellerTitle = tvTravellerTitle;
  }

  @Nullable
  public ModelEditTravelDetailSection getModelEditTravelDetailSection() {
    return mModelEditTravelDetailSection;
  }

  public abstract void setModelEditTravelDetailSection(
      @Nullable ModelEditTravelDetailSection modelEditTravelDetailSection);

  @Nullable
  public AdaptorTravellerDetailsNew.TravellerDetailClick getEditClickListener() {
    return mEditClickListener;
  }

  public abstract void setEditClickListener(@Nullable AdaptorTravellerDetailsNew.TravellerDetailClick editClickListener);

  @NonNull
  public static ItemTravellerDetailLocationEditGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the given parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTravellerDetailLocationEditGtaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no container supplies layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTravellerDetailLocationEditGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component overloads are the only ones that call the library directly; the rest forward
    // here.
    return ViewDataBinding.<ItemTravellerDetailLocationEditGtaBinding>inflateInternal(inflater, R.layout.item_traveller_detail_location_edit_gta, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemTravellerDetailLocationEditGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTravellerDetailLocationEditGtaBinding>inflateInternal(inflater, R.layout.item_traveller_detail_location_edit_gta, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view. The cast in the component overload assumes the view comes from
   * this layout.
   */
  public static ItemTravellerDetailLocationEditGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTravellerDetailLocationEditGtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemTravellerDetailLocationEditGtaBinding)bind(component, view, R.layout.item_traveller_detail_location_edit_gta);
  }
}
