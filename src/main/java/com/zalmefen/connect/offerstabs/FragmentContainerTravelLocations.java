/*
 * Shows travel countries in a pull-to-refresh expandable list, grouped by region and topped by an
 * ads group, and opens offers or links when an entry is tapped. newInstance packs the category and
 * two optional home-screen values into the fragment arguments, which onCreate and the dialog
 * helpers read back. onViewCreated builds the views and adapter, queues the first request and may
 * show an advert dialog. Each response is grouped and sorted in the onDoProcess callback of a
 * ThreadHandlers, then copied in onProcessDone into listDataHeader and listDataChild, the shared
 * state that the adapter and onChildClick both index by group position.
 */
package com.zalmefen.connect.offerstabs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.AdapterTravelCountriesList;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.dialoges.DialogKaligoAdvertDisplay;
import com.zalmefen.connect.dialoges.DialogKaligoWebDisplay;
import com.zalmefen.connect.gamification.controller.gtm.GTMController;
import com.zalmefen.connect.interfaces.OnInteractionHomeActivityListener;
import com.zalmefen.connect.models.ModelGlobalTravelAds;
import com.zalmefen.connect.models.ModelHomeScreenInfo;
import com.zalmefen.connect.models.ModelTravelCountriesResult;
import com.zalmefen.connect.models.ModelTravelCountry;
import com.zalmefen.connect.utils.OnThreadHandlerListener;
import com.zalmefen.connect.utils.ThreadHandlers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Registers itself in setViews as both the swipe layout's refresh listener and the list's child
 * click listener.
 */
public class FragmentContainerTravelLocations extends OfferTabParentFragment implements SwipeRefreshLayout.OnRefreshListener, ExpandableListView.OnChildClickListener {

    /**
     * Argument keys written by newInstance and read by onCreate, openKaligoAvert and
     * openKaligoWebsite, so a key changed on one side is no longer found on the other.
     */
    private static String CATEGORY = "category";
    private static String KALIGO_END_POINT = "KALIGO_END_POINT";
    private static String KALIGO_IS_ENABLE = "KALIGO_IS_ENABLE";

    private OnInteractionHomeActivityListener interactionListener;
    private TextView tvHeaderCategries;
    private ImageView ivBack;
    private SwipeRefreshLayout swipeLayout;
    private ExpandableListView listViewOutletsCountries;
    /**
     * Holds "All" only until onCreate reads the CATEGORY argument; the value read there is what
     * the adapter, the header text, the transition name and the offers screen receive.
     */
    private String selectedCategory = "All";
    private AdapterTravelCountriesList adaptorListViewCountries;
    /**
     * Maps each group key in listDataHeader to its children; both collections are cleared and
     * refilled in place on every response rather than replaced.
     */
    private HashMap<String, List<Object>> listDataChild;
    private ArrayList<String> listDataHeader;

    /**
     * Stays empty unless onCreate reads a category; sent as category_id in the select_country
     * event.
     */
    private String analyticsCategoryCode = "";

    // Requests the travel countries list and refreshes the list with the result
    private void doTravelApiCall() {
        // Each callback drives the spinner: requestStarted turns it on, an error turns it off, a
        // null data payload turns it off and leaves the list unchanged, and a payload with data
        // leaves it spinning until processResponce has rebuilt the list.
        ApisRequestManager.hitTravelApi(new VolleyRequestListener() {
            @Override
            public void requestCompleted(Object responce) {
                try {
                    ModelTravelCountriesResult res = (ModelTravelCountriesResult) responce;
                    if (res.getData() != null) {
                        processResponce(res.getData());
                    } else {
                        swipeLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestEndedWithError(VolleyError error) {
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void requestStarted() {
                swipeLayout.setRefreshing(true);
            }
        });

    }

    /**
     * The category is always stored, but the endpoint and enable flag only when modelHomeInfoData
     * is non-null; without them both dialog helpers find null and show nothing.
     */
    public static FragmentContainerTravelLocations newInstance(String category, ModelHomeScreenInfo.ModelHomeInfoData modelHomeInfoData) {
        FragmentContainerTravelLocations frag = new FragmentContainerTravelLocations();
        Bundle args = new Bundle();
        args.putString(CATEGORY, category);

        if (modelHomeInfoData != null) {
            args.putString(KALIGO_END_POINT, modelHomeInfoData.getKaligoSignInApiEndpoint());
            args.putString(KALIGO_IS_ENABLE, modelHomeInfoData.getIsKaligoTravelEnable());
        }

        frag.setArguments(args);
        return frag;
    }


    /**
     * Shows the advert dialog only when both the endpoint and the flag are present and the flag is
     * "1" or "true" in any case, so "TRUE" shows it while "0" or "yes" does not. Called from
     * onViewCreated, so it is checked again whenever the view is recreated.
     */
    private void openKaligoAvert() {
        if (getArguments() != null) {
            String endpoint = getArguments().getString(KALIGO_END_POINT);
            String isKaligoTravelEnable = getArguments().getString(KALIGO_IS_ENABLE);

            if (endpoint != null && isKaligoTravelEnable != null) {

                if (isKaligoTravelEnable.equalsIgnoreCase("1") || isKaligoTravelEnable.equalsIgnoreCase("true")) {
                    //Kaligo advertisement dialog
                    new DialogKaligoAdvertDisplay(getActivity(), null, endpoint).show();
                }
            }
        }
    }

    /**
     * Needs only the endpoint; the enable flag is not checked here, because the tapped ad's own
     * flag already chose this path in onChildClick.
     */
    private void openKaligoWebsite() {
        if (getArguments() != null) {
            String endpoint = getArguments().getString(KALIGO_END_POINT);
            if (endpoint != null) {
                //Kaligo website will display.
                new DialogKaligoWebDisplay(getActivity(), endpoint).show();
            }
        }
    }

    private void openLinkInBrowser(String link) {
        try {
            String url = link;
            if (url != null && !url.startsWith("http://") && !url.startsWith("https://"))
                url = "http://" + url;
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browserIntent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The grouping result lives in headerList and childHashMap, fields of the listener, between
     * the two callbacks: onDoProcess must fill them before onProcessDone reads them, and the null
     * checks there cover a failure before they were created.
     */
    private void processResponce(final ModelTravelCountriesResult.Data data) {
        ThreadHandlers threadHandlers = new ThreadHandlers(getActivity(), data, new OnThreadHandlerListener() {

            List<String> headerList;
            HashMap<String, List<Object>> childHashMap;

            @Override
            public void onDoProcess(Context mContext, Object resultObject) {
                try {
                    ModelTravelCountriesResult.Data data = (ModelTravelCountriesResult.Data) resultObject;

                    // Copied into a List of Object so the same child list type can also carry the
                    // ads added below.
                    List<Object> list = new ArrayList<>();

                    if (data.getCountries() != null) {
                        list.addAll(data.getCountries());
                    }

                    headerList = new ArrayList<>();
                    childHashMap = new HashMap<>();

                    // Group the countries by region
                    int headerIndex = 0;
                    // Headers keep first-seen order. For example France/Europe, Japan/Asia,
                    // Spain/Europe gives headers [Europe, Asia], with Europe to [France, Spain]
                    // and Asia to [Japan]. A failing item is caught inside the loop, so only that
                    // item is skipped.
                    for (int i = 0; i < list.size(); i++) {
                        try {
                            if (headerList.contains(((ModelTravelCountry) list.get(i)).getRegion())) {
                                List<Object> tempList = childHashMap.get(((ModelTravelCountry) list.get(i)).getRegion());

                                tempList.add(list.get(i));
                            } else {

                                List<Object> modelList = new ArrayList<>();
                                modelList.add(list.get(i));

                                headerList.add(((ModelTravelCountry) list.get(i)).getRegion());
                                // Before the increment headerIndex equals headerList.size() - 1,
                                // so this fetches the region just appended.
                                childHashMap.put(headerList.get(headerIndex), modelList);
                                headerIndex++;

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    // Only the countries inside each region are sorted; the regions keep the order
                    // in which they first appeared.
                    for (int i = 0; i < headerList.size(); i++) {

                        sortCountriesArray(childHashMap.get(headerList.get(i)));
                    }

                    // Ads are shown as the first group
                    List<Object> globalTravelAdsList = new ArrayList<>();
                    if (data.getGlobalTravelAds() != null) {
                        globalTravelAdsList.addAll(data.getGlobalTravelAds());
                    }
                    // Inserted at index 0 after sorting, so the ads group is never passed to
                    // sortCountriesArray and is present even when the ads list is empty.
                    headerList.add(0, "add_tag");
                    childHashMap.put("add_tag", globalTravelAdsList);


                } catch (Exception e) {
                    e.printStackTrace();
                }

                super.onDoProcess(mContext, resultObject);
            }

            @Override
            public void onProcessDone(Context mContext, Object resultObject) {
                try {

                    // Clearing first means that if processing failed before the fields were
                    // created, the list ends up empty instead of keeping stale rows.
                    listDataChild.clear();
                    listDataHeader.clear();

                    if (childHashMap != null) {
                        listDataChild.putAll(childHashMap);
                    }
                    if (headerList != null) {
                        listDataHeader.addAll(headerList);
                    }

                    // The adapter is handed the two collections, then notified, before the spinner
                    // stops.
                    adaptorListViewCountries.setAdaptorData(listDataHeader, listDataChild);
                    adaptorListViewCountries.notifyDataSetChanged();
                    swipeLayout.setRefreshing(false);

                    // Runs after notifyDataSetChanged so getGroupCount reflects the new data,
                    // leaving every region and the ads group expanded.
                    for (int i = 0; i < adaptorListViewCountries.getGroupCount(); i++) {
                        listViewOutletsCountries.expandGroup(i);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onProcessDone(mContext, resultObject);
            }
        });
        threadHandlers.start();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The listener is set only when the host implements the interface; otherwise it stays
        // null, and the back button and country taps depend on it.
        if (context != null && context instanceof OnInteractionHomeActivityListener) {
            interactionListener = (OnInteractionHomeActivityListener) context;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectedCategory = getArguments().getString(CATEGORY);
            if (selectedCategory != null) {
                analyticsCategoryCode = EntertainerConstants.getAnalyticsCategoryID(selectedCategory);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_travel_countries, container, false);
    }

    @Override
    public void onDetach() {
        // Dropped on detach so the fragment holds no reference to the host afterwards.
        interactionListener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fresh collections are created on every view creation, before setViews builds the adapter
        // that is later handed them.
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();
        setViews(view);
        setViewsValues();
        setUpViewsClickListner();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // set share element transitions.
            setSharedElementReturnTransition(TransitionInflater.from(getActivity()).inflateTransition(R.transition.trans_move));
            setExitTransition(TransitionInflater.from(getActivity()).inflateTransition(android.R.transition.fade));
        }

        // Posting puts the first request on the swipe layout's message queue, so it runs after
        // onViewCreated has returned instead of during it.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {

                doTravelApiCall();
            }
        });

        // Evaluated on each view creation, after the request has been queued.
        openKaligoAvert();

    }

    @Override
    public void onHiddenChanged(boolean hide) {
    }

    /**
     * A pull reruns the same request; its result replaces the current list contents.
     */
    @Override
    public void onRefresh() {
        doTravelApiCall();
    }

    private void setViews(View view) {

        Toolbar toolbar = view.findViewById(R.id.toolbar_travel_tabs);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setTitle("");
        TextView tvLocation = view.findViewById(R.id.tv_location);
        tvLocation.setVisibility(View.GONE);
        tvHeaderCategries = view.findViewById(R.id.tv_offer_cat);
        ivBack = view.findViewById(R.id.iv_back);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Builds the transition name from the category with spaces replaced, so "Hotels
            // Worldwide" becomes "anim_Hotels_Worldwide".
            tvHeaderCategries.setTransitionName("anim_" + selectedCategory.replace(" ", "_"));
        }

        listViewOutletsCountries = view.findViewById(R.id.listview_outlets_countries);

        swipeLayout = view.findViewById(R.id.swipe_container_countires);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), com.engagement.R.color.color_blue),
                ContextCompat.getColor(getActivity(), com.engagement.R.color.color_blue_dark),
                ContextCompat.getColor(getActivity(), R.color.color_blue_fb_dark),
                ContextCompat.getColor(getActivity(), R.color.color_blue_light));

        View footerView = getActivity().getLayoutInflater().inflate(R.layout.layout_space_offer_tab, null, false);
        // The footer is added as a non-selectable item with its divider turned off.
        listViewOutletsCountries.addFooterView(footerView, null, false);
        listViewOutletsCountries.setFooterDividersEnabled(false);

        // The adapter receives the category as well as the activity; its data arrives later
        // through setAdaptorData.
        adaptorListViewCountries = new AdapterTravelCountriesList(getActivity(), selectedCategory);
        listViewOutletsCountries.setAdapter(adaptorListViewCountries);
        listViewOutletsCountries.setOnChildClickListener(this);
    }

    private void setViewsValues() {
        if (selectedCategory != null) {
            tvHeaderCategries.setText(EntertainerConstants.getCatergoryNameByType(getActivity(), selectedCategory));
        }
    }

    /**
     * The back icon asks the host to pop all fragments instead of only this one.
     */
    private void setUpViewsClickListner() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interactionListener.popAllFragment();
            }
        });

    }


    /**
     * The child is found through the group key, so it relies on listDataHeader and listDataChild
     * keeping the order the adapter was given. Group 0 holds ads and the other groups hold
     * countries; a country opens its offers and logs events, an ad opens a dialog, deep link or
     * browser. Any exception is caught and printed.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {

        try {
            Object obj = listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
            if (obj instanceof ModelTravelCountry) {
                ModelTravelCountry countryItem = (ModelTravelCountry) obj;
                // Opens an offers tab for the category plus the country's short name and name,
                // tagged with FragmentContainerTravelOffers' class name.
                interactionListener.addFragment(FragmentContainerOffersTab.newInstance(selectedCategory, countryItem.getShortname(), countryItem.getName()), this, FragmentContainerTravelOffers.class.getName(), true);

                AnalyticsEventJsonHandler.logEvent(getActivity(), "Travel", "select_country",
                        "{\"country_code\":\"" + countryItem.getShortname() + "\",\"category_id\":\"" + analyticsCategoryCode + "\"}", true);
                GTMController.pushOpenScreenEvent(LoginUserInfo.getUserLocationName(AppClass.getContext()) + " - " + selectedCategory + " - " + countryItem.getName(), "Hotels Worldwide - country select");

            } else {
                ModelGlobalTravelAds ad = (ModelGlobalTravelAds) obj;
                if (ad != null) {
                    // An ad flagged "1" or "true" (any case) opens the web dialog; otherwise
                    // is_deeplink 1 launches the raw URL without adding a scheme, and any other
                    // value goes through openLinkInBrowser.
                    if (ad.getIsKaligo() != null && (ad.getIsKaligo().equals("1") || ad.getIsKaligo().equalsIgnoreCase("true"))) {
                        openKaligoWebsite();
                    } else {
                        if (ad.getIs_deeplink() == 1) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getWeb_url())));
                        } else {
                            openLinkInBrowser(ad.getWeb_url());
                        }
                    }

                    // Logged for every non-null ad, whichever of the three paths opened it.
                    AnalyticsEventJsonHandler.logEvent(getActivity(), "Travel", "select_ad",
                            "{\"ad_id\":\"" + ad.getId() + "\"}",
                            true);

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Always returns false, whatever was handled above.
        return false;
    }

    /**
     * Sorts by name ignoring case, so "belgium" comes before "Canada". Each element is cast to
     * ModelTravelCountry, which is why it runs only on region lists, before the ads group is
     * added.
     */
    private void sortCountriesArray(List<Object> childList) {
        if (childList != null) {
            Collections.sort(childList, new Comparator<Object>() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return ((ModelTravelCountry) lhs).getName().compareToIgnoreCase((((ModelTravelCountry) rhs).getName()));
                }
            });
        }
    }
}
