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
import com.zalmefen.connect.adaptors.ProfileSmilesFragmentAdapter;

/**
 * The profile's smiles page (shown where smiles are on, WLAppConfigurations.IS_SMILE_ENABLED): the
 * user's smiles and what they buy. The smiles themselves come from the gamification library's
 * get_smiles call (joined with the gamification library); until then the page shows its header.
 */
public class ProfileSmilesFragment extends Fragment {

    public static ProfileSmilesFragment newInstance() {
        return new ProfileSmilesFragment();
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
        recyclerView.setAdapter(new ProfileSmilesFragmentAdapter(null, getActivity()));
    }
}
