package com.zalmefen.connect.offerstabs;

/**
 * Fragment to show selected location's offers.
 */
public class FragmentContainerTravelOffers extends FragmentContainerOffersTab {
}
