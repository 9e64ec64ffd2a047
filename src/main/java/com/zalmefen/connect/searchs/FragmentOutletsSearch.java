/*
 * Runs a keyword search over outlets inside a fragment and shows the results as a paged,
 * pull-to-refresh list with a suggestions section above the outlets. onViewCreated binds the
 * views, loads the saved sort preferences, wires the filter panel, and starts a search when a
 * keyword came in through the arguments. startSearch resets the paging state and calls
 * doOutletsCall, and each response goes through handleOutletsApiResponce into notifyOutletsViews.
 * notifyOutletsViews rebuilds allOutletsJsonArrayList, which is the list shared with the adaptor
 * and with the item click handler. Scrolling to the end loads the next page through the same call,
 * and isLoadingOutlets and isEndOfData stop overlapping or extra requests.
 */
package com.zalmefen.connect.searchs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.OutletsSearchRecyclerViewAdaptor;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.EntertainerRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.customviews.HorizontalDividerItemDecoration;
import com.zalmefen.connect.customviews.RecyclerViewScrollEndListener;
import com.zalmefen.connect.customviews.SlidingUpPanelLayout;
import com.zalmefen.connect.interfaces.OnInteractionHomeActivityListener;
import com.zalmefen.connect.models.ModelFilterOptionsItem;
import com.zalmefen.connect.models.ModelOutletItem;
import com.zalmefen.connect.models.ModelOutletsApiResult;
import com.zalmefen.connect.models.ModelSearchSuggestionItem;
import com.zalmefen.connect.models.ModelSeperator;
import com.zalmefen.connect.offerstabs.ActivityMerchentDetailContainer;
import com.zalmefen.connect.offerstabs.OfferTabParentFragment;
import com.zalmefen.connect.offerstabs.offerstabcontroler.OutletsFiltersController;
import com.zalmefen.connect.utils.ELog;
import com.zalmefen.connect.utils.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentOutletsSearch extends OfferTabParentFragment
        implements OutletsFiltersController.OnFilterSelectionsListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String CATEGORY = "category";
    private static final String WORD_PASSED = "search_key_word";
    private EditText etSearch;
    private ImageView ivFilter;
    private ImageView ivBack;
    /**
     * Defaults to "All", but onCreate overwrites it with the CATEGORY argument whenever arguments
     * exist, so it can become null if that key was never set.
     */
    private String selectedCategory = "All";
    private TextView tvHeaderTitle;
    private TextView tvHeaderCategries;
    private TextView tvFiltersCounts;
    private RecyclerView recyclerViewOffers;
    private OnInteractionHomeActivityListener interactionListener;
    /**
     * Holds the rows exactly as the adaptor shows them: separator headers, suggestion items and
     * outlets in one mixed list. After a response it briefly also holds newly appended raw outlets
     * until notifyOutletsViews rebuilds it.
     */
    private List<Object> allOutletsJsonArrayList;
    private OutletsSearchRecyclerViewAdaptor recyclerViewOffersAdaptor;

    private SwipeRefreshLayout swipeLayout;
    /**
     * Page size sent to the API, and the threshold used to detect the last page.
     */
    private int limitPerPage = 20;
    /**
     * Number of outlets received so far for the current query, sent as the offset of the next page
     * and reset to 0 by startSearch.
     */
    private int pageOffSet = 0;
    private boolean isEndOfData = false;
    private boolean isLoadingOutlets;
    private View includerNoOutlets;
    private View includerNoOutletsSearched;
    private boolean isFilterAlphaBaticaly = false;
    private boolean isFilterNearMe = false;
    private List<ModelFilterOptionsItem> listFiltersSelected;
    private String keyWordPassed;
    private OutletsFiltersController outletsFiltersController;
    private SlidingUpPanelLayout slidingPanelBottom;

    /**
     * Issues one page request for the current keyword, category, sort flags and filters, and sends
     * limit and offset as strings. The request is tagged with this class name so startSearch can
     * cancel it through EntertainerRequestManager.
     */
    private void doOutletsCall() {
        ApisRequestManager.hitSearchOutletsApi(getActivity(), FragmentOutletsSearch.class.getName(),
                isFilterAlphaBaticaly, isFilterNearMe, listFiltersSelected,
                selectedCategory, keyWordPassed, limitPerPage + "", pageOffSet + "", new VolleyRequestListener() {
                    @Override
                    public void requestCompleted(Object object) {
                        if (object instanceof ModelOutletsApiResult) {
                            ModelOutletsApiResult outletsApiResult = (ModelOutletsApiResult) object;
                            handleOutletsApiResponce(outletsApiResult);
                        }
                        // Cleared on success and on error so the scroll-end listener can request
                        // the next page again.
                        isLoadingOutlets = false;
                        hideProgressBarTop();
                        hideProgressBarMore();
                        super.requestCompleted(object);
                        ELog.logDebug("Api", object + "");
                    }

                    @Override
                    public void requestEndedWithError(VolleyError error) {
                        ELog.logDebug("Api", error.toString() + "a");
                        isLoadingOutlets = false;
                        hideProgressBarMore();
                        hideProgressBarTop();
                        // After a failure, the "nothing found" view appears only if no rows were
                        // loaded before, so an error on a later page keeps the existing results
                        // visible.
                        if (includerNoOutletsSearched != null)
                            if (allOutletsJsonArrayList != null && allOutletsJsonArrayList.size() == 0)
                                includerNoOutletsSearched.setVisibility(View.VISIBLE);
                            else
                                includerNoOutletsSearched.setVisibility(View.GONE);
                        super.requestEndedWithError(error);
                    }

                    @Override
                    public void requestStarted() {
                        super.requestStarted();
                        // Set when the request actually starts, and it blocks further
                        // scroll-triggered loads until a completion or error callback clears it.
                        isLoadingOutlets = true;
                    }
                });
        // Both empty-state views are hidden as soon as a request is issued; the response handlers
        // decide whether to show one again.
        if (includerNoOutlets != null)
            includerNoOutlets.setVisibility(View.GONE);
        if (includerNoOutletsSearched != null) {
            includerNoOutletsSearched.setVisibility(View.GONE);
        }

    }

    /**
     * Suggestion items from the most recent response only, and each page response replaces it.
     */
    private List<ModelSearchSuggestionItem> listNearMESuggestion;

    /**
     * Advances the paging state and appends new outlets. The isAdded check skips all work when the
     * response arrives after the fragment has left its activity, because notifyOutletsViews needs
     * getResources.
     */
    private void handleOutletsApiResponce(ModelOutletsApiResult outletsApiResult) {
        hideProgressBarTop();
        if (isAdded()) {
            if (outletsApiResult != null) {
                List<ModelOutletItem> listResult = outletsApiResult.getData().getOutlets();
                listNearMESuggestion = outletsApiResult.getData().getSearch_results();

                if (listResult != null) {
                    // Example: a first page of 20 moves the offset from 0 to 20, and a second page
                    // of 7 moves it to 27 and sets isEndOfData because 7 < 20.
                    pageOffSet = pageOffSet + listResult.size();
                    // The new outlets are appended after the rows already shown, which include
                    // separators and suggestions; notifyOutletsViews filters those out again.
                    allOutletsJsonArrayList.addAll(listResult);
                    if (listResult.size() < limitPerPage)
                        isEndOfData = true;
                    notifyOutletsViews(listResult.size());
                }


            }

        }

    }

    private void hideProgressBarMore() {
        if (recyclerViewOffersAdaptor != null)
            recyclerViewOffersAdaptor.setRefreshing(false);
    }

    private void hideProgressBarTop() {
        swipeLayout.setRefreshing(false);
    }

    private void loadFilterPreference() {
        FragmentActivity mActivity = getActivity();
        isFilterNearMe = LoginUserInfo.isNearMeOrderCatSelected(mActivity);
        isFilterAlphaBaticaly = LoginUserInfo.isAlphaOrderCatSelected(mActivity);
    }

    /**
     * Creates the fragment with the category and the initial keyword stored in its arguments,
     * which onCreate reads back.
     */
    public static FragmentOutletsSearch newInstance(String categry, String keyWordPasses) {
        FragmentOutletsSearch fragment = new FragmentOutletsSearch();
        Bundle args = new Bundle();
        args.putString(CATEGORY, categry);
        args.putString(WORD_PASSED, keyWordPasses);
        fragment.setArguments(args);
        return fragment;
    }

    public FragmentOutletsSearch() {
        // Required empty public constructor
    }

    /**
     * Rebuilds the full row list in this order: a header and the latest suggestions if any exist,
     * then a header and every ModelOutletItem collected so far. Example: 3 suggestions and 20
     * outlets give 1 + 3 + 1 + 20 = 25 rows, and a following page of 7 outlets gives 1 +
     * suggestions + 1 + 27 rows. The argument is not used in the rebuild.
     */
    private void notifyOutletsViews(int nmbrElesAdded) {
        List<Object> listModels = new ArrayList<>();

        if (listNearMESuggestion != null && listNearMESuggestion.size() > 0) {
            ModelSeperator modelSeperator = new ModelSeperator();
            modelSeperator.setTitle(getResources().getString(R.string.neasr_me));
            // Both headers use type 3, the separator row type passed to the adaptor.
            modelSeperator.setType(3);
            listModels.add(modelSeperator);
            listModels.addAll(listNearMESuggestion);
        }

        List<Object> listOutlets = new ArrayList<>();
        // Only outlets survive this pass, so old separators and old suggestions are dropped before
        // the list is built again.
        if (allOutletsJsonArrayList != null)
            for (Object item : allOutletsJsonArrayList)
                if (item instanceof ModelOutletItem)
                    listOutlets.add(item);
        if (listOutlets.size() > 0) {
            ModelSeperator modelSeperator = new ModelSeperator();
            modelSeperator.setTitle(getResources().getString(R.string.outlets));
            modelSeperator.setType(3);
            listModels.add(modelSeperator);
            listModels.addAll(listOutlets);
        }
        if (allOutletsJsonArrayList == null)
            allOutletsJsonArrayList = new ArrayList<>();
        // The list is cleared and refilled in place instead of replaced, so the same object stays
        // shared with the adaptor and with the click handler's position lookup.
        allOutletsJsonArrayList.clear();
        allOutletsJsonArrayList.addAll(listModels);
        recyclerViewOffersAdaptor.setOutletsArray(allOutletsJsonArrayList);

        // The whole list is rebuilt, including headers and suggestions, so all rows are refreshed.
        recyclerViewOffersAdaptor.notifyDataSetChanged();

        if (includerNoOutletsSearched != null)
            if (allOutletsJsonArrayList != null && allOutletsJsonArrayList.size() == 0)
                includerNoOutletsSearched.setVisibility(View.VISIBLE);
            else
                includerNoOutletsSearched.setVisibility(View.GONE);
    }


    /**
     * Wires the header icons. The filter icon hides the keyboard and the host's bottom tabs before
     * expanding the sliding filter panel, and the back icon asks the host to pop this fragment.
     */
    private void setFilterSliders() {
        ivFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EntertainerConstants.hideKeyboard(getContext());
                interactionListener.onHideBottomTabs();
                slidingPanelBottom.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EntertainerConstants.hideKeyboard(getContext());
                interactionListener.popFragment();
            }
        });

    }

    /**
     * Handles pagination. Each time the list reaches its end, the next page is requested unless
     * one is already loading or the last page was short.
     */
    private void setReceylerScrollView() {
        recyclerViewOffers.addOnScrollListener(new RecyclerViewScrollEndListener(
                (LinearLayoutManager) recyclerViewOffers.getLayoutManager()) {
            @Override
            public void onScrolledToEnd() {
                // Load the next page unless a request is running or all data has been loaded
                if (!isLoadingOutlets && !isEndOfData) {
                    doOutletsCall();
                    showProgressBaMore();
                }
                super.onScrolledToEnd();

            }
        });
    }

    /**
     * Sets up the vertical list, its divider, the adaptor and the swipe-to-refresh container, with
     * this fragment as the refresh listener. The adaptor is created here, so it must exist before
     * any search result reaches notifyOutletsViews.
     */
    private void setScreenViews(View view) {
        recyclerViewOffers = view.findViewById(R.id.recycler_outlets);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewOffers.setLayoutManager(layoutManager);
        recyclerViewOffers.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .build());
        recyclerViewOffersAdaptor = new OutletsSearchRecyclerViewAdaptor(getActivity(),
                getResources().getString(com.zalmefen.getaways.R.string.search));
        recyclerViewOffers.setAdapter(recyclerViewOffersAdaptor);
        setupRecyclerItemClickListner();
        swipeLayout = view.findViewById(R.id.swipe_container_outlets);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_orange,
                R.color.color_red,
                com.engagement.R.color.color_blue,
                R.color.color_green);
    }

    /**
     * Hands the filter panel views, the sliding panel and the host listener to the controller, and
     * registers this fragment to receive onFiltersSelected. It has to run after setViews, because
     * slidingPanelBottom is looked up there.
     */
    private void setUpFilters(View parentView) {
        outletsFiltersController = new OutletsFiltersController(getActivity());
        outletsFiltersController.setViews(parentView);
        outletsFiltersController.setOnFilterSelectionListener(this);
        outletsFiltersController.setFilterSliders(slidingPanelBottom);
        outletsFiltersController.setInteractionListener(interactionListener);
        outletsFiltersController.setGetCategoryAndFilters(selectedCategory);
    }

    /**
     * Looks up the header, search field, filter badge and empty-state views, and hides both empty
     * states at first. The host activity must be an AppCompatActivity for the toolbar to be
     * installed.
     */
    private void setViews(View view) {
        includerNoOutlets = view.findViewById(R.id.includer_no_more_offers);
        includerNoOutlets.setVisibility(View.GONE);
        includerNoOutletsSearched = view.findViewById(R.id.includer_no_oultets_searched);
        includerNoOutletsSearched.setVisibility(View.GONE);
        Toolbar toolbar = view.findViewById(R.id.toolbar_offers_tabs);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        // The toolbar title is blanked, and tvHeaderTitle shows the screen title instead.
        toolbar.setTitle("");
        tvHeaderTitle = view.findViewById(R.id.tv_header_title);
        tvHeaderCategries = view.findViewById(R.id.tv_offer_cat);
        slidingPanelBottom = view.findViewById(R.id.sliding_layout_offers_tab);
        ivFilter = view.findViewById(R.id.iv_filter_alloffers);
        etSearch = view.findViewById(R.id.et_alloffers_search);
        tvFiltersCounts = view.findViewById(R.id.tv_filter_counts);
        ivBack = view.findViewById(R.id.iv_back);
        ImageView ivSearch = view.findViewById(R.id.iv_search);
        setSearchClickListener(ivSearch);
    }

    private void setViewsValues() {

        tvHeaderTitle.setText(getResources().getString(com.zalmefen.getaways.R.string.search));
        // The category label is set only when a category was passed in, because the CATEGORY
        // argument may be missing.
        if (selectedCategory != null)
            tvHeaderCategries.setText(
                    EntertainerConstants.
                            getCatergoryNameByType(getActivity(), selectedCategory));
    }

    /**
     * Maps a tapped position to allOutletsJsonArrayList, the same list handed to the adaptor.
     * Outlets open the merchant detail screen, suggestions open a new results fragment, and
     * separator rows match neither type and do nothing.
     */
    private void setupRecyclerItemClickListner() {
        recyclerViewOffers.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, RecyclerView rv) {

                try {
                    if (allOutletsJsonArrayList != null && allOutletsJsonArrayList.size() > position) {
                        if (allOutletsJsonArrayList.get(position) instanceof ModelOutletItem) {
                            ModelOutletItem modelOutletItem = (ModelOutletItem) allOutletsJsonArrayList.get(position);
                            ActivityMerchentDetailContainer.startActivity(getActivity(), modelOutletItem, null, null);
                        } else if (allOutletsJsonArrayList.get(position) instanceof ModelSearchSuggestionItem) {
                            ModelSearchSuggestionItem modelSearchSuggestionItem = (ModelSearchSuggestionItem) allOutletsJsonArrayList.get(position);
                            FragmentSearchedOffers fragmentSearchedOffers =
                                    FragmentSearchedOffers.newInstance(selectedCategory, modelSearchSuggestionItem.getType() + "=" + modelSearchSuggestionItem.getValue(), modelSearchSuggestionItem.getName());
                            interactionListener.addFragment(fragmentSearchedOffers
                                    , ModelSearchSuggestionItem.class.getName(), true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }));
    }


    private void setupSearchListeners() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; other editor actions return
                // false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch();
                    return true;
                }
                return false;
            }
        });
    }

    private void showProgressBaMore() {
        if (recyclerViewOffersAdaptor != null)
            recyclerViewOffersAdaptor.setRefreshing(true);
    }

    private void showProgressBarTop() {
        swipeLayout.setRefreshing(true);
    }

    /**
     * Starts a fresh query from the text field. The old request is cancelled first so its response
     * cannot be appended to the new results, and then the offset, the end flag and both lists are
     * reset before page one is requested. A blank field sends an empty keyword.
     */
    private void startSearch() {
        EntertainerRequestManager.cancelRequest(FragmentOutletsSearch.class.getName());
        keyWordPassed = etSearch.getText().toString().trim();
        pageOffSet = 0;
        isEndOfData = false;
        allOutletsJsonArrayList.clear();
        recyclerViewOffersAdaptor.clearList();
        recyclerViewOffersAdaptor.notifyDataSetChanged();
        doOutletsCall();
        showProgressBarTop();
        etSearch.clearFocus();
        EntertainerConstants.hideKeyboard(getContext());
    }

    /**
     * Both attach overloads cast the host to the home interaction listener. If the host does not
     * implement it, the exception is only logged and interactionListener stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            interactionListener = (OnInteractionHomeActivityListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            interactionListener = (OnInteractionHomeActivityListener) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectedCategory = getArguments().getString(CATEGORY);
            keyWordPassed = getArguments().getString(WORD_PASSED);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_outlets_search, container, false);
    }


    /**
     * Drops the references to the host listener and the filter controller so the detached fragment
     * no longer reaches the activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        outletsFiltersController = null;
        interactionListener = null;
    }

    @Override
    public void onFiltersSelected(List<ModelFilterOptionsItem> listFilters) {
        if (listFilters != null) {
            listFiltersSelected = listFilters;

            if (listFiltersSelected.size() == 0)
                tvFiltersCounts.setVisibility(View.GONE);
            else
                tvFiltersCounts.setVisibility(View.VISIBLE);
            if (listFiltersSelected.size() > 0)
                tvFiltersCounts.setText(listFiltersSelected.size() + "");
            startSearch();
        } else {
            tvFiltersCounts.setText("");
            tvFiltersCounts.setVisibility(View.GONE);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    @Override
    public void onRefresh() {
        startSearch();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The setup order matters: the lists exist before any callback, views are bound before
        // their values and listeners are set, and the sort preferences are loaded before the first
        // request is sent.
        super.onViewCreated(view, savedInstanceState);
        allOutletsJsonArrayList = new ArrayList<>();
        listFiltersSelected = new ArrayList<>();
        setViews(view);
        setScreenViews(view);
        setViewsValues();
        setFilterSliders();
        setupSearchListeners();
        loadFilterPreference();
        setReceylerScrollView();
        if (interactionListener != null)
            interactionListener.onHideBottomTabs();
        setUpFilters(view);

        // With an initial keyword, the field is filled and the search is posted to the list's
        // message queue, so it runs after this view setup returns. Without a keyword, the "no
        // outlets" placeholder is shown instead.
        if (keyWordPassed != null && !keyWordPassed.equals("")) {
            etSearch.setText(keyWordPassed);
            recyclerViewOffers.post(new Runnable() {
                @Override
                public void run() {
                    startSearch();
                }
            });

        } else
            includerNoOutlets.setVisibility(View.VISIBLE);
    }

    /**
     * The search icon triggers the same startSearch path as the keyboard's search action.
     */
    public void setSearchClickListener(ImageView ivSearch) {
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSearch();
            }
        });
    }
}
