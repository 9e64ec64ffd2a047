/*
 * Builds the friends ranking as one mixed list: onViewCreated sets up the list and calls
 * loadFriends, whose answer becomes rows of header, title and friends under a new
 * FriendFragmentRecyclerAdaptor. The adaptor reports a delete through onDeleteFriendClick, with
 * this fragment as its listener. That method sends the unfriend request and, once it answers, runs
 * loadFriends again, so the list is rebuilt from the server rather than edited in place. The
 * fragment's arguments carry only the header flag.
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
import com.zalmefen.connect.adaptors.FriendFragmentRecyclerAdaptor;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.models.FriendListModel;
import com.zalmefen.connect.models.ModelDividerTitle;
import com.zalmefen.connect.models.ModelHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile's friends page (shown where the friends section is on,
 * WLAppConfigurations.IS_FRIEND_SECTION_ENABLED): the user's friends ranked by savings, from
 * /user/friends/ranking; a friend's delete button unfriends them and the ranking loads again.
 */
public class ProfileFriendFragment extends Fragment implements FriendFragmentRecyclerAdaptor.OnClickListener {

    /**
     * Argument key of the header flag that newInstance writes and loadFriends reads.
     */
    private static final String SHOW_HEADER = "show_header";
    /**
     * Kept in a field because loadFriends sets the adapter from a callback that arrives after
     * onViewCreated has returned.
     */
    private RecyclerView recyclerView;

    /**
     * @param showHeader whether the ranking starts with the header row that explains it
     */
    public static ProfileFriendFragment newInstance(boolean showHeader) {
        ProfileFriendFragment fragment = new ProfileFriendFragment();
        Bundle args = new Bundle();
        args.putBoolean(SHOW_HEADER, showHeader);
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
        recyclerView = view.findViewById(R.id.recycler_profile_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadFriends();
    }

    private void loadFriends() {
        ApisRequestManager.getFriendsList(new VolleyRequestListener() {
            @Override
            public void requestCompleted(Object response) {
                // An answer for a fragment no longer attached, of another type or without data is
                // dropped, and whatever list is shown stays as it was.
                if (!isAdded() || !(response instanceof FriendListModel) || ((FriendListModel) response).getData() == null) {
                    return;
                }
                List<Object> rows = new ArrayList<>();
                // Without arguments there is no header.
                if (getArguments() != null && getArguments().getBoolean(SHOW_HEADER)) {
                    rows.add(new ModelHeader());
                }
                // The title row is always added, so an empty ranking still shows its title; with
                // the header on and three friends the list has five rows.
                rows.add(new ModelDividerTitle(getString(R.string.friends_ranking)));
                if (((FriendListModel) response).getData().getUserFriendsRanking() != null) {
                    rows.addAll(((FriendListModel) response).getData().getUserFriendsRanking());
                }
                recyclerView.setAdapter(new FriendFragmentRecyclerAdaptor(getActivity(), rows, ProfileFriendFragment.this));
            }
        });
    }

    @Override
    public void onDeleteFriendClick(FriendListModel.UserFriendsRanking data) {
        // The unfriend answer is not read: the ranking reloads whether or not the request
        // succeeded.
        ApisRequestManager.hitUnfriendApi(getActivity(), String.valueOf(data.getUserId()), new VolleyRequestListener() {
            @Override
            public void requestCompleted(Object response) {
                if (isAdded()) {
                    loadFriends();
                }
            }
        });
    }
}
