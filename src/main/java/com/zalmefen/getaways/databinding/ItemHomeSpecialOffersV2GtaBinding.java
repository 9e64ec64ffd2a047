/*
 * Declares the bindable surface for a home section that holds a RecyclerView and a title. It
 * exposes the two views as final fields, the section model and home click handler as bindable
 * state, and static factories that inflate or bind the item_home_special_offers_v2_gta layout. A
 * subclass implements the setters and decides how each variable reaches the views, while the
 * getters return the stored fields.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.adaptors.home.AdapterGetAwaysHome;
import com.zalmefen.getaways.models.home.ModelHomeSection;

public abstract class ItemHomeSpecialOffersV2GtaBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView tvTitle;
    @Bindable
    protected AdapterGetAwaysHome.ActivityHomeClickHandler mActivityHomeClickHandler;
    @Bindable
    protected ModelHomeSection mModelHomeSection;

    /**
     * _localFieldCount is the number of observable objects a subclass will register; the two views
     * are stored as given.
     */
    protected ItemHomeSpecialOffersV2GtaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    public abstract void setActivityHomeClickHandler(@Nullable AdapterGetAwaysHome.ActivityHomeClickHandler activityHomeClickHandler);

    @Nullable
    public AdapterGetAwaysHome.ActivityHomeClickHandler getActivityHomeClickHandler() {
        return mActivityHomeClickHandler;
    }

    public abstract void setModelHomeSection(@Nullable ModelHomeSection modelHomeSection);

    @Nullable
    public ModelHomeSection getModelHomeSection() {
        return mModelHomeSection;
    }

    @NonNull
    public static ItemHomeSpecialOffersV2GtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. root supplies layout params and becomes the parent only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeSpecialOffersV2GtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeSpecialOffersV2GtaBinding>inflateInternal(inflater, R.layout.item_home_special_offers_v2_gta, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeSpecialOffersV2GtaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeSpecialOffersV2GtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root is not attached and gets no layout params from
        // a container.
        return ViewDataBinding.<ItemHomeSpecialOffersV2GtaBinding>inflateInternal(inflater, R.layout.item_home_special_offers_v2_gta, null, false, component);
    }

    public static ItemHomeSpecialOffersV2GtaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeSpecialOffersV2GtaBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from this layout; bind resolves the
        // binding by that layout id.
        return (ItemHomeSpecialOffersV2GtaBinding) bind(component, view, R.layout.item_home_special_offers_v2_gta);
    }
}
