package com.zalmefen.connect.offerstabs;

import androidx.fragment.app.Fragment;

/**
 * The common superclass of the screens shown inside the offers tabs and the outlet search: the
 * offers container, its tab pages, the travel locations and the search fragments.
 */
public class OfferTabParentFragment extends Fragment {
}
