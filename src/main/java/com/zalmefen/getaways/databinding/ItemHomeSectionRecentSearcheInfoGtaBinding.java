/*
 * Declares the binding for the recent-search info row. It holds public references to the row's
 * container and two text views, the bindable list-item model, and static factories that inflate or
 * bind the item_home_section_recent_searche_info_gta layout. A concrete subclass supplies the
 * setter and the code that fills the views.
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
import com.zalmefen.getaways.models.home.ModelHomeSectionItemListItem;

public abstract class ItemHomeSectionRecentSearcheInfoGtaBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout cardviewHomeRecentHotelInfo;
    @NonNull
    public final TextView tvInfoTitle;
    @NonNull
    public final TextView tvInfoValue;
    @Bindable
    protected ModelHomeSectionItemListItem mModelHomeSectionItemListItem;

    /**
     * Receives views already mapped from the layout, in container, title, value order.
     */
    protected ItemHomeSectionRecentSearcheInfoGtaBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cardviewHomeRecentHotelInfo, TextView tvInfoTitle, TextView tvInfoValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardviewHomeRecentHotelInfo = cardviewHomeRecentHotelInfo;
        this.tvInfoTitle = tvInfoTitle;
        this.tvInfoValue = tvInfoValue;
    }

    /**
     * Abstract, so how the item reaches the text views is decided by the concrete class.
     */
    public abstract void setModelHomeSectionItemListItem(@Nullable ModelHomeSectionItemListItem modelHomeSectionItemListItem);

    @Nullable
    public ModelHomeSectionItemListItem getModelHomeSectionItemListItem() {
        return mModelHomeSectionItemListItem;
    }

    @NonNull
    public static ItemHomeSectionRecentSearcheInfoGtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument pass DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeSectionRecentSearcheInfoGtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The layout id decides which binding class inflateInternal builds, which is what makes
        // this typed result valid.
        return ViewDataBinding.<ItemHomeSectionRecentSearcheInfoGtaBinding>inflateInternal(inflater, R.layout.item_home_section_recent_searche_info_gta, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ItemHomeSectionRecentSearcheInfoGtaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeSectionRecentSearcheInfoGtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and unattached, so the caller must add the returned root view
        // itself.
        return ViewDataBinding.<ItemHomeSectionRecentSearcheInfoGtaBinding>inflateInternal(inflater, R.layout.item_home_section_recent_searche_info_gta, null, false, _bindingComponent);
    }

    public static ItemHomeSectionRecentSearcheInfoGtaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeSectionRecentSearcheInfoGtaBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds a view already inflated from this same layout instead of inflating a new one.
        return (ItemHomeSectionRecentSearcheInfoGtaBinding) bind(_bindingComponent, view, R.layout.item_home_section_recent_searche_info_gta);
    }
}
