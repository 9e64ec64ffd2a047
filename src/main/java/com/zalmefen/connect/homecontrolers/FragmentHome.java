/*
 * Shows the home tab: it loads the home sections for the stored location through
 * ControllerFragmentHome and puts them in the pull-zoom list, or opens the location chooser that
 * ControllerLocationsList runs. Both controllers call back into this fragment, onHomeInfoUpdated
 * with the data or null and onLocationChange when a new location is saved. Done and a returning
 * connection reload only while isHomeLoaded is false, whereas a refresh broadcast or a new
 * location always reload. Searches and category taps go to the hosting activity, which must
 * implement OnInteractionHomeActivityListener.
 */
package com.zalmefen.connect.homecontrolers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.AdaptorHomeRecyclerView;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.common.WebservicesLinks;
import com.zalmefen.connect.customlibs.recyclerviewpager.PullZoomRecyclerView;
import com.zalmefen.connect.dialoges.InviteReferShareDialog;
import com.zalmefen.connect.interfaces.FragmentHomeListener;
import com.zalmefen.connect.interfaces.OnInteractionHomeActivityListener;
import com.zalmefen.connect.models.ModelHomeScreenInfo.ModelHomeInfoData;
import com.zalmefen.connect.offerstabs.FragmentContainerOffersTab;
import com.zalmefen.connect.offerstabs.FragmentContainerTravelLocations;
import com.zalmefen.connect.tutorials.HomeLocationTutorialDialog;
import com.zalmefen.connect.utils.AppPreferences;
import com.zalmefen.connect.utils.AppSettingsPreference;
import com.zalmefen.connect.utils.ConnectionDetector;
import com.zalmefen.connect.wlutils.WLCompanyConstants;

/**
 * The home tab: the sections and tiles that /home serves for the chosen location, and the location
 * chooser that slides down over them. A user who has not chosen a location yet starts in the
 * chooser.
 */
public class FragmentHome extends Fragment implements FragmentHomeListener,
        ControllerFragmentHome.HomeFragmentControllerListener, ControllerLocationsList.OnLocationChangeListener {

    private ControllerFragmentHome controllerFragmentHome;
    private ControllerLocationsList controllerLocationsList;
    private PullZoomRecyclerView recyclerHome;
    private RelativeLayout rlLocationContainer;
    private RelativeLayout rlSearchLayout;
    private TextView tvLocationName;
    private TextView tvHomeMessage;
    private ProgressBar pbHomeLoading;
    /**
     * Set once the home info of the chosen location has arrived; until then a returning connection
     * asks again.
     */
    private boolean isHomeLoaded;
    /**
     * Kept from the last successful load so that the travel category can hand it on. It is null
     * until a load succeeds.
     */
    private ModelHomeInfoData homeInfoData;
    /**
     * Held so that onActivityResult can forward share results to it; null until the invite item is
     * used.
     */
    private InviteReferShareDialog inviteReferShareDialog;

    /**
     * Any HOME_REFRESH_ACTION local broadcast reloads the home, whatever isHomeLoaded says.
     */
    private final BroadcastReceiver homeRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadHome();
        }
    };

    public static FragmentHome newInstance() {
        return new FragmentHome();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerHome = view.findViewById(R.id.recycler_home);
        rlLocationContainer = view.findViewById(R.id.rl_location_container);
        rlSearchLayout = view.findViewById(R.id.rl_search_layout);
        tvLocationName = view.findViewById(R.id.tv_location_name);
        tvHomeMessage = view.findViewById(R.id.tv_home_message);
        pbHomeLoading = view.findViewById(R.id.pb_home_loading);

        controllerFragmentHome = new ControllerFragmentHome(getActivity());
        controllerFragmentHome.setHomeControllerListener(this);
        // The locations controller drives its own spinner and expandable list, both taken from
        // this fragment's view.
        controllerLocationsList = new ControllerLocationsList(getActivity(),
                (ProgressBar) view.findViewById(R.id.pb_locations_loading),
                (ExpandableListView) view.findViewById(R.id.elv_locations));
        controllerLocationsList.setOnLocationChangeListener(this);

        tvLocationName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controllerFragmentHome.showLocationSelector(rlLocationContainer, rlSearchLayout);
            }
        });
        ((EditText) view.findViewById(R.id.et_home_search)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView field, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false lets the
                // platform handle other actions.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                ((OnInteractionHomeActivityListener) getActivity()).startSearch(field.getText().toString().trim());
                // The field is cleared after the query is read, so the search box is empty when
                // the user comes back.
                field.setText("");
                return true;
            }
        });
        view.findViewById(R.id.btn_location_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the chosen location; a change comes back through onLocationChange.
                controllerLocationsList.setPrefrencesData(false);
                // If no location id is stored after saving, the chooser stays open, so the user
                // cannot leave it without a location.
                if (!TextUtils.isEmpty(LoginUserInfo.getUserLocationID(getActivity()))) {
                    controllerFragmentHome.hideLocationSelector(rlLocationContainer, rlSearchLayout);
                    showLocationName();
                    // Reloads only when nothing is loaded yet, because a changed location has
                    // already reloaded through onLocationChange.
                    if (!isHomeLoaded) {
                        loadHome();
                    }
                }
            }
        });
        // Registered here and unregistered in onDestroyView, so the receiver lives exactly as long
        // as the view.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(homeRefreshReceiver,
                new IntentFilter(WLCompanyConstants.HOME_REFRESH_ACTION));

        // With no stored location the chooser opens and the search bar hides; the home then loads
        // only after Done.
        if (TextUtils.isEmpty(LoginUserInfo.getUserLocationID(getActivity()))) {
            rlLocationContainer.setVisibility(View.VISIBLE);
            rlSearchLayout.setVisibility(View.GONE);
        } else {
            showLocationName();
            loadHome();
        }
        controllerFragmentHome.checkCheersConfig();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume to the locations controller, which is created in onViewCreated.
        controllerLocationsList.onResume();
    }

    /**
     * Refer a friend (the More list's item, where invites are on): the shares start from this
     * fragment, whose results the dialog takes back.
     */
    void showInviteReferShareDialog() {
        inviteReferShareDialog = new InviteReferShareDialog(getActivity(), this, getString(R.string.refer_a_friend_message),
                getString(R.string.refer_a_friend_share_text), WebservicesLinks.getShareTopSavingLink());
        inviteReferShareDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive while no invite dialog has been shown are ignored.
        if (inviteReferShareDialog != null) {
            inviteReferShareDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(homeRefreshReceiver);
        super.onDestroyView();
    }

    private void showLocationName() {
        tvLocationName.setText(LoginUserInfo.getUserLocationName(getActivity()));
    }

    private void loadHome() {
        // The spinner is hidden again in onHomeInfoUpdated, whether the fetch succeeded or failed.
        pbHomeLoading.setVisibility(View.VISIBLE);
        controllerFragmentHome.doHomeScreenInfoFetch();
    }

    /**
     * Asks for the home info again when the connection comes back and it could not be loaded.
     */
    void onConnectionChanged() {
        // Reloads only if nothing is loaded, the fragment is attached, there is a connection and a
        // location is stored. Without a location there would be nothing to ask for.
        if (!isHomeLoaded && isAdded() && ConnectionDetector.checkInternetConnection(getActivity())
                && !TextUtils.isEmpty(LoginUserInfo.getUserLocationID(getActivity()))) {
            loadHome();
        }
    }

    @Override
    public void onHomeInfoUpdated(ModelHomeInfoData modelHomeInfoData) {
        // The answer can arrive after the fragment is detached; in that case no view is touched.
        if (!isAdded()) {
            return;
        }
        pbHomeLoading.setVisibility(View.GONE);
        // A null answer means the fetch failed: the message shows and isHomeLoaded stays false, so
        // a returning connection asks again.
        if (modelHomeInfoData == null) {
            isHomeLoaded = false;
            tvHomeMessage.setVisibility(View.VISIBLE);
            return;
        }
        isHomeLoaded = true;
        homeInfoData = modelHomeInfoData;
        // The More tab offers the purchase history where the home says so.
        AppSettingsPreference.setValueForKey(EntertainerConstants.IS_SHOW_PURCHASE_HISTORY_KEY, Boolean.TRUE.equals(modelHomeInfoData.isShowPurchaseHistory()));
        tvHomeMessage.setVisibility(View.GONE);
        // The adapter gets this fragment as its listener, which is how category taps come back
        // here.
        recyclerHome.getRecyclerView().setAdapter(new AdaptorHomeRecyclerView(getActivity(),
                modelHomeInfoData.getHomeSections(), this, recyclerHome, modelHomeInfoData));
        // The first home shown points the user at the location chooser, once.
        if (AppPreferences.getValueForKey(getActivity(), "home_location_tutorial_shown") == null) {
            AppPreferences.setValueForKey(getActivity(), "home_location_tutorial_shown", "true");
            new HomeLocationTutorialDialog(getActivity(), null).show();
        }
    }

    @Override
    public void onCheersInfoUpdated() {
    }

    @Override
    public void onLocationChange() {
        if (!isAdded()) {
            return;
        }
        showLocationName();
        // Reloads the home for the new location before the activity is told, and the activity then
        // clears the screens stacked above.
        loadHome();
        ((OnInteractionHomeActivityListener) getActivity()).onLocationChange();
    }

    @Override
    public void onCategoryAndTabSelected(String categoryName, String tabName, String categoryId, String tabId) {
        ((OnInteractionHomeActivityListener) getActivity()).addFragment(
                FragmentContainerOffersTab.newInstance(categoryName, tabName), categoryName, true);
    }

    @Override
    public void onCategorySelected(String category_name) {
        // Travel's offers are chosen by country first.
        Fragment offers = EntertainerConstants.TRAVEL_CAT_API_NAME.equals(category_name)
                ? FragmentContainerTravelLocations.newInstance(category_name, homeInfoData)
                : FragmentContainerOffersTab.newInstance(category_name);
        ((OnInteractionHomeActivityListener) getActivity()).addFragment(offers, category_name, true);
    }
}
