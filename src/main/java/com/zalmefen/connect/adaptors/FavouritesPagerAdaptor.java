/*
 * Provides the tabs of a favourites pager. Position 0 is a cached favourites fragment, and every
 * other position gets a new pinged-offers fragment. The tiles list gives the titles and sets the
 * tab count. notifyDataChange calls loadFavMerchetnsFromDB on the cached favourites fragment while
 * it is attached.
 */
package com.zalmefen.connect.adaptors;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalmefen.connect.favouritestab.FragmentFavourites;
import com.zalmefen.connect.favouritestab.FragmentPingedOffers;

import java.util.List;

public class FavouritesPagerAdaptor extends FragmentStatePagerAdapter {
    private List<String> tiles;
    private FragmentFavourites favouritesFragment;

    public FavouritesPagerAdaptor(FragmentManager fm, List<String> tiles) {
        super(fm);
        this.tiles = tiles;
    }

    @Override
    public int getCount() {
        if (tiles != null) {
            return tiles.size();
        }
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            // A detached cached fragment is replaced with a new instance instead of being
            // returned.
            if (favouritesFragment == null || favouritesFragment.isDetached()) {
                favouritesFragment = FragmentFavourites.newInstance();
            }
            return favouritesFragment;
        } else {
            return FragmentPingedOffers.newInstance();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are the tile strings at the same position.
        return tiles.get(position);
    }

    /**
     * notify data change
     */
    public void notifyDataChange() {
        // Does nothing when the favourites page has not been created yet or is detached.
        if (favouritesFragment != null && !favouritesFragment.isDetached()) {
            favouritesFragment.loadFavMerchetnsFromDB();
        }
    }
}
