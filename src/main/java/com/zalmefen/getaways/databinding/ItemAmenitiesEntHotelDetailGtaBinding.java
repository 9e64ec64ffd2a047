/*
 * Declares the typed binding for one hotel amenity row: three view references, three bindable
 * values with getters, and static factories that inflate or bind the
 * item_amenities_ent_hotel_detail_gta layout. The setters are abstract, so storing a value and
 * scheduling the view update happen in the concrete subclass.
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
import com.zalmefen.getaways.models.enthoteldetail.ModelEATHotelAmenity;

public abstract class ItemAmenitiesEntHotelDetailGtaBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvCounter;
    @NonNull
    public final TextView tvTitle;
    /**
     * Written through the abstract setters, which also mark the binding dirty. Assigning these
     * fields directly would not schedule a view update.
     */
    @Bindable
    protected ModelEATHotelAmenity mAminatiesItem;
    @Bindable
    protected int mCounter;
    @Bindable
    protected int mPosition;

    /**
     * The views arrive already resolved from the inflated layout. They are final, so they stay
     * fixed for the life of the binding.
     */
    protected ItemAmenitiesEntHotelDetailGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                    ImageView ivImage, TextView tvCounter, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.tvCounter = tvCounter;
        this.tvTitle = tvTitle;
    }

    public abstract void setAminatiesItem(@Nullable ModelEATHotelAmenity aminatiesItem);

    @Nullable
    public ModelEATHotelAmenity getAminatiesItem() {
        return mAminatiesItem;
    }

    public abstract void setCounter(int counter);

    public int getCounter() {
        return mCounter;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    /**
     * Uses the default component registered with DataBindingUtil. attachToRoot has its usual
     * LayoutInflater meaning, and a non-null root supplies layout params even when the row is not
     * attached.
     */
    @NonNull
    public static ItemAmenitiesEntHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAmenitiesEntHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAmenitiesEntHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding class that belongs to this
        // layout id.
        return ((ItemAmenitiesEntHotelDetailGtaBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.item_amenities_ent_hotel_detail_gta,
                root, attachToRoot, component));
    }

    @Deprecated
    @NonNull
    public static ItemAmenitiesEntHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
        return ((ItemAmenitiesEntHotelDetailGtaBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.item_amenities_ent_hotel_detail_gta,
                null, false, component));
    }

    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static ItemAmenitiesEntHotelDetailGtaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAmenitiesEntHotelDetailGtaBinding bind(@NonNull View view,
                                                             @Nullable Object component) {
        // ViewDataBinding.bind resolves the binding for the view against this layout id before the
        // cast.
        return (ItemAmenitiesEntHotelDetailGtaBinding) bind(component, view, R.layout.item_amenities_ent_hotel_detail_gta);
    }
}
