/*
 * Declares the typed view fields and the two bindable variables of the traveller in/out date edit
 * row. It also offers static factories that inflate or bind the
 * item_traveller_detail_in_out_date_edit_gta layout. Every factory ends in inflateInternal or the
 * library bind lookup with that layout id, and the overloads without a component pass the
 * library's default component. The setters are abstract, so storing the variables and refreshing
 * the views is left to the subclass.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.adaptors.AdaptorTravellerDetailsNew;
import com.zalmefen.getaways.models.configurationdata.ModelEditTravelDetailSection;

public abstract class ItemTravellerDetailInOutDateEditGtaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTravellEdit;

  @NonNull
  public final TextView tvTravellerTitle;

  /**
   * Section model whose image URL the subclass shows on the edit icon; the getter returns the
   * stored reference as is.
   */
  @Bindable
  protected ModelEditTravelDetailSection mModelEditInOutDate;

  /**
   * Callback fired when the row is tapped; when it is null,
   * ItemTravellerDetailInOutDateEditGtaBindingImpl skips the call, so a tap does nothing.
   */
  @Bindable
  protected AdaptorTravellerDetailsNew.TravellerDetailClick mEditClickListener;

  /**
   * Receives views the subclass has already found. _localFieldCount tells the base class how many
   * observable objects it may register.
   */
  protected ItemTravellerDetailInOutDateEditGtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTravellEdit, TextView tvTravellerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTravellEdit = ivTravellEdit;
    this.tvTravellerTitle = tvTravellerTitle;
  }

  @Nullable
  public ModelEditTravelDetailSection getModelEditInOutDate() {
    return mModelEditInOutDate;
  }

  public abstract void setModelEditInOutDate(@Nullable ModelEditTravelDetailSection modelEditInOutDate);

  @Nullable
  public AdaptorTravellerDetailsNew.TravellerDetailClick getEditClickListener() {
    return mEditClickListener;
  }

  public abstract void setEditClickListener(@Nullable AdaptorTravellerDetailsNew.TravellerDetailClick editClickListener);

  @NonNull
  public static ItemTravellerDetailInOutDateEditGtaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTravellerDetailInOutDateEditGtaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTravellerDetailInOutDateEditGtaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The component overloads are the only ones that call the library directly; the others forward
    // here with the default component.
    return ViewDataBinding.<ItemTravellerDetailInOutDateEditGtaBinding>inflateInternal(inflater, R.layout.item_traveller_detail_in_out_date_edit_gta, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemTravellerDetailInOutDateEditGtaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTravellerDetailInOutDateEditGtaBinding>inflateInternal(inflater, R.layout.item_traveller_detail_in_out_date_edit_gta, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated. The cast in the component overload assumes the view
   * comes from this layout.
   */
  public static ItemTravellerDetailInOutDateEditGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTravellerDetailInOutDateEditGtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemTravellerDetailInOutDateEditGtaBinding)bind(component, view, R.layout.item_traveller_detail_in_out_date_edit_gta);
  }
}
