/*
 * Supplies a fragment pager with one HeroPhotoFragment per image URL, built from the URL at that
 * position. It shows no pages until setHeroImagesArray provides a list, which is kept by
 * reference.
 */
package com.zalmefen.connect.adaptors;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalmefen.connect.offerstabs.HeroPhotoFragment;

import java.util.ArrayList;

public class HeroPhotosPagerAdaptor extends FragmentPagerAdapter {


    private ArrayList<String> heroImagesArayList;

    public HeroPhotosPagerAdaptor(FragmentManager fm) {
        super(fm);
    }

    /**
     * Return the number of views available.
     */
    @Override
    public int getCount() {


        if (heroImagesArayList !=null) {
            return heroImagesArayList.size();
        }

        return 0;

    }

    /**
     * Return the Fragment associated with a specified position.
     */
    @Override
    public Fragment getItem(int position) {
        // getCount is zero while the list is null, so items are requested only after a list has
        // been set.
        return HeroPhotoFragment.newInstance(heroImagesArayList.get(position));
    }

    public void setHeroImagesArray(ArrayList<String> listData) {
        this.heroImagesArayList = listData;
    }


    /**
     * Each page fills the pager's full width.
     */
    public float getPageWidth(int position) {
        return 1f;
    }
}
