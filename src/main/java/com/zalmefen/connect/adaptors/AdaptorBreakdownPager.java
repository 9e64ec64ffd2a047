/*
 * Supplies the pages of a tabbed pager, choosing a fragment per tab tag: Savings and any unknown
 * tag give a savings breakdown, and Redemption gives the redemption history.
 */
package com.zalmefen.connect.adaptors;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalmefen.connect.moretabs.RedemptionHistoryFragment;
import com.zalmefen.connect.userprofile.FragmentSavingsBreakDown;

import java.util.ArrayList;

public class AdaptorBreakdownPager extends FragmentStatePagerAdapter {
    private CharSequence[] titles;
    private ArrayList<String> tabTags;

    public AdaptorBreakdownPager(FragmentManager fm, CharSequence[] titles, ArrayList<String> tabTags) {
        super(fm);
        this.titles = titles;
        this.tabTags = tabTags;
    }

    @Override
    public int getCount() {
        // The page count follows tabTags, and getPageTitle indexes titles with the same position,
        // so titles needs at least as many entries.
        return tabTags.size();
    }


    @Override
    public Fragment getItem(int position) {
        // A new fragment is created each time the pager asks for a page, and the state adapter
        // keeps the saved state of pages it removes.
        if (tabTags.get(position).equals("Savings")) return FragmentSavingsBreakDown.newInstance();
        else if (tabTags.get(position).equals("Redemption"))
            return RedemptionHistoryFragment.newInstance();
        else
            return FragmentSavingsBreakDown.newInstance();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Only delegates to the base class, which reuses an existing fragment or calls getItem.
        return super.instantiateItem(container, position);
    }

}
