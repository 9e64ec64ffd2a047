/*
 * Shows one category's offers as pager tabs, and lets the user switch between that list and a map
 * of outlets, open a filter panel or start a search. onViewCreated binds the views, wires the
 * listeners, creates the filter controller and sends the tabs request. Its reply, or any error
 * other than 403, reaches setUpPagerAdaptor. That method builds the adapter, wires the filter
 * controller to the sliding panel and this fragment, and jumps to the tab named by the stored tag.
 * tabsList, the pager position and the map container's visibility are shared state: page changes,
 * filter picks and analytics read them to decide whether the OutletsMapController singleton must
 * be told as well.
 */
package com.zalmefen.connect.offerstabs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.tabs.TabLayout;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.OfferTabsPagerAdaptor;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.appboy.AppBoyController;
import com.zalmefen.connect.common.DemographicVerificationListener;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.EntertainerStaticMethods;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.credentials.CredentialsFragmentActivity;
import com.zalmefen.connect.customviews.SlidingUpPanelLayout;
import com.zalmefen.connect.gamification.controller.gtm.GTMController;
import com.zalmefen.connect.hermes.HermesTriggerController;
import com.zalmefen.connect.interfaces.OnInteractionHomeActivityListener;
import com.zalmefen.connect.interfaces.OnOfferTabsChildsListener;
import com.zalmefen.connect.maps.OutletsMapController;
import com.zalmefen.connect.models.ModelFilterOptionsItem;
import com.zalmefen.connect.models.ModelOffersTab;
import com.zalmefen.connect.models.ModelTabsResponce;
import com.zalmefen.connect.offerstabs.offerstabcontroler.OutletsFiltersController;
import com.zalmefen.connect.searchs.ActivityOutletsSearch;
import com.zalmefen.connect.utils.ELog;

import java.util.List;

/**
 * Hosts the offer tab pages and receives two callbacks: onMoveToLockedOffer from its child pages
 * and onFiltersSelected from OutletsFiltersController.
 */
public class FragmentContainerOffersTab extends OfferTabParentFragment implements
        OnOfferTabsChildsListener, OutletsFiltersController.OnFilterSelectionsListener {

    /**
     * Bundle keys written by the newInstance factories and read back in onCreate and
     * setViewsValues.
     */
    private static final String CATEGORY = "category";
    private static String SELECTED_TAB_TAG = "selected_tab_category";
    private static final String BILLING_COUNTRY_NAME = "billing_country_name";
    private static final String BILLING_COUNTRY = "billing_country";
    private TabLayout tabLayoutOffersTab;
    private View viewFilterContainer;
    private SlidingUpPanelLayout slidingPanelBottom;
    private ImageView ivFilter;
    private TextView tvFiltersCounts, tvMap;
    private EditText etSearch;
    private ImageView ivSearch;
    private ImageView ivBack;
    private RelativeLayout rlMapContainer;
    private ProgressBar progressLoadingMap, progressLoadingPins;
    private OfferTabsPagerAdaptor adaptorOffersTabs;
    private SupportMapFragment mapFragment;
    /**
     * Derived from selectedCategory in onCreate and passed to every analytics event; stays null
     * when no category argument was given.
     */
    private String analyticsCategoryCode;
    private ViewPager pagerOfferTabs;
    private OutletsFiltersController outletsFiltersController;
    private TextView tvLocation, tvHeaderCategories;
    private OnInteractionHomeActivityListener interactionListener;
    /**
     * Null until a tabs reply with a tab list arrives. Positions in this list match pager
     * positions because the adapter is built from the same list.
     */
    private List<ModelOffersTab> tabsList;
    /**
     * Defaults to "All" only when there are no arguments. With arguments, getString replaces it,
     * and the result is null if the category key is absent.
     */
    private String selectedCategory = "All";
    /**
     * When set, the screen runs in billing-country mode: the map button stays hidden, the adapter
     * receives the country, and back pops only this fragment instead of all fragments.
     */
    private String billingCountry = null;
    /**
     * A deeplink string, matched against tabs by setPageSelected(String) once the adapter is
     * built.
     */
    private String selectedTabTag;
    /**
     * Marker view handed to the map controller; it is hidden again when returning to the list.
     */
    private View markerInclude;

    /**
     * Category only: no tab to preselect and no billing country.
     */
    public static FragmentContainerOffersTab newInstance(String userSelectedType) {
        FragmentContainerOffersTab fragment = new FragmentContainerOffersTab();
        Bundle args = new Bundle();
        args.putString(CATEGORY, userSelectedType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Billing-country variant without a preselected tab. The country name is read later, in
     * setViewsValues, for the location label.
     */
    public static FragmentContainerOffersTab newInstance(String usertype, String selectedTabBillingCountry, String billingCountryName) {
        FragmentContainerOffersTab fragment = new FragmentContainerOffersTab();
        Bundle args = new Bundle();
        args.putString(CATEGORY, usertype);
        args.putString(BILLING_COUNTRY, selectedTabBillingCountry);
        args.putString(BILLING_COUNTRY_NAME, billingCountryName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Combines the billing-country arguments with a tab tag to preselect once tabs load.
     */
    public static FragmentContainerOffersTab newInstance(String usertype, String tabTag, String billingCountryForTab, String billingCountryName) {
        FragmentContainerOffersTab fragment = new FragmentContainerOffersTab();
        Bundle args = new Bundle();
        args.putString(CATEGORY, usertype);
        args.putString(BILLING_COUNTRY, billingCountryForTab);
        args.putString(SELECTED_TAB_TAG, tabTag);
        args.putString(BILLING_COUNTRY_NAME, billingCountryName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Category plus a deeplink tag for the tab to open first.
     */
    public static FragmentContainerOffersTab newInstance(String userSelectedType, String selectedTabTag) {
        FragmentContainerOffersTab fragment = new FragmentContainerOffersTab();
        Bundle args = new Bundle();
        args.putString(CATEGORY, userSelectedType);
        args.putString(SELECTED_TAB_TAG, selectedTabTag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Older overload of the attach callback. Like the Context overload, it keeps the host only if
     * it implements OnInteractionHomeActivityListener; otherwise interactionListener stays null.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null && activity instanceof OnInteractionHomeActivityListener) {
            this.interactionListener = (OnInteractionHomeActivityListener) activity;
        }
    }

    /**
     * Copies the factory arguments into fields before any view exists, so setViews and the tabs
     * request can use selectedCategory.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectedCategory = getArguments().getString(CATEGORY);
            if (selectedCategory != null) {
                // The analytics code is looked up only for a non-null category.
                analyticsCategoryCode = EntertainerConstants.getAnalyticsCategoryID(selectedCategory);
            }
            if (getArguments().containsKey(SELECTED_TAB_TAG)) {
                selectedTabTag = getArguments().getString(SELECTED_TAB_TAG);
            }
            // Only present for the billing-country factories. The value itself may still be null.
            if (getArguments() != null && getArguments().containsKey(BILLING_COUNTRY)) {
                billingCountry = getArguments().getString(BILLING_COUNTRY);
            }
        }
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_container_offers_tab, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stops the map controller's services and calls setToNull while the views it was given are
     * torn down. handleMapHide uses the same pair when switching back to the list.
     */
    @Override
    public void onDestroyView() {
        OutletsMapController.getInstance(getActivity()).stopMapServices();
        OutletsMapController.setToNull();
        super.onDestroyView();
    }

    /**
     * Drops the filter controller and the host listener once the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        this.outletsFiltersController = null;
        this.interactionListener = null;
        super.onDetach();
    }

    /**
     * Updates the count badge, the pages and, if it is showing, the map. An empty list hides the
     * badge but still sets its text to "0"; a null list clears the text and gives the adapter
     * null. Example: three filters make the badge visible with "3", and the map gets the list only
     * while its container is VISIBLE.
     */
    @Override
    public void onFiltersSelected(final List<ModelFilterOptionsItem> filtersSelected) {
        if (filtersSelected != null) {
            if (filtersSelected.size() == 0) {
                tvFiltersCounts.setVisibility(View.GONE);
            } else {
                tvFiltersCounts.setVisibility(View.VISIBLE);
            }
            tvFiltersCounts.setText(String.valueOf(filtersSelected.size()));
            if (adaptorOffersTabs != null)
                adaptorOffersTabs.setSelectedFilters(filtersSelected);
            if (rlMapContainer.getVisibility() == View.VISIBLE) {
                OutletsMapController.getInstance(getActivity()).setFiltersSelectedList(filtersSelected);
            }
        } else {
            tvFiltersCounts.setText("");
            tvFiltersCounts.setVisibility(View.GONE);
            if (adaptorOffersTabs != null)
                adaptorOffersTabs.setSelectedFilters(null);

        }
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Jumps to the first tab whose section type is 7, the type that postEvents logs as
     * "select_locked_offers". Nothing moves when tabs are not loaded or no tab has that type.
     */
    @Override
    public void onMoveToLockedOffer() {
        if (tabsList != null) {
            for (int i = 0; i < tabsList.size(); i++) {
                if (tabsList.get(i).getSection_type() == 7) {
                    pagerOfferTabs.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    /**
     * setViews must run first because every later step uses the fields it binds. setUpFilters
     * creates the controller before the tabs reply reaches setUpPagerAdaptor, which configures the
     * controller only when it is non-null.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setViews(view);
        setViewsValues();

        setFilterSliders();
        setupSearchListeners();
        setIvSearchClickListener();
        setupTabsSelectionListener();

        setUpFilters(view);

        getTabsApiRequest();

        showDemographicsDialog();
    }

    /**
     * Sends one screen event and one analytics event for the tab at currentItem; indexes outside
     * the loaded list send nothing. The map container's visibility picks the tags. Example: with
     * the map showing, category "All" and a section type 4 tab, the screen name is "<location> -
     * All - monthly - map" with tag "merchant lists map", and "select_monthly" is logged under
     * "Offers Map". Types 2, 3 and 7 share the " - cheers" screen suffix but log different events.
     * Unlisted types use " - buy more" and "select_" plus the tab name.
     */
    public void postEvents(int currentItem) {
        if (tabsList != null && tabsList.size() > currentItem) {
            try {
                String analyticsTag, gtmTag, mapExtension = "";
                if (rlMapContainer.getVisibility() == View.VISIBLE) {
                    analyticsTag = "Offers Map";
                    mapExtension = " - map";
                    gtmTag = "merchant lists map";
                } else {
                    analyticsTag = "Offers List";
                    gtmTag = "merchant lists";
                }
                ModelOffersTab currentTabItem = tabsList.get(currentItem);
                if (currentTabItem.getSection_type() == 1) {
                    GTMController.pushOpenScreenEvent(
                            LoginUserInfo.getUserLocationName(AppClass.getContext()) + " - " + selectedCategory + " - all offers" + mapExtension,
                            gtmTag
                    );
                    AnalyticsEventJsonHandler.logEvent(getActivity(), analyticsTag, "select_your_offers",
                            true, analyticsCategoryCode);
                } else if (currentTabItem.getSection_type() == 4) {
                    GTMController.pushOpenScreenEvent(
                            LoginUserInfo.getUserLocationName(AppClass.getContext()) + " - " + selectedCategory + " - monthly" + mapExtension,
                            gtmTag
                    );
                    AnalyticsEventJsonHandler.logEvent(getActivity(), analyticsTag, "select_monthly",
                            true, analyticsCategoryCode);
                } else if (currentTabItem.getSection_type() == 5) {
                    GTMController.pushOpenScreenEvent(
                            LoginUserInfo.getUserLocationName(AppClass.getContext()) + " - " + selectedCategory + " - new" + mapExtension,
                            gtmTag
                    );
                    AnalyticsEventJsonHandler.logEvent(getActivity(), analyticsTag, "select_new",
                            true, analyticsCategoryCode);
                } else if (currentTabItem.getSection_type() == 6) {
                    GTMController.pushOpenScreenEvent(
                            LoginUserInfo.getUserLocationName(AppClass.getContext()) + " - " + selectedCategory + " -  more_africa" + mapExtension,
                            gtmTag
                    );
                    AnalyticsEventJsonHandler.logEvent(getActivity(), analyticsTag, "select_more_sa",
                            true, analyticsCategoryCode);
                } else if (currentTabItem.getSection_type() == 3) {
                    GTMController.pushOpenScreenEvent(
                            LoginUserInfo.getUserLocationName(AppClass.getContext()) + " - " + selectedCategory + " - cheers" + mapExtension,
                            gtmTag
                    );
                    AnalyticsEventJsonHandler.logEvent(getActivity(), analyticsTag, "select_cheers",
                            true, analyticsCategoryCode);
                } else if (currentTabItem.getSection_type() == 2) {
                    GTMController.pushOpenScreenEvent(
                            LoginUserInfo.getUserLocationName(AppClass.getContext()) + " - " + selectedCategory + " - cheers" + mapExtension,
                            gtmTag
                    );
                    AnalyticsEventJsonHandler.logEvent(getActivity(), analyticsTag, "select_delivery_offers",
                            true, analyticsCategoryCode);
                } else if (currentTabItem.getSection_type() == 7) {
                    GTMController.pushOpenScreenEvent(
                            LoginUserInfo.getUserLocationName(AppClass.getContext()) + " - " + selectedCategory + " - cheers" + mapExtension,
                            gtmTag
                    );
                    AnalyticsEventJsonHandler.logEvent(getActivity(), analyticsTag, "select_locked_offers",
                            true, analyticsCategoryCode);
                } else {
                    GTMController.pushOpenScreenEvent(
                            LoginUserInfo.getUserLocationName(AppClass.getContext()) + " - " + selectedCategory + " - buy more" + mapExtension,
                            gtmTag
                    );
                    AnalyticsEventJsonHandler.logEvent(getActivity(), analyticsTag, "select_" + currentTabItem.getName(),
                            true, analyticsCategoryCode);
                }


            } catch (Exception e) {
                // Any failure while building or sending the events is printed and swallowed, so
                // tab switching carries on.
                e.printStackTrace();
            }
        }

    }
    /**
     * Selects a pager position directly. A position at or beyond the adapter's count is ignored,
     * as is any call made before the pager and adapter exist.
     */
    public void setPageSelected(final int pageToShow) {
        if (pagerOfferTabs != null && adaptorOffersTabs != null) {
            if (adaptorOffersTabs.getCount() > pageToShow) {
                pagerOfferTabs.setCurrentItem(pageToShow);
            }
        }
    }

    /**
     * Turns a deeplink into a tab selection in one of two ways. Most deeplinks map to a section
     * type, and the first tab with that type is chosen. The offer-type deeplinks instead match a
     * tab whose "tid" parameter equals the deeplink string, ignoring case. Example: the monthly
     * offers deeplink gives pageToShow 4, so the first tab with section type 4 is shown. A null,
     * unknown or unmatched deeplink leaves the pager where it is.
     */
    public void setPageSelected(String deeplink) {
        int pageToShow = -1;
        String tidToShow = null;
        if (tabsList != null && deeplink != null) {
            if (deeplink.equalsIgnoreCase(getResources().getString(R.string.alloffers_deeplink))) {
                pageToShow = 1;
            } else if (deeplink.equalsIgnoreCase(getResources().getString(R.string.deliveryoffers_deeplink))) {
                pageToShow = 2;
            } else if (deeplink.equalsIgnoreCase(getResources().getString(R.string.monthlyoffers_deeplink))) {
                pageToShow = 4;
            } else if (deeplink.equalsIgnoreCase(getResources().getString(R.string.offer_type_monthly_deeplink))) {
                pageToShow = -1;
                tidToShow = getResources().getString(R.string.offer_type_monthly_deeplink);
            } else if (deeplink.equalsIgnoreCase(getResources().getString(R.string.offer_type_delivery_deeplink))) {
                pageToShow = -1;
                tidToShow = getResources().getString(R.string.offer_type_delivery_deeplink);
            } else if (deeplink.equalsIgnoreCase(getResources().getString(R.string.offer_type_takeaway_deeplink))) {
                pageToShow = -1;
                tidToShow = getResources().getString(R.string.offer_type_takeaway_deeplink);
            } else if (deeplink.equalsIgnoreCase(getResources().getString(R.string.offer_type_cheers_deeplink))) {
                pageToShow = -1;
                tidToShow = getResources().getString(R.string.offer_type_cheers_deeplink);
            } else if (deeplink.equalsIgnoreCase(getResources().getString(R.string.newoffers_deeplink))) {
                pageToShow = 5;
            } else if (deeplink.equalsIgnoreCase(getResources().getString(R.string.moresa_deeplink))) {
                // The more-SA tab is chosen only when the stored flag is exactly the string
                // "true"; otherwise pageToShow stays -1 and nothing is selected.
                if (LoginUserInfo.getValueForKey(getActivity(), "is_user_has_sa_offers") != null && LoginUserInfo.getValueForKey(getActivity(), "is_user_has_sa_offers").equals("true")) {
                    pageToShow = 6;
                }
            } else if (deeplink.equalsIgnoreCase(getResources().getString(R.string.buymore_deeplink))) {
                pageToShow = 7;
            } else if (deeplink.equalsIgnoreCase(getResources().getString(R.string.hotals_deeplink))) {
                pageToShow = 8;
            } else if (deeplink.equalsIgnoreCase(getResources().getString(R.string.cheersoffers_deeplink))) {
                pageToShow = 3;
            }

            // -1 means the deeplink named no section type, so the tid search is tried instead.
            if (pageToShow != -1) {
                for (int i = 0; i < tabsList.size(); i++) {
                    if (tabsList.get(i).getSection_type() == pageToShow) {
                        pagerOfferTabs.setCurrentItem(i);
                        break;
                    }
                }
            } else if (tidToShow != null) {
                for (int i = 0; i < tabsList.size(); i++) {
                    // A tab without a "tid" parameter simply does not match.
                    if (tabsList.get(i).getParams() != null && tidToShow.equalsIgnoreCase(tabsList.get(i).getParams().get("tid"))) {
                        pagerOfferTabs.setCurrentItem(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same host check as the Activity overload. The instanceof test comes before the cast.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            try {
                if (context instanceof OnInteractionHomeActivityListener) {
                    this.interactionListener = (OnInteractionHomeActivityListener) context;
                }
            } catch (ClassCastException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Binds every view field and makes the fragment's toolbar the activity's action bar with an
     * empty title. The tab strip starts hidden and appears only in setUpPagerAdaptor.
     */
    private void setViews(View view) {
        pagerOfferTabs = view.findViewById(R.id.pager_offers_tabs);
        tabLayoutOffersTab = view.findViewById(R.id.tablayout_offers_tabs);
        tabLayoutOffersTab.setVisibility(View.GONE);
        Toolbar toolbarOffers = view.findViewById(R.id.toolbar_offers_tabs);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbarOffers);
        toolbarOffers.setTitle("");
        tvLocation = view.findViewById(R.id.tv_location);
        tvHeaderCategories = view.findViewById(R.id.tv_offer_cat);
        slidingPanelBottom = view.findViewById(R.id.sliding_layout_offers_tab);
        ivFilter = view.findViewById(R.id.iv_filter_alloffers);
        etSearch = view.findViewById(R.id.et_alloffers_search);
        ivSearch = view.findViewById(R.id.iv_search);
        tvFiltersCounts = view.findViewById(R.id.tv_filter_counts);
        ivBack = view.findViewById(R.id.iv_back);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The transition name replaces spaces in the category with underscores, e.g. "All"
            // gives "anim_All" and "Gift Cards" gives "anim_Gift_Cards". It relies on
            // selectedCategory already being set by onCreate.
            tvHeaderCategories.setTransitionName("anim_" + selectedCategory.replace(" ", "_"));
        }
        rlMapContainer = view.findViewById(R.id.map_container);
        tvMap = view.findViewById(R.id.tv_map);
        progressLoadingMap = view.findViewById(R.id.progressBar_loading_map);
        progressLoadingPins = view.findViewById(R.id.progressBar_loading_pins);
        markerInclude = view.findViewById(R.id.marker_includer);
        viewFilterContainer = view.findViewById(R.id.rl_filter_container);
        // keep the tabs left-to-right on API 17 and 18
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && (Build.VERSION.SDK_INT == 17 || Build.VERSION.SDK_INT == 18)) {
            tabLayoutOffersTab.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    /**
     * Requests the tab definitions for selectedCategory. While the request runs, the map button is
     * hidden and the loading spinner shown. A reply is handled only if the fragment is still added
     * and its activity is not finishing.
     */
    private void getTabsApiRequest() {
        ApisRequestManager.getTabsCall(getActivity(), selectedCategory, new VolleyRequestListener() {
            @Override
            public void requestCompleted(Object response) {
                if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                    handleTabsApiResponce((ModelTabsResponce) response);
                }
            }

            @Override
            public void requestEndedWithError(VolleyError error) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    try {
                        if (error != null) {
                            // A 403 logs the user out, opens the credentials screen and finishes
                            // this activity. Every other failure still builds the pager from
                            // whatever tabsList holds, which is null on a first load.
                            if (error.networkResponse != null && error.networkResponse.statusCode == 403) {
                                EntertainerConstants.logOutUser(getActivity());
                                Intent i = new Intent(getActivity(), CredentialsFragmentActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                                getActivity().finish();
                            } else {
                                setUpPagerAdaptor();
                            }
                        } else {
                            setUpPagerAdaptor();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // The base listener's error handling runs after the local handling, and only
                    // when the activity is still alive.
                    super.requestEndedWithError(error);
                }
            }

            @Override
            public void requestStarted() {
                tvMap.setVisibility(View.GONE);
                progressLoadingMap.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * A reply with a tab list replaces tabsList, hides the spinner and reveals the map button,
     * unless a billing country is set. A reply without tabs keeps the previous list. The pager is
     * rebuilt in both cases.
     */
    private void handleTabsApiResponce(final ModelTabsResponce response) {
        ELog.logInfo(" handleTabsApiResponce ");
        if (response != null && response.getData() != null && response.getData().getTabs() != null) {
            if (billingCountry == null) {
                tvMap.setVisibility(View.VISIBLE);
            }
            progressLoadingMap.setVisibility(View.GONE);
            tabsList = response.getData().getTabs();
        }
        setUpPagerAdaptor();
    }

    /**
     * Builds a fresh adapter on each call and attaches the tab strip to the pager. setTabFonts
     * must come after setupWithViewPager, because the tab views exist only then. The filter
     * controller is configured here rather than in onViewCreated, so it gets the category and
     * listeners once tabs are known.
     */
    private void setUpPagerAdaptor() {
        adaptorOffersTabs = new OfferTabsPagerAdaptor(getChildFragmentManager(), tabsList);
        if (billingCountry != null) {
            adaptorOffersTabs.setBillingCountryForTravel(billingCountry);
        }
        adaptorOffersTabs.setCategorySelected(selectedCategory);
        pagerOfferTabs.setAdapter(adaptorOffersTabs);
        tabLayoutOffersTab.setupWithViewPager(pagerOfferTabs);
        tabLayoutOffersTab.setVisibility(View.VISIBLE);
        setTabFonts();
        if (outletsFiltersController != null && selectedCategory != null) {
            outletsFiltersController.setOnFilterSelectionListener(this);
            outletsFiltersController.setFilterSliders(slidingPanelBottom);
            outletsFiltersController.setInteractionListener(interactionListener);
            outletsFiltersController.setGetCategoryAndFilters(selectedCategory);
            // The stored filters show at once; the filter list is then loaded afresh.
            outletsFiltersController.getFilters(true);
        }
        if (tabsList != null) {
            // Keeping as many offscreen pages as there are tabs holds every tab page in memory, so
            // switching tabs does not recreate them.
            pagerOfferTabs.setOffscreenPageLimit(tabsList.size());
            // Example: three tabs share the width in fixed mode; four or more tabs scroll.
            if (tabsList.size() < 4) {
                tabLayoutOffersTab.setTabMode(TabLayout.MODE_FIXED);
            } else {
                tabLayoutOffersTab.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            // The first page is not selected through the page listener, so its events are posted
            // here. A non-empty list also sends the "OFFERS" trigger to HermesTriggerController
            // and AppBoyController.
            if (tabsList.size() > 0) {
                HermesTriggerController.triggerEvent("OFFERS", null, null);
                AppBoyController.sendCustomEvent("OFFERS");
                postEvents(0);
            }
        }
        // If the stored tag moves the pager, onPageSelected posts the events for that tab as well.
        setPageSelected(selectedTabTag);
    }

    /**
     * Creates the filter controller and gives it the root view. Listeners and category are added
     * later, in setUpPagerAdaptor.
     */
    private void setUpFilters(View view) {
        outletsFiltersController = new OutletsFiltersController(getActivity());
        outletsFiltersController.setViews(view);
    }

    private void setIvSearchClickListener() {
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View arg0) {
                startSearch();
            }
        });
    }

    /**
     * On each page change, the map, if visible, is switched to the new tab, and analytics are
     * posted for it. Indexes outside the loaded list skip the map update.
     */
    private void setupTabsSelectionListener() {
        pagerOfferTabs.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (rlMapContainer.getVisibility() == View.VISIBLE) {
                    if (tabsList != null && tabsList.size() > i) {
                        OutletsMapController.getInstance(getActivity()).setSelectedType(tabsList.get(i));
                    }
                }
                postEvents(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    /**
     * Only the keyboard's search action starts a search and consumes the event. Other actions
     * return false so the field's default handling runs.
     */
    private void setupSearchListeners() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Opens the search screen with the trimmed query and the filter container view, then empties
     * and unfocuses the field. An empty query still opens the search screen.
     */
    private void startSearch() {
        ActivityOutletsSearch.startActivity(getActivity(), selectedCategory,
                etSearch.getText().toString().trim(), viewFilterContainer);
        etSearch.setText("");
        etSearch.clearFocus();
        AnalyticsEventJsonHandler.logEvent(getActivity(), "Offers", "click_search", true, analyticsCategoryCode);

        GTMController.pushOpenScreenEvent(
                LoginUserInfo.getUserLocationName(AppClass.getContext()) + " - " + selectedCategory + " - search",
                "category_search"
        );
    }

    /**
     * Fills the header labels. The location line reads the "in" string, a space and the user's
     * location. When a billing country name was passed, it overwrites that line, e.g. "in" plus
     * the country name. In billing-country mode the map button is hidden.
     */
    private void setViewsValues() {
        if (LoginUserInfo.getUserLocationName(getActivity()) != null) {
            tvLocation.setText((String.format("%s %s", getResources().getString(R.string.in),
                    LoginUserInfo.getUserLocationName(getActivity()))));
        }
        if (selectedCategory != null) {
            tvHeaderCategories.setText(EntertainerConstants.getCatergoryNameByType(getActivity(), selectedCategory));
        }
        if (getArguments() != null && getArguments().containsKey(BILLING_COUNTRY_NAME)) {
            if (getArguments().getString(BILLING_COUNTRY_NAME) != null) {
                tvLocation.setText((String.format("%s %s", getResources().getString(R.string.in),
                        getArguments().getString(BILLING_COUNTRY_NAME))));
            }
        }
        if (billingCountry != null) {
            tvMap.setVisibility(View.GONE);
        }
    }

    /**
     * Wires three header buttons. Filter hides the keyboard and the host's bottom tabs and expands
     * the sliding panel. Back pops all fragments in normal mode and only this fragment in
     * billing-country mode. Map toggles between list and map.
     */
    private void setFilterSliders() {
        ivFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View arg0) {
                EntertainerConstants.hideKeyboard(getContext());
                interactionListener.onHideBottomTabs();
                slidingPanelBottom.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                AnalyticsEventJsonHandler.logEvent(getActivity(), "Offers", "select_filter",
                        true, analyticsCategoryCode);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View arg0) {
                EntertainerConstants.hideKeyboard(getContext());
                if (billingCountry == null) {
                    interactionListener.popAllFragment();
                } else {
                    interactionListener.popOfferTabFragment();
                }
                AnalyticsEventJsonHandler.logEvent(getActivity(), "Offers", "select_back",
                        true, analyticsCategoryCode);
            }
        });
        tvMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int isGooglePlayServicesAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
                // The value 10 is the request code for the Play services error dialog. Only when
                // no dialog is returned does the map toggle run.
                final Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(getActivity(), isGooglePlayServicesAvailable, 10);
                if (errorDialog != null) {
                    errorDialog.show();
                } else {
                    handleMapHide();
                }
            }
        });
    }

    /**
     * Toggles on the map container's visibility: when it is GONE, the map is added. Otherwise the
     * list comes back, the map controller is stopped, and the map button is disabled until the
     * switch finishes, so repeat taps cannot overlap. On Lollipop and later the pager is revealed
     * in a circle from the parent's centre. Example: a 1080×1920 parent gives a centre of (540,
     * 960) and a final radius of 1920, the longer side.
     */
    private void handleMapHide() {
        if (rlMapContainer.getVisibility() == View.GONE) {
            addMap();
            AnalyticsEventJsonHandler.logEvent(getActivity(), "Offers", "select_map",
                    true, analyticsCategoryCode);
        } else {
            AnalyticsEventJsonHandler.logEvent(getActivity(), "Offers", "select_list",
                    true, analyticsCategoryCode);
            tvMap.setText(R.string.map);
            tvMap.setEnabled(false);
            markerInclude.setVisibility(View.GONE);
            progressLoadingPins.setVisibility(View.GONE);
            OutletsMapController.getInstance(getActivity()).stopMapServices();
            OutletsMapController.setToNull();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //Show List View
                View myView = (View) pagerOfferTabs.getParent();
                int cx = myView.getWidth() / 2;
                int cy = myView.getHeight() / 2;

                // get the final radius for the clipping circle
                int finalRadius = Math.max(myView.getWidth(), myView.getHeight());

                // create the animator for this view (the start radius is zero)
                Animator anim = ViewAnimationUtils.createCircularReveal(pagerOfferTabs, cx, cy, 0, finalRadius);
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        tvMap.setEnabled(true);
                        // The map fragment is removed only after the reveal ends, so the map stays
                        // drawn beneath the growing circle.
                        removeMapFragment();
                        super.onAnimationEnd(animation);
                    }
                });
                // make the view hide before starting the animation
                rlMapContainer.setVisibility(View.GONE);
                pagerOfferTabs.setVisibility(View.VISIBLE);

                anim.start();
            } else {
                rlMapContainer.setVisibility(View.GONE);
                pagerOfferTabs.setVisibility(View.VISIBLE);
                tvMap.setEnabled(true);
                removeMapFragment();
            }

        }
    }

    /**
     * Shows "list" on the button, disables it and shows the spinner, then adds the map fragment
     * after 700 ms. The delayed task checks that the fragment is still added, its activity is not
     * finishing and, on KitKat and later, that the map container is attached to the window. Any
     * exception from adding the fragment is printed and swallowed.
     */
    private void addMap() {
        tvMap.setText(R.string.list);
        tvMap.setEnabled(false);
        progressLoadingMap.setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            if (rlMapContainer.isAttachedToWindow()) {
                                addMapFragment();
                            }
                        } else {
                            addMapFragment();
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 700);
    }

    /**
     * Replaces the map container's content with a new SupportMapFragment. When the map is ready,
     * the map controller gets the category, the current tab, the map, the marker view, the pin
     * spinner and the current filters, or null filters if the controller is gone. The container is
     * then revealed over 1000 ms. The pager is hidden and the button re-enabled only when the
     * animation ends.
     */
    private void addMapFragment() {
        FragmentManager fm = getChildFragmentManager();
        mapFragment = SupportMapFragment.newInstance();
        fm.beginTransaction().replace(R.id.map_container, mapFragment).commit();

        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                if (tabsList != null && tabsList.size() > pagerOfferTabs.getCurrentItem()) {
                    OutletsMapController.getInstance(getActivity()).setSelectedCategoryAndTab(selectedCategory, tabsList.get(pagerOfferTabs.getCurrentItem()));
                }
                if (outletsFiltersController != null) {
                    OutletsMapController.getInstance(getActivity()).setMapAndViews(googleMap, markerInclude, progressLoadingPins, outletsFiltersController.getFiltersSelected());
                } else {
                    OutletsMapController.getInstance(getActivity()).setMapAndViews(googleMap, markerInclude, progressLoadingPins, null);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    //Show Map View
                    View myView = (View) rlMapContainer.getParent();
                    int cx = myView.getWidth() / 2;
                    int cy = myView.getHeight() / 2;

                    // get the final radius for the clipping circle
                    int finalRadius = Math.max(myView.getWidth(), myView.getHeight());

                    // create and start the animator for this view (the start radius is zero)
                    Animator anim = ViewAnimationUtils.createCircularReveal(rlMapContainer, cx, cy, 0, finalRadius);
                    anim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            tvMap.setEnabled(true);
                            pagerOfferTabs.setVisibility(View.GONE);
                        }
                    });
                    rlMapContainer.setVisibility(View.VISIBLE);
                    progressLoadingMap.setVisibility(View.GONE);
                    anim.setDuration(1000).start();
                } else {
                    rlMapContainer.setVisibility(View.VISIBLE);
                    pagerOfferTabs.setVisibility(View.GONE);
                    progressLoadingMap.setVisibility(View.GONE);
                    tvMap.setEnabled(true);

                }


            }
        });
    }

    /**
     * Removes the current map fragment from the child manager. Any exception from the transaction
     * is printed and swallowed.
     */
    private void removeMapFragment() {
        try {
            getChildFragmentManager().beginTransaction().remove(mapFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the tab strip, the TabLayout's first child, into each tab view and sets a monospace
     * face on every TextView child. This depends on TabLayout's internal view nesting, and a
     * failing cast is caught and printed.
     */
    private void setTabFonts() {
        try {
            ViewGroup vg = (ViewGroup) tabLayoutOffersTab.getChildAt(0);
            int tabsCount = vg.getChildCount();
            for (int j = 0; j < tabsCount; j++) {
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
                int tabChildsCount = vgTab.getChildCount();
                for (int i = 0; i < tabChildsCount; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        ((TextView) tabViewChild).setTypeface(Typeface.MONOSPACE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the shared helper to show the demographics dialog for the "outlets_list" screen. Both
     * callbacks are empty, so neither verifying nor cancelling changes this screen.
     */
    private void showDemographicsDialog() {
        EntertainerStaticMethods.isDemoGraphicsDialogShow(getActivity(), "outlets_list", new DemographicVerificationListener() {
            @Override
            public void onDemographicVerified() {

            }

            @Override
            public void onDemographicVerificationCanceled() {

            }
        });
    }
}
