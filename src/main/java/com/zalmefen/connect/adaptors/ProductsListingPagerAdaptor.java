/*
 * Shows one product listing page per section in the given list, titled with the section title.
 * Each fragment the pager instantiates is recorded in fragmentList, so notifyDataChange can
 * forward a refresh to every recorded listing that is not detached. A null section list gives zero
 * pages.
 */
package com.zalmefen.connect.adaptors;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalmefen.connect.models.ModelProductsApiResult;
import com.zalmefen.connect.productssection.FragmentProductListing;

import java.util.ArrayList;

public class ProductsListingPagerAdaptor extends FragmentPagerAdapter {
    /**
     * Filled only by instantiateItem; entries are never removed in this class.
     */
    private ArrayList<FragmentProductListing> fragmentList = new ArrayList<>();
    private ArrayList<ModelProductsApiResult.ProductsInfo> productArrayList;

    public ProductsListingPagerAdaptor(FragmentManager fm, ArrayList<ModelProductsApiResult.ProductsInfo> productArrayList) {
        super(fm);
        this.productArrayList = productArrayList;

    }


    @Override
    public int getCount() {
        if (productArrayList != null) {
            return productArrayList.size();
        }
        return 0;
    }


    @Override
    public Fragment getItem(int position) {
        switch (position) {
            default:
                // Every position builds a listing from that section's products.
                return FragmentProductListing.newInstance(productArrayList.get(position).getProducts());
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            // When the cast fails, the fallback call in the catch returns the fragment without
            // recording it, so it will not receive notifyDataChange.
            FragmentProductListing fragment = (FragmentProductListing) super.instantiateItem(container, position);
            fragmentList.add(fragment);
            return fragment;

        } catch (Exception e) {
            e.printStackTrace();
            return super.instantiateItem(container, position);
        }
    }

    public void notifyDataChange() {
        if (fragmentList != null) {
            for (FragmentProductListing fragmentProductListing : fragmentList) {

                // Detached fragments and null entries are skipped.
                if (fragmentProductListing != null && !fragmentProductListing.isDetached()) {
                    fragmentProductListing.notifyDataChange();
                }
            }
        }
    }

    @Override
    public String getPageTitle(int position) {
        return productArrayList.get(position).getSectionTitle();
    }
}
