/*
 * Builds the products screen from one hitLoadProductsOfferApi request. Until it answers, the pager
 * has no adaptor. Then a ProductsListingPagerAdaptor gets the products info, and the tab layout is
 * tied to the pager so each section becomes a tab.
 */
package com.zalmefen.connect.productssection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.ProductsListingPagerAdaptor;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.models.ModelProductsApiResult;

/**
 * The products on sale (the buy tab's screen, and the app's productslist link): a page for each
 * section that /products serves in the user's currency.
 */
public class FragmentProductsContainer extends Fragment {

    public static FragmentProductsContainer newInstance() {
        // Takes no arguments; everything comes from the request.
        return new FragmentProductsContainer();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_products_container, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ViewPager pager = view.findViewById(R.id.pager_products);
        final TabLayout tabLayout = view.findViewById(R.id.tablayout_products);
        ApisRequestManager.hitLoadProductsOfferApi(new VolleyRequestListener() {
            @Override
            public void requestCompleted(Object response) {
                // isAdded guards getChildFragmentManager, which throws on a detached fragment. A
                // reply of another type or without data leaves the pager empty.
                if (isAdded() && response instanceof ModelProductsApiResult && ((ModelProductsApiResult) response).getData() != null) {
                    pager.setAdapter(new ProductsListingPagerAdaptor(getChildFragmentManager(), ((ModelProductsApiResult) response).getData().getProductsInfo()));
                    // Set up after the adaptor so the tabs are built from its pages.
                    tabLayout.setupWithViewPager(pager);
                }
            }
        });
    }
}
