/*
 * Lists favourite merchants by reading two tables: the user's favourite records give merchant ids,
 * and those ids fetch the merchant rows. loadFavMerchetnsFromDB refills one shared list, hands it
 * to the adapter and toggles the empty message; it does nothing before onViewCreated has built the
 * adapter or while no user id is stored. Row taps index that same list to open the merchant's
 * detail screen.
 */
package com.zalmefen.connect.favouritestab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.MerchentsRecyclerViewAdaptor;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.dbhandlers.EntertainerDatabaseHandler;
import com.zalmefen.connect.models.ModelFavouriteInfo;
import com.zalmefen.connect.models.ModelMerchant;
import com.zalmefen.connect.offerstabs.ActivityMerchentDetailContainer;
import com.zalmefen.connect.utils.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourites tab's first page: the merchants that the user marked as favourites on their
 * detail screens, as the phone keeps them; a merchant opens its detail again.
 */
public class FragmentFavourites extends Fragment {

    private MerchentsRecyclerViewAdaptor adaptor;
    private View tvNoFavourites;
    /**
     * Owned by this fragment and cleared and refilled in place on each load; the click listener
     * reads positions from it.
     */
    private final List<ModelMerchant> favourites = new ArrayList<>();

    public static FragmentFavourites newInstance() {
        return new FragmentFavourites();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favourites, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvNoFavourites = view.findViewById(R.id.tv_no_favourites);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_favourites);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adaptor = new MerchentsRecyclerViewAdaptor(getActivity(), true, "favourites");
        recyclerView.setAdapter(adaptor);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View row, int position, RecyclerView recyclerView) {
                // A position past the end of the list, possible if it shrank since the row was
                // drawn, is ignored.
                if (position < favourites.size()) {
                    ActivityMerchentDetailContainer.startActivity(getActivity(), favourites.get(position), null, null);
                }
            }
        }));
        // The first load happens here because the adapter and the empty view exist only from this
        // point on.
        loadFavMerchetnsFromDB();
    }

    /**
     * Reads the user's favourites again; the tab calls it each time it shows.
     */
    public void loadFavMerchetnsFromDB() {
        // Before onViewCreated the adapter is null, so an early call from the tab does nothing;
        // with no stored user there is nothing to look up.
        if (adaptor == null || LoginUserInfo.getUserID(getActivity()) == null) {
            return;
        }
        EntertainerDatabaseHandler.intialiseDBObject(getActivity());
        List<ModelFavouriteInfo> favouriteInfos = EntertainerDatabaseHandler.getObjectsByID(ModelFavouriteInfo.class,
                ModelFavouriteInfo.getUserIDFieldName(), Long.parseLong(LoginUserInfo.getUserID(getActivity())));
        List<Long> merchantIds = new ArrayList<>();
        if (favouriteInfos != null) {
            for (ModelFavouriteInfo favouriteInfo : favouriteInfos) {
                merchantIds.add(favouriteInfo.getMerchent_id());
            }
        }
        // Cleared in every case, so when no favourites remain the list empties and the empty
        // message shows.
        favourites.clear();
        if (!merchantIds.isEmpty()) {
            // All merchants are fetched in one query by the collected ids rather than one query
            // per favourite.
            List<ModelMerchant> merchants = EntertainerDatabaseHandler.getObjectsColumsByIDsList(ModelMerchant.class, "id", merchantIds);
            if (merchants != null) {
                favourites.addAll(merchants);
            }
        }
        // The adapter is given the list and told to redraw after each refill.
        adaptor.setOutletsArray(favourites);
        adaptor.notifyDataSetChanged();
        tvNoFavourites.setVisibility(favourites.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
