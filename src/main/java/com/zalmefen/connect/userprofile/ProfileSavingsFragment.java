/*
 * Builds the savings list from the player info handed in, without any request of its own:
 * newInstance stores the model in the arguments, and onViewCreated reads it back and gives it to
 * ProfileSavingsFragmentAdapter, which lays out the rows.
 */
package com.zalmefen.connect.userprofile;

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
import com.zalmefen.connect.adaptors.ProfileSavingsFragmentAdapter;
import com.zalmefen.connect.models.ModelPlayerResponce;

/**
 * The profile's savings page: the user's savings this year, with the way to their breakdown, as
 * the player info that the profile tab loaded gives them.
 */
public class ProfileSavingsFragment extends Fragment {

    private static final String PLAYER_INFO = "player_info";

    /**
     * The model travels as a Parcelable argument, so it is restored with the arguments when the
     * system recreates the fragment.
     */
    public static ProfileSavingsFragment newInstance(ModelPlayerResponce responceModel) {
        ProfileSavingsFragment fragment = new ProfileSavingsFragment();
        Bundle args = new Bundle();
        args.putParcelable(PLAYER_INFO, responceModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_profile_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Without arguments the adapter gets null in place of the player info.
        ModelPlayerResponce responceModel = getArguments() != null ? (ModelPlayerResponce) getArguments().getParcelable(PLAYER_INFO) : null;
        // The adapter is set once; new player info needs a new fragment.
        recyclerView.setAdapter(new ProfileSavingsFragmentAdapter(responceModel, getActivity()));
    }
}
