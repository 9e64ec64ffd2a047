/*
 * Supplies the profile tabs to a ViewPager: the class stored at each position of fragmentTags
 * picks that page's fragment, and only the savings page gets the player response.
 */
package com.zalmefen.connect.adaptors;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalmefen.connect.models.ModelPlayerResponce;
import com.zalmefen.connect.userprofile.ProfileFriendFragment;
import com.zalmefen.connect.userprofile.ProfileSavingsFragment;
import com.zalmefen.connect.userprofile.ProfileSmilesFragment;

import java.util.List;

public class MyProfilePagerAdaptor extends FragmentStatePagerAdapter {

    private final List<Class> fragmentTags;
    private ModelPlayerResponce responceModel;

    public MyProfilePagerAdaptor(FragmentManager fm, List<Class> fragmentTags1, ModelPlayerResponce responceModel) {
        super(fm);
        this.responceModel = responceModel;
        this.fragmentTags = fragmentTags1;
    }

    @Override
    public int getCount() {
        return fragmentTags != null ? fragmentTags.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // Classes are compared by identity; any class other than the savings or smiles fragment
        // yields a friends page created with false.
        if (fragmentTags.get(position) == ProfileSavingsFragment.class) {
            return ProfileSavingsFragment.newInstance(responceModel);
        } else if (fragmentTags.get(position) == ProfileSmilesFragment.class) {
            return ProfileSmilesFragment.newInstance();
        } else {
            return ProfileFriendFragment.newInstance(false);

        }
    }

    /**
     * Only replaces the stored model: fragments that already exist keep the model they were built
     * with, and only pages later created through getItem get this one.
     */
    public void setData(ModelPlayerResponce responceModel) {
        this.responceModel = responceModel;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returning null leaves every page without a title.
        return null;
    }
}
