/*
 * Inflates the layout, then requests the history once the view exists. The callback builds an
 * expandable adaptor from the response, opens the first group and shows or hides the empty
 * message. The fragment itself is the adaptor's click listener, so a tapped redemption comes back
 * through OnShareRedemptionClick and opens RedemptionDetailDialog. No state is kept between views:
 * each new view sends a fresh request and builds a new adaptor.
 */
package com.zalmefen.connect.moretabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.RedemptionHistoryExpandleAdaptor;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.models.RedemptionHistoryModel;

/**
 * The breakdown's redemption history tab: the user's redemptions from /user/redemption/history,
 * a group for each month; a redemption's card button opens its details.
 */
public class RedemptionHistoryFragment extends Fragment implements RedemptionHistoryExpandleAdaptor.ShareRedemptionClickListener {

    public static RedemptionHistoryFragment newInstance() {
        return new RedemptionHistoryFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_redemption_history, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ExpandableListView listView = view.findViewById(R.id.elv_redemption_history);
        final View tvNoRedemptions = view.findViewById(R.id.tv_no_redemptions);
        ApisRequestManager.hitListReedemOffersApi(new VolleyRequestListener() {
            @Override
            public void requestCompleted(Object response) {
                // The answer can arrive after the fragment is detached, when getActivity would be
                // null. A response of any other type, including null, is also dropped, which
                // leaves the list empty and the empty message as the layout set it.
                if (!isAdded() || !(response instanceof RedemptionHistoryModel)) {
                    return;
                }
                RedemptionHistoryExpandleAdaptor adaptor = new RedemptionHistoryExpandleAdaptor(getActivity(), (RedemptionHistoryModel) response,
                        RedemptionHistoryFragment.this);
                listView.setAdapter(adaptor);
                // The newest month opens at once.
                if (adaptor.getGroupCount() > 0) {
                    listView.expandGroup(0);
                }
                // No groups shows the empty message; one or more groups hides it.
                tvNoRedemptions.setVisibility(adaptor.getGroupCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void OnShareRedemptionClick(Object object) {
        // Only a Redemption row opens details; any other object passed in is ignored.
        if (object instanceof RedemptionHistoryModel.Redemption) {
            new RedemptionDetailDialog(getActivity(), (RedemptionHistoryModel.Redemption) object).show();
        }
    }
}
