/*
 * Fills the smiles page in two steps. onViewCreated first sets an adapter with null smiles, then
 * asks GetSmilesController for the smiles in the app's language. When the typed answer arrives, an
 * adapter built from it is swapped in. The list variable is captured by the callback, so the
 * second adapter lands on the same list.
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

import com.calvitor.controllers.GetSmilesController;
import com.calvitor.interfaces.UserActionsListener;
import com.calvitor.models.getsmiles.GetSmiles;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.ProfileSmilesFragmentAdapter;
import com.zalmefen.connect.utils.AppPreferences;

import org.json.JSONObject;

/**
 * The profile's smiles page (shown where smiles are on, WLAppConfigurations.IS_SMILE_ENABLED): the
 * user's smiles and what they buy. The page shows its header at once, then the balance and the
 * smiles on offer from the gamification library's get_smiles call; while that call fails (the
 * library not initialised, an unknown token) the header stays alone.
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
        // Null smiles is what makes the adapter show the header alone until the answer arrives.
        recyclerView.setAdapter(new ProfileSmilesFragmentAdapter(null, getActivity()));
        // "1": the list of the profile page; an empty smile type asks for every type.
        GetSmilesController.getSingletonInstance().getSmiles("1", AppPreferences.getSystemLanguage(getActivity()), "", new UserActionsListener() {
            // Start, error and the raw JSON answer are all ignored; only the parsed GetSmiles
            // answer changes the screen, so an error leaves the header-only list in place.
            @Override
            public void onStart() {
            }

            @Override
            public void onError(String message) {
            }

            @Override
            public void onCompleted(JSONObject response) {
            }

            @Override
            public void onCompleted(GetSmiles smiles) {
                // No activity means the fragment has left its host before the answer came, so the
                // answer is dropped.
                if (getActivity() != null) {
                    recyclerView.setAdapter(new ProfileSmilesFragmentAdapter(smiles, getActivity()));
                }
            }
        });
    }
}
