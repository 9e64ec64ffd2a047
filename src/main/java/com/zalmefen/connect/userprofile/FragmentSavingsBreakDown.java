/*
 * Shows the savings tab of the breakdown. The list starts with an adaptor that holds no data. One
 * hitRedemptionSummeryApi request then fills both the lifetime total text and the adaptor's
 * progress rows. Both fields are set in onViewCreated and used later by the request callback.
 */
package com.zalmefen.connect.userprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.AdaptorSavingBreakDownRecyclerView;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.models.ModelRedemptionSummeryResponse;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The breakdown's savings tab: the lifetime savings and, from /user/redemption/summary, a bar for
 * each category's share of them.
 */
public class FragmentSavingsBreakDown extends Fragment {

    /**
     * Created with null data in onViewCreated and filled through setData when the summary arrives.
     */
    private AdaptorSavingBreakDownRecyclerView adaptor;
    private TextView tvLifetimeSavings;

    public static FragmentSavingsBreakDown newInstance() {
        return new FragmentSavingsBreakDown();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_savings_breakdown, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvLifetimeSavings = view.findViewById(R.id.tv_lifetime_savings);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_savings_breakdown);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adaptor = new AdaptorSavingBreakDownRecyclerView(getActivity(), null);
        recyclerView.setAdapter(adaptor);

        ApisRequestManager.hitRedemptionSummeryApi(false, new VolleyRequestListener() {
            @Override
            public void requestCompleted(Object response) {
                // A reply that comes after detach or has another type changes nothing.
                if (!isAdded() || !(response instanceof ModelRedemptionSummeryResponse)) {
                    return;
                }
                ModelRedemptionSummeryResponse.RedemptionSummeryObject summary = ((ModelRedemptionSummeryResponse) response).getData();
                if (summary != null) {
                    // ENGLISH symbols keep the comma as the grouping separator whatever the device
                    // locale. The pattern has no fraction part, so decimals are rounded away:
                    // 1234567.4 becomes "1,234,567".
                    DecimalFormat formatter = new DecimalFormat("###,###,###,###", new DecimalFormatSymbols(Locale.ENGLISH));
                    // The currency comes first, then one space: currency AED and a saving of
                    // 1234567 give "AED 1,234,567".
                    tvLifetimeSavings.setText(String.format("%s %s", summary.getCurrency(), formatter.format(summary.getLife_time_saving())));
                    adaptor.setData(summary.getProgress_data());
                    // notifyDataSetChanged follows setData so the bars redraw.
                    adaptor.notifyDataSetChanged();
                }
            }
        });
    }
}
