/*
 * Fills a ListView with the offers others shared with the user: the adapter is attached empty, the
 * request starts as the view is created, and the listener hands the result's shared offers to the
 * adapter when they arrive. A failed or unexpected response leaves the list empty.
 */
package com.zalmefen.connect.favouritestab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.AdaptorPingsItemsHistory;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.models.ModelReceivedOffersApiResult;

/**
 * The favourites tab's pings page (shown where pings are on,
 * WLAppConfigurations.IS_PING_OPTION_ENABLED): the offers that friends shared with the user, from
 * /sharing/receivedoffers.
 */
public class FragmentPingedOffers extends Fragment {

    public static FragmentPingedOffers newInstance() {
        return new FragmentPingedOffers();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pinged_offers, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Final so the response callback, which runs after this method returns, fills the same
        // adapter that the list shows.
        final AdaptorPingsItemsHistory adaptor = new AdaptorPingsItemsHistory(getActivity());
        ((ListView) view.findViewById(R.id.lv_pinged_offers)).setAdapter(adaptor);
        ApisRequestManager.hitReceivedSharedOffersApi(getActivity(), new VolleyRequestListener() {
            @Override
            public void requestCompleted(Object response) {
                // isAdded drops a response that arrives after the fragment has left its activity;
                // a response of another type or with null results leaves the list as it was.
                if (isAdded() && response instanceof ModelReceivedOffersApiResult && ((ModelReceivedOffersApiResult) response).getResults() != null) {
                    adaptor.setOffersArray(((ModelReceivedOffersApiResult) response).getResults().getSharedOffers());
                }
            }
        });
    }
}
