/*
 * Runs a keyword search for outlets and shows the results a page at a time in a RecyclerView with
 * pull-to-refresh. The search button, the keyboard's search action and a swipe all either restart
 * the search or clear the list when the field is blank. startSearch resets the paging state, bumps
 * searchId and calls doSearchOutletsCall; replies tagged with an older searchId are dropped.
 * handleOutletsApiResponce appends featured merchants and outlets to the shared list and advances
 * the offset. checkFaaMerchants then marks favourites among the new rows and rebinds the visible
 * ones, while scrolling to the end requests the next page unless a request is in flight or the
 * last page arrived.
 */
package com.zalmefen.connect.searchs;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.OutletsRecyclerViewAdaptor;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.customviews.HorizontalDividerItemDecoration;
import com.zalmefen.connect.customviews.RecyclerViewScrollEndListener;
import com.zalmefen.connect.dbhandlers.EntertainerDatabaseHandler;
import com.zalmefen.connect.gamification.controller.gtm.GTMController;
import com.zalmefen.connect.interfaces.OnInteractionHomeActivityListener;
import com.zalmefen.connect.models.ModelFavouriteInfo;
import com.zalmefen.connect.models.ModelMerchant;
import com.zalmefen.connect.models.ModelOutletItem;
import com.zalmefen.connect.models.ModelOutletsApiResult;
import com.zalmefen.connect.offerstabs.ActivityMerchentDetailContainer;
import com.zalmefen.connect.offerstabs.OfferTabParentFragment;
import com.zalmefen.connect.utils.OnThreadHandlerListener;
import com.zalmefen.connect.utils.RecyclerItemClickListener;
import com.zalmefen.connect.utils.ThreadHandlers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSearchKeyword extends OfferTabParentFragment
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    private static final String WORD_PASSED = "search_key_word";
    /**
     * Replaced with the trimmed field text on every startSearch; it can be null if the arguments
     * carry no string under the key, which onViewCreated checks for.
     */
    private String keywordToSearch = "";
    private OnInteractionHomeActivityListener interactionListener;
    private RecyclerView recyclerViewOffers;
    private OutletsRecyclerViewAdaptor recyclerViewOffersAdaptor;
    private SwipeRefreshLayout swipeLayout;
    /**
     * Mixed rows: ModelMerchant for featured merchants and ModelOutletItem for outlets, in arrival
     * order; positions in this list are used as adaptor positions by the click handler.
     */
    private List<Object> allOutletsJsonArrayList;
    private boolean isFilterNearMe, isFilterAlphabetically;
    /**
     * True from requestStarted until the reply or an error arrives; blocks scroll-end paging so
     * only one page request runs at a time.
     */
    private boolean isLoadingOutlets;
    private EditText etSearch;

    private View includeNoOutlets, includerNoOutletsSearched;

    private int limitPerPage = 20;
    /**
     * Counts outlets received so far, not featured merchants, and is sent as the offset of the
     * next page.
     */
    private int pageOffSet = 0;
    /**
     * Set once a page returns fewer outlets than limitPerPage, which stops further scroll-end
     * requests until a new search resets it.
     */
    private boolean isEndOfData = false;
    private String loggedInUserID;
    /**
     * Search generation counter; each request captures the value current when it was issued and
     * compares it on reply.
     */
    private int searchId = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the interaction interface; otherwise the exception is
        // only printed and the listener stays null.
        try {
            interactionListener = (OnInteractionHomeActivityListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment keeps no reference to the activity after it goes away.
        interactionListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Keyword handed in through newInstance, used to prefill the field and run a first
            // search.
            keywordToSearch = getArguments().getString(WORD_PASSED);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_search_keyword, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Created fresh for each view; the adaptor receives it only in startSearch,
        // clearSearchList or notifyOutletsViews.
        allOutletsJsonArrayList = new ArrayList<>();
        setScreenViews(view);
        // Filter flags must be read before any request, since doSearchOutletsCall sends them with
        // every page.
        loadFilterPreference();
        setRecyclerScrollView();
        setupSearchListeners();
        // startSearch reads the keyword from the field, so the field is filled first for the
        // posted search to use the passed keyword.
        etSearch.setText(keywordToSearch);

        if (interactionListener != null) {
            interactionListener.onHideBottomTabs();
        }

        if (keywordToSearch != null && !keywordToSearch.equals("")) {

            // Deferred to the view's message queue so the search starts after this method has
            // finished setting up the views.
            recyclerViewOffers.post(new Runnable() {
                @Override
                public void run() {
                    startSearch();
                }
            });

        } else {

            // No keyword: shows the default empty view rather than the no-results one.
            includeNoOutlets.setVisibility(View.VISIBLE);
            includerNoOutletsSearched.setVisibility(View.GONE);
        }

        GTMController.pushOpenScreenEvent(
                LoginUserInfo.getUserLocationName(AppClass.getContext()) + " - all - search",
                "all_search");

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Storing the keyword in arguments lets it be read again when the framework re-creates the
     * fragment.
     */
    public static FragmentSearchKeyword newInstance(String keyWord) {
        FragmentSearchKeyword fragment = new FragmentSearchKeyword();
        Bundle args = new Bundle();
        args.putString(WORD_PASSED, keyWord);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_search_keyword) {
            // A blank or whitespace-only field clears the results instead of searching.
            if (!etSearch.getText().toString().trim().equals("")) {
                startSearch();
            } else {
                clearSearchList();
            }
        } else if (v.getId() == R.id.iv_back) {
            EntertainerConstants.hideKeyboard(getContext());
            interactionListener.popFragment();
        }
    }

    private void doSearchOutletsCall() {

        // Captured per request; a later startSearch or clearSearchList changes searchId and so
        // marks this request as stale.
        final int requestSearchId = searchId;
        ApisRequestManager.hitSearchOutletKeywordAlphabaticalyApi(isFilterAlphabetically, isFilterNearMe, keywordToSearch,
                limitPerPage, pageOffSet,
                new VolleyRequestListener() {

                    @Override
                    public void requestStarted() {

                        isLoadingOutlets = true;
                    }

                    @Override
                    public void requestCompleted(Object response) {

                        // Example: a request sent while searchId was 3 replies after the user
                        // searched again and searchId became 4; the reply is ignored so old
                        // results never mix into the new list.
                        if (requestSearchId != searchId) {
                            return;
                        }
                        ModelOutletsApiResult result = (ModelOutletsApiResult) response;
                        handleOutletsApiResponce(result);
                        isLoadingOutlets = false;
                        hideProgressBarMore();
                        hideProgressBarTop();
                    }

                    @Override
                    public void requestEndedWithError(VolleyError error) {

                        // Errors only reset the loading flag and spinners; offset and list are
                        // unchanged, so the same page can be requested again by scrolling.
                        isLoadingOutlets = false;
                        hideProgressBarMore();
                        hideProgressBarTop();
                    }
                });

        // Both empty-state views are hidden as soon as a request is issued, before any reply
        // arrives.
        includeNoOutlets.setVisibility(View.GONE);
        includerNoOutletsSearched.setVisibility(View.GONE);

    }

    private void handleOutletsApiResponce(ModelOutletsApiResult outletApiResult) {

        // Reached only for replies of the current search.
        hideProgressBarTop();

        if (outletApiResult != null) {

            // List size before this reply's rows are appended; it is both the start index for
            // favourite marking and the base for the inserted-count.
            int totalOutlets = allOutletsJsonArrayList.size();

            // Featured merchants are appended with each page, ahead of that page's outlets, and
            // are not counted in pageOffSet.
            if (outletApiResult.getData().getFeatured_merchants() != null) {

                allOutletsJsonArrayList.addAll(outletApiResult.getData().getFeatured_merchants());
            }

            List<ModelOutletItem> outlets = outletApiResult.getData().getOutlets();

            if (outlets != null) {

                // Example: offset 0 and 20 outlets returned gives offset 20 for the next page.
                pageOffSet += outlets.size();
                allOutletsJsonArrayList.addAll(outlets);

                // Example: with limitPerPage 20, a page of 13 outlets marks the end; a page of
                // exactly 20 does not, so one more request follows.
                if (outlets.size() < limitPerPage)
                    isEndOfData = true;

                // The count of all items added by this response is passed, featured merchants
                // included.
                notifyOutletsViews(allOutletsJsonArrayList.size() - totalOutlets);
            }

            // Only rows appended by this reply are checked for favourites.
            checkFaaMerchants(totalOutlets);
        }

    }

    private void checkFaaMerchants(final int startIndex) {

        // Without a logged-in user no favourites are marked.
        loggedInUserID = LoginUserInfo.getUserID(getActivity());
        if (loggedInUserID == null) {
            return;
        }

        // The start index is handed over here and read back as obj in onDoProcess.
        new ThreadHandlers(getActivity(), startIndex,
                new OnThreadHandlerListener() {

                    @Override
                    public void onProcessDone(Context context, Object obj) {

                        try {
                            // Runs after onDoProcess; only rows currently on screen are rebound so
                            // their favourite state redraws.
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerViewOffers.getLayoutManager();

                            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                            notifyRangeChange(firstVisiblePosition, lastVisiblePosition);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        super.onProcessDone(context, obj);
                    }

                    @Override
                    public void onDoProcess(Context context, Object obj) {

                        try {

                            // Index of the first row appended by the reply that triggered this
                            // check.
                            int index = (int) obj;

                            // The database object is initialised before every lookup.
                            EntertainerDatabaseHandler.intialiseDBObject(AppClass.getContext());

                            // The user id is parsed as an integer; a non-numeric id throws, is
                            // caught by the outer catch, and no row is marked.
                            List favouritesObjects = EntertainerDatabaseHandler
                                    .getObjectsByID(ModelFavouriteInfo.class, ModelFavouriteInfo.getUserIDFieldName(),
                                            Integer.valueOf(loggedInUserID).intValue());

                            long merchentId;

                            if (favouritesObjects != null && favouritesObjects.size() > 0) {

                                // Scans only from the start index to the current end of the list.
                                for (int i = index; i < allOutletsJsonArrayList.size(); i++) {

                                    try {
                                        merchentId = -1;
                                        ModelMerchant merchantObj = null;

                                        // Outlet rows wrap their merchant, while featured rows are
                                        // merchants themselves; either way the merchant object
                                        // gets the flag.
                                        if (allOutletsJsonArrayList.get(i) instanceof ModelOutletItem) {

                                            merchantObj = ((ModelOutletItem) allOutletsJsonArrayList.get(i)).getMerchant();

                                            merchentId = merchantObj.getId();

                                        } else if (allOutletsJsonArrayList.get(i) instanceof ModelMerchant) {

                                            merchantObj = (ModelMerchant) allOutletsJsonArrayList.get(i);

                                            merchentId = merchantObj.getId();
                                        }

                                        // Rows of any other type keep merchantObj null and are
                                        // skipped.
                                        if (merchantObj != null)
                                            for (int z = 0; z < favouritesObjects.size(); z++) {

                                                // Stops at the first favourite with a matching
                                                // merchant id; the flag is only set here, never
                                                // cleared.
                                                if (((ModelFavouriteInfo) favouritesObjects.get(z)).getMerchent_id() == merchentId) {

                                                    merchantObj.setIsFavourite(1);
                                                    break;
                                                }
                                            }

                                    } catch (Exception e) {
                                        // A failure on one row is logged and the scan moves on to
                                        // the next row.
                                        e.printStackTrace();
                                    }

                                }
                            }

                        } catch (Exception ex) {

                            ex.printStackTrace();
                        }

                        super.onDoProcess(context, obj);
                    }

                }).start();
    }

    /**
     * check more data
     */
    private void setRecyclerScrollView() {

        recyclerViewOffers.addOnScrollListener(new RecyclerViewScrollEndListener(
                (LinearLayoutManager) recyclerViewOffers.getLayoutManager()) {

            @Override
            public void onScrolledToEnd() {

                // The offset was already advanced by the last reply, so this fetches the following
                // page.
                if (!isLoadingOutlets && !isEndOfData) {

                    doSearchOutletsCall();
                    // The footer spinner is hidden again on reply or error.
                    showProgressBaMore();
                }
                super.onScrolledToEnd();
            }
        });
    }

    private void setScreenViews(View view) {

        includeNoOutlets = view.findViewById(R.id.includer_no_more_offers);
        includerNoOutletsSearched = view.findViewById(R.id.includer_no_oultets_searched);

        recyclerViewOffers = view.findViewById(R.id.recycler_outlets);

        // A LinearLayoutManager is required: the scroll listener and checkFaaMerchants both cast
        // to it.
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewOffers.setLayoutManager(manager);
        recyclerViewOffers.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .build());

        recyclerViewOffersAdaptor = new OutletsRecyclerViewAdaptor(getActivity());

        recyclerViewOffers.setAdapter(recyclerViewOffersAdaptor);
        // Click handling is a touch listener on the RecyclerView rather than on the adaptor's
        // views.
        setupRecyclerItemClickListener();

        swipeLayout = view.findViewById(R.id.swipe_container_outlets);
        // A pull-to-refresh goes to onRefresh.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_orange, R.color.color_red, R.color.color_green,
                com.engagement.R.color.color_blue);

        etSearch = view.findViewById(R.id.et_search_keyword);

        View tvSearch = view.findViewById(R.id.tv_search_keyword);
        // The search and back buttons both go to onClick, which tells them apart by view id.
        tvSearch.setOnClickListener(this);

        View tvBack = view.findViewById(R.id.iv_back);
        tvBack.setOnClickListener(this);
    }

    private void setupRecyclerItemClickListener() {

        recyclerViewOffers.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position, RecyclerView recyclerView) {

                        try {

                            JSONObject getAnalyticsData = new JSONObject();
                            String merchentID = "";
                            String merchantCat = null;
                            List<String> categories = null;

                            // The tapped position indexes straight into the list; a position
                            // outside it throws and the catch ends the handler without navigating
                            // or logging.
                            if (allOutletsJsonArrayList.get(position) instanceof ModelOutletItem) {

                                ActivityMerchentDetailContainer.startActivity(getActivity(),
                                        (ModelOutletItem) allOutletsJsonArrayList.get(position), null, null);

                                // Merchant id, category ids and category label are gathered from
                                // whichever row type was tapped for the analytics event below.
                                merchentID = "" + ((ModelOutletItem) allOutletsJsonArrayList.get(position)).getMerchant().getId();
                                categories = ((ModelOutletItem) allOutletsJsonArrayList.get(position)).getMerchant().getCategories();
                                merchantCat = ((ModelOutletItem) allOutletsJsonArrayList.get(position)).getMerchantCategoriesAnalytics();

                            } else if (allOutletsJsonArrayList.get(position) instanceof ModelMerchant) {

                                ActivityMerchentDetailContainer.startActivity(getActivity(),
                                        (ModelMerchant) allOutletsJsonArrayList.get(position), null, null);

                                merchentID = "" + ((ModelMerchant) allOutletsJsonArrayList.get(position)).getId();
                                categories = ((ModelMerchant) allOutletsJsonArrayList.get(position)).getCategories();
                                merchantCat = ((ModelMerchant) allOutletsJsonArrayList.get(position)).getCategoriesAnalytics();
                            }

                            //Analytics
                            getAnalyticsData.put("merchant_id", merchentID);
                            // The same category label is sent under both keys.
                            getAnalyticsData.put("categories_analytics", merchantCat);
                            getAnalyticsData.put("categories", merchantCat);
                            if (categories != null)
                                getAnalyticsData.put("category_ids", TextUtils.join("  ", categories));
                            AnalyticsEventJsonHandler.logEvent(getActivity(), "Quick Search", "select_merchant", getAnalyticsData, true);

                        } catch (Exception ee) {
                            // Any exception in the handler is swallowed.
                            ee.getStackTrace();
                        }
                    }
                }));
    }

    /**
     * Runs the search when the keyboard's search action is pressed.
     */
    private void setupSearchListeners() {

        etSearch.setOnEditorActionListener(new EditText.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action is consumed; other editor actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    if (!etSearch.getText().toString().trim().equals("")) {
                        startSearch();
                    } else {
                        clearSearchList();

                    }

                    return true;
                }

                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void startSearch() {

        // The searched term is the trimmed text currently in the field, not the keyword passed in.
        keywordToSearch = etSearch.getText().toString().trim();
        // Bumping the counter makes any reply still in flight stale.
        searchId++;
        pageOffSet = 0;
        isEndOfData = false;

        // The list is emptied before the first page is requested, so in notifyOutletsViews the
        // first reply's rows equal the whole list and trigger a full redraw.
        allOutletsJsonArrayList.clear();
        recyclerViewOffersAdaptor.setOutletsArray(allOutletsJsonArrayList);
        recyclerViewOffersAdaptor.notifyDataSetChanged();
        doSearchOutletsCall();

        // The top spinner stays on until the reply or an error arrives.
        showProgressBarTop();

        // Focus is cleared and the keyboard hidden so the results are not covered.
        etSearch.clearFocus();
        EntertainerConstants.hideKeyboard(getContext());

        JSONObject getAnalyticsData = new JSONObject();
        try {
            // The query is logged after trimming.
            getAnalyticsData.put("query", ""+keywordToSearch );
            AnalyticsEventJsonHandler.logEvent(getActivity(), "Quick Search", "click_search", getAnalyticsData, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void clearSearchList() {

        // Bumped so a reply still pending cannot refill the list that is being emptied.
        searchId++;
        pageOffSet = 0;
        isEndOfData = false;

        allOutletsJsonArrayList.clear();
        recyclerViewOffersAdaptor.setOutletsArray(allOutletsJsonArrayList);
        recyclerViewOffersAdaptor.notifyDataSetChanged();
        hideProgressBarTop();
        hideProgressBarMore();

        if (includeNoOutlets != null) {

            // Shows the default empty view, not the no-results view, because no search is active.
            if (allOutletsJsonArrayList != null && allOutletsJsonArrayList.size() == 0) {

                includeNoOutlets.setVisibility(View.VISIBLE);
                includerNoOutletsSearched.setVisibility(View.GONE);
            } else {

                includeNoOutlets.setVisibility(View.GONE);
                includerNoOutletsSearched.setVisibility(View.GONE);
            }

        }

    }

    private void loadFilterPreference() {

        FragmentActivity activityReference = getActivity();
        isFilterNearMe = LoginUserInfo.isNearMeOrderCatSelected(activityReference);
        isFilterAlphabetically = LoginUserInfo.isAlphaOrderCatSelected(activityReference);

    }

    private void notifyOutletsViews(int totalMerchent) {

        // The adaptor gets the list again before each notify so its count matches the list size.
        recyclerViewOffersAdaptor.setOutletsArray(allOutletsJsonArrayList);

        // notifyItemRangeInserted takes a start position and an item count. Example: a list of 40
        // after adding 20 gives start 20 and a count of 20. A first page redraws the whole list, as
        // rows inserted above the shown footer would stay above the screen.
        if (allOutletsJsonArrayList.size() == totalMerchent) {
            recyclerViewOffersAdaptor.notifyDataSetChanged();
        } else {
            recyclerViewOffersAdaptor.notifyItemRangeInserted((allOutletsJsonArrayList.size() - totalMerchent),
                    totalMerchent);
        }

        // Example: a reply with no outlets on a fresh search leaves the list empty, so the
        // no-results view appears; any rows hide both empty-state views.
        if (allOutletsJsonArrayList != null && allOutletsJsonArrayList.size() == 0) {
            includerNoOutletsSearched.setVisibility(View.VISIBLE);
            includeNoOutlets.setVisibility(View.GONE);
        } else {

            includerNoOutletsSearched.setVisibility(View.GONE);
            includeNoOutlets.setVisibility(View.GONE);
        }

    }

    private void notifyRangeChange(int firstVisible, int lastVisible) {

        if (recyclerViewOffersAdaptor != null) {
            // Range bounds are inclusive, so the count adds one: first 3 and last 9 rebind 7 rows.
            recyclerViewOffersAdaptor.notifyItemRangeChanged(firstVisible, lastVisible - firstVisible + 1);
        }
    }

    private void showProgressBarTop() {

        // The swipe layout's own indicator doubles as the spinner for a new search.
        swipeLayout.setRefreshing(true);
    }

    private void hideProgressBarTop() {

        swipeLayout.setRefreshing(false);
    }

    private void showProgressBaMore() {

        if (recyclerViewOffersAdaptor != null) {
            // Footer spinner inside the list, used while a further page loads.
            recyclerViewOffersAdaptor.setRefreshing(true);
        }

    }

    private void hideProgressBarMore() {

        if (recyclerViewOffersAdaptor != null) {
            recyclerViewOffersAdaptor.setRefreshing(false);

        }
    }

    @Override
    public void onRefresh() {

        // A swipe restarts the search from offset 0 with the field's current text, or clears the
        // list when the field is blank.
        if (!etSearch.getText().toString().trim().equals("")) {
            startSearch();
        } else {
            clearSearchList();
        }
    }

}
