/*
 * Builds one FragmentAllOffers page per offer tab and records each page fragment the pager
 * instantiates, so that setSelectedFilters can pass new filter choices to all of them. The
 * category and travel billing country from the setters are read only when getItem creates a
 * fragment, so they reach only pages created after they are set.
 */
package com.zalmefen.connect.adaptors;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalmefen.connect.models.ModelFilterOptionsItem;
import com.zalmefen.connect.models.ModelOffersTab;
import com.zalmefen.connect.offerstabs.FragmentAllOffers;

import java.util.ArrayList;
import java.util.List;

public class OfferTabsPagerAdaptor extends FragmentPagerAdapter{

    private final List<ModelOffersTab> modelOffersTabsList;
    private String billingCountryForTravel = null;
    private String categorySelected;

    /**
     * Appended to on every instantiateItem call, so one fragment can appear more than once and
     * then receives the filters once per entry.
     */
    private final ArrayList<FragmentAllOffers> fragmentList = new ArrayList<>();

    public OfferTabsPagerAdaptor(FragmentManager fm, List<ModelOffersTab> modelOffersTabsList) {
        super(fm);
        this.modelOffersTabsList = modelOffersTabsList;
    }

    @Override
    public int getCount() {
        return modelOffersTabsList != null ? modelOffersTabsList.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return FragmentAllOffers.newInstance(categorySelected, modelOffersTabsList.get(position), billingCountryForTravel);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            // super.instantiateItem returns the fragment the FragmentManager still holds for this
            // position, or otherwise one made by getItem.
            FragmentAllOffers createdFragment = (FragmentAllOffers) super.instantiateItem(container, position);
            fragmentList.add(createdFragment);
            return createdFragment;
        }catch (Exception e){
            e.printStackTrace();
            // If the cast fails the page is instantiated again without being recorded, so
            // setSelectedFilters does not reach it.
            return super.instantiateItem(container, position);
        }
    }

    @Override
    public String getPageTitle(int position) {
        return modelOffersTabsList.get(position).getName();
    }

    public void setBillingCountryForTravel(String selectedCountry) {
        this.billingCountryForTravel = selectedCountry;
    }

    public void setCategorySelected(String selectedCategory) {
        this.categorySelected = selectedCategory;
    }

    public void setSelectedFilters(List<ModelFilterOptionsItem> modelFilterOptionsItems) {
        for (int i = 0 ; i < fragmentList.size(); i++) {
            FragmentAllOffers fragmentAllOffers = fragmentList.get(i);
            if (fragmentAllOffers != null)
                fragmentAllOffers.setFiltersSelectedList(modelFilterOptionsItems);
        }
    }
}
