/*
 * Shows a paged list of featured merchants and outlets for one category and offer tab, loaded from
 * the outlets API, with an empty-state view when nothing comes back. onViewCreated builds the
 * views and the shared list and registers a broadcast receiver. Pull-to-refresh, a filter change
 * and that broadcast all reach resetOffersListAndReload, which clears the list, resets the offset
 * and calls doOutletsCall; scrolling to the end calls doOutletsCall again with the current offset.
 * Each response goes through handleOutletsAPIResponce, which appends rows, updates the adapter and
 * lets checkNoResultError pick an empty-state view. checkFaaMerchants then marks favourite
 * merchants from the local database. The paging state pageOffSet, isLoadingOutlets and isEndOfData
 * is shared by all these paths, and setFiltersSelectedList needs onViewCreated to have run first.
 */
package com.zalmefen.connect.offerstabs;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.OutletsRecyclerViewAdaptor;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.EntertainerStaticMethods;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.EntertainerRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.customviews.RecyclerViewScrollEndListener;
import com.zalmefen.connect.dbhandlers.EntertainerDatabaseHandler;
import com.zalmefen.connect.interfaces.OnOfferTabsChildsListener;
import com.zalmefen.connect.models.ModelCheersRule;
import com.zalmefen.connect.models.ModelDeliveryRule;
import com.zalmefen.connect.models.ModelFavouriteInfo;
import com.zalmefen.connect.models.ModelFilterOptionsItem;
import com.zalmefen.connect.models.ModelMerchant;
import com.zalmefen.connect.models.ModelNoOutletsMessage;
import com.zalmefen.connect.models.ModelOffersTab;
import com.zalmefen.connect.models.ModelOutletItem;
import com.zalmefen.connect.models.ModelOutletsApiResult;
import com.zalmefen.connect.utils.ConnectionDetector;
import com.zalmefen.connect.utils.OnThreadHandlerListener;
import com.zalmefen.connect.utils.RecyclerItemClickListener;
import com.zalmefen.connect.utils.ThreadHandlers;
import com.zalmefen.connect.wlutils.WLAppConfigurations;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class FragmentAllOffers extends OfferTabParentFragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument keys written by newInstance and read back in onCreate; the billing country uses the
     * literal key "billing_country" in both places instead of a constant.
     */
    private static final String CATEGORY = "category";
    private static final String OFFERS_TAB = "offers_tab";

    /**
     * Starts as "All" but onCreate replaces it with the category argument, which may be null; it
     * is sent to the outlets API, used to look up cheers and delivery rules, and logged with click
     * analytics.
     */
    private String selectedCategory = "All";
    /**
     * Set by checkNoResultError from the first matching database rule; onClick reads its error
     * text when the user confirms without picking an option.
     */
    private ModelCheersRule cheersRule;
    /**
     * When null, the delivery button in onClick opens the product list deep link instead of a
     * single product.
     */
    private ModelDeliveryRule deliveryRule;
    /**
     * limitPerPage is the page size sent to the API, and a page with fewer outlets than this ends
     * paging. pageOffSet grows by the number of outlets received, for example 0, then 20, then 40,
     * and returns to 0 on every reload.
     */
    private int limitPerPage = 20, pageOffSet = 0;
    /**
     * isLoadingOutlets is true from the request start until it completes or fails; with
     * isEndOfData it stops the scroll listener from firing overlapping or useless page requests.
     */
    private boolean isLoadingOutlets, isEndOfData = false;

    private SwipeRefreshLayout swipeLayout;
    private TextView tvAcceptCheerErrorMsg;
    private RadioGroup radioGroupCheers;
    private RecyclerView recyclerViewOffers;
    private OutletsRecyclerViewAdaptor recyclerViewOffersAdaptor;
    private ModelOffersTab selectedOfferTab;
    /**
     * Empty-state views shown over the list; doOutletsCall and hideInculders hide them all, and
     * checkNoResultError makes the matching one visible.
     */
    private View includerNoOffers, cheersIncluder, deliveryIncluder, includerNoLockedOffers, includerNoProductOffers;
    /**
     * Mixed list of ModelMerchant rows (featured merchants, put at the head) and ModelOutletItem
     * rows (outlets, appended); the adapter is handed this same list, so click positions index it
     * directly and code checks each row's type with instanceof.
     */
    private List<Object> allOutletsArrayList;
    /**
     * Null or empty means no filters; only then can the cheers, delivery and product-promotion
     * empty views be chosen.
     */
    private List<ModelFilterOptionsItem> listFiltersSelected;

    private String bailingCountry, loggedInUserID;
    private String analyticsCategoryCode="";
    /**
     * Replaced from every response that carries data; when non-null and no filters are set, the
     * list being empty shows the product-promotion view.
     */
    private ModelNoOutletsMessage noProductMessage=null;

    /**
     * Marks rows whose merchant is in the logged-in user's saved favourites, starting at
     * firstIndext so rows already checked are skipped. The lookup runs in onDoProcess of a
     * ThreadHandlers job, and onProcessDone then redraws the visible rows. Nothing happens when no
     * user ID is stored.
     */
    private void checkFaaMerchants(final int firstIndext) {
        loggedInUserID = LoginUserInfo.getUserID(getActivity());
        if (loggedInUserID != null) {
            new ThreadHandlers(getActivity(), firstIndext, new OnThreadHandlerListener() {
                @Override
                public void onDoProcess(Context context, Object object) {
                    try {
                        int firstIndext = (int) object;
                        // The database is initialised with the application context because the
                        // fragment's activity is not used inside this job.
                        EntertainerDatabaseHandler.intialiseDBObject(AppClass.getContext());
                        // The stored user ID is parsed with Integer.valueOf; a non-numeric value
                        // throws, the outer catch takes it, and no row is marked.
                        List<ModelFavouriteInfo> lisFavInfos = EntertainerDatabaseHandler.getObjectsByID(
                                ModelFavouriteInfo.class,
                                ModelFavouriteInfo.getUserIDFieldName(),
                                Integer.valueOf(loggedInUserID));
                        // With no favourites saved the loop is skipped, but onProcessDone still
                        // redraws the visible rows.
                        if (lisFavInfos != null && lisFavInfos.size() > 0) {
                            for (int i = firstIndext; i < allOutletsArrayList.size(); i++) {
                                // Each row has its own try, so one bad row, such as an outlet
                                // without a merchant, does not stop the rest from being checked.
                                try {

                                    // The -1 default is never compared, because the id is only
                                    // read when one of the two row types matched and set
                                    // modelMerchant.
                                    long merchantID = -1;
                                    ModelMerchant modelMerchant = null;
                                    if (allOutletsArrayList.get(i) instanceof ModelOutletItem) {
                                        modelMerchant = ((ModelOutletItem) allOutletsArrayList.get(i)).getMerchant();
                                        merchantID = modelMerchant.getId();
                                    } else if (allOutletsArrayList.get(i) instanceof ModelMerchant) {
                                        modelMerchant = (ModelMerchant) allOutletsArrayList.get(i);
                                        merchantID = modelMerchant.getId();
                                    }
                                    if (modelMerchant != null) {
                                        for (int j = 0; j < lisFavInfos.size(); j++) {
                                            ModelFavouriteInfo modelFav = lisFavInfos.get(j);
                                            if (modelFav.getMerchent_id() == merchantID) {
                                                modelMerchant.setIsFavourite(1);
                                                // Only the first match matters; the flag is only
                                                // ever set to 1 here, never cleared, so a removed
                                                // favourite stays marked until the list reloads.
                                                break;
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    super.onDoProcess(context, object);
                }

                @Override
                public void onProcessDone(Context context, Object object) {
                    try {
                        // Only the rows on screen are redrawn; rows off screen pick up the flag
                        // when they are bound. For example, rows 3 to 8 visible gives
                        // notifyItemRangeChanged(3, 6).
                        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerViewOffers.getLayoutManager());
                        int startIndex = layoutManager.findFirstVisibleItemPosition();
                        int lastIndex = layoutManager.findLastVisibleItemPosition();
                        notifyRangeChange(startIndex, lastIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    super.onProcessDone(context, object);
                }
            }).start();
        }
    }

    /**
     * Chooses the empty-state view when the list is empty, in this order: cheers tab (section type
     * 3) with no filters, delivery tab (type 2, buy tab enabled, no filters), locked tab (type 7,
     * buy tab enabled, filters ignored), a product-promotion message with no filters, then the
     * generic no-offers view. A non-empty list hides every empty-state view.
     */
    private void checkNoResultError() {
        // Show no result message.
        if (allOutletsArrayList.size() == 0) {
            /*
             Check which TAB is selected if we are on NO offers Accepts then we have to show NO cheers view
             */
            if (selectedOfferTab != null && selectedOfferTab.getSection_type() == 3 &&
                    (listFiltersSelected == null || listFiltersSelected.size() == 0)) {
                // The cheers view only becomes visible when online, but its button listener is set
                // either way.
                if (ConnectionDetector.checkInternetConnection(getContext())) {
                    cheersIncluder.setVisibility(View.VISIBLE);
                }
                cheersIncluder.findViewById(R.id.tv_cheers_views).setOnClickListener(this);
                // Rules are stored per location and category, so without a stored location ID no
                // rule can be found and the generic view is used.
                if (LoginUserInfo.getUserLocationID(getActivity()) != null && !(LoginUserInfo
                        .getUserLocationID(getActivity()).equals(""))) {
                    EntertainerDatabaseHandler.intialiseDBObject(getActivity());
                    List<ModelCheersRule> listCheersRules = EntertainerDatabaseHandler.getObjectsColumsByIDValues(
                            ModelCheersRule.class,
                            ModelCheersRule.getLocationColumnName(),
                            Long.valueOf(LoginUserInfo.getUserLocationID(getActivity())),
                            ModelCheersRule.getCategoryAPIName(),
                            EntertainerConstants.getCategoryAPIName(selectedCategory));
                    if (listCheersRules != null && listCheersRules.size() > 0) {
                        // Only the first matching rule is used if several share the location and
                        // category.
                        cheersRule = listCheersRules.get(0);
                        if (!TextUtils.isEmpty(cheersRule.getProduct_information())) {
                            ((TextView) cheersIncluder.findViewById(R.id.tv_cheers_msg))
                                    .setText(cheersRule.getProduct_information());
                        }
                        EntertainerConstants.loadSingleImage
                                ((ImageView) cheersIncluder.findViewById(R.id.iv_cheers_icons),
                                        cheersRule.getCheers_logo_url());

                        // A stored status of "1" means accepted and "0" declined; any other value,
                        // or none, leaves both options unchecked so the user must choose.
                        String cheerRuleStatus = LoginUserInfo.getUserCheerRule(LoginUserInfo.getUserID(getActivity()));

                        AppCompatRadioButton rb_enabled = cheersIncluder.findViewById(R.id.enableCheer);
                        rb_enabled.setText(cheersRule.getDrinkingAgeConfirmationMessage());

                        AppCompatRadioButton rb_disabled = cheersIncluder.findViewById(R.id.disableCheer);
                        rb_disabled.setText(cheersRule.getNotInterestedInCheersOffersMessage());

                        if (cheerRuleStatus != null && cheerRuleStatus.equals("1"))
                            rb_enabled.setChecked(true);
                        else if (cheerRuleStatus != null && cheerRuleStatus.equals("0")) {
                            rb_disabled.setChecked(true);
                        } else {
                            rb_enabled.setChecked(false);
                            rb_disabled.setChecked(false);
                        }

                        tvAcceptCheerErrorMsg = cheersIncluder.findViewById(R.id.tv_error_msg);
                        tvAcceptCheerErrorMsg.setText(cheersRule.getErrorMessageToSelectAnOption());
                        // Kept for onClick; until this branch has run the field is null and the
                        // cheers button does nothing.
                        radioGroupCheers = cheersIncluder.findViewById(R.id.radio_group);
                        // Returning keeps the cheers view; when no rule is found, control falls to
                        // the lines below, which show the generic view and hide the cheers view
                        // instead.
                        return;
                    }
                }
                includerNoOffers.setVisibility(View.VISIBLE);
                cheersIncluder.setVisibility(View.GONE);
                return;
            }

            /*
             Check which TAB is selected if we are on NO offers DELIVERY Accepts then we have to show NO DELIVERY

             */
            if (WLAppConfigurations.IS_BUY_TAB_ENABLED && selectedOfferTab != null && selectedOfferTab.getSection_type() == 2 &&
                    (listFiltersSelected == null || listFiltersSelected.size() == 0)) {

                // As with cheers, the delivery view is only shown when online, while its button
                // listener is always set.
                if (ConnectionDetector.checkInternetConnection(getContext())) {
                    deliveryIncluder.setVisibility(View.VISIBLE);
                }
                deliveryIncluder.findViewById(R.id.tv_delivery_views).setOnClickListener(this);
                if (LoginUserInfo.getUserLocationID(getActivity()) != null && !(LoginUserInfo
                        .getUserLocationID(getActivity()).equals(""))) {
                    EntertainerDatabaseHandler.intialiseDBObject(getActivity());
                    List<ModelDeliveryRule> listDeliveryRules = EntertainerDatabaseHandler.getObjectsColumsByIDValues(
                            ModelDeliveryRule.class,
                            ModelDeliveryRule.getLocationColumnName(),
                            Long.valueOf(LoginUserInfo.getUserLocationID(getActivity())),
                            ModelDeliveryRule.getCategoryAPIName(),
                            EntertainerConstants.getCategoryAPIName(selectedCategory));
                    if (listDeliveryRules != null && listDeliveryRules.size() > 0) {
                        deliveryRule = listDeliveryRules.get(0);
                        if (deliveryRule.getDelivery_title() != null) {
                            ((TextView) deliveryIncluder.findViewById(R.id.tv_delivery_title))
                                    .setText(deliveryRule.getDelivery_title());
                        }
                        if (deliveryRule.getDelivery_desc() != null) {
                            ((TextView) deliveryIncluder.findViewById(R.id.tv_delivery_msg))
                                    .setText(deliveryRule.getDelivery_desc());
                        }
                        // A product id of zero or less hides the button, since there is no single
                        // product to open.
                        if (deliveryRule.getProduct_id() <= 0) {
                            deliveryIncluder.findViewById(R.id.tv_delivery_views).setVisibility(View.GONE);
                        }
                        if (deliveryRule.getDelivery_product_title() != null) {
                            ((TextView) deliveryIncluder.findViewById(R.id.tv_delivery_views))
                                    .setText(deliveryRule.getDelivery_product_title());
                        }
                        EntertainerConstants.loadSingleImage
                                ((ImageView) deliveryIncluder.findViewById(R.id.iv_delivery_icon),
                                        deliveryRule.getDelivery_image());
                    }
                }
                // This branch returns whether or not a rule was found, so the delivery tab never
                // falls through to the generic no-offers view.
                return;
            }

            /*
             Check which TAB is selected if we are on NO offers Locked Accepts then we have to show NO Locked Offers.
             */
            if (WLAppConfigurations.IS_BUY_TAB_ENABLED && selectedOfferTab != null && selectedOfferTab.getSection_type() == 7) {
                // Unlike the cheers and delivery tabs, the locked tab shows its view even when
                // filters are set.
                includerNoLockedOffers.setVisibility(View.VISIBLE);
                return;
            }

            /*
            Display NO results message.
             */
            if (noProductMessage!=null && (listFiltersSelected == null || listFiltersSelected.size() == 0)) {
                if (noProductMessage.getDescription()!= null) {
                    ((TextView) includerNoProductOffers.findViewById(R.id.tv_description))
                            .setText(noProductMessage.getDescription());
                }
                if (noProductMessage.getImage() != null) {
                    EntertainerStaticMethods.loadSingleImage
                            ((ImageView) includerNoProductOffers.findViewById(com.zalmefen.getaways.R.id.iv_logo), noProductMessage.getImage());
                }

                TextView tvNoMoreOutlets = includerNoProductOffers.findViewById(R.id.tv_jump_to_products_no_outlets);
                if (noProductMessage.getBottomButtonTitle() != null) {
                   tvNoMoreOutlets.setText(noProductMessage.getBottomButtonTitle());
                }
                // Tapping this button reaches onClick, which asks the parent tabs container to
                // move to the locked offers tab.
                tvNoMoreOutlets.setOnClickListener(this);
                includerNoProductOffers.setVisibility(View.VISIBLE);
                return;
            }

            includerNoOffers.setVisibility(View.VISIBLE);
        } else {
            hideInculders();
        }
    }

    /**
     * Requests one page using the current tab, category, billing country, filters, page size and
     * offset; the callbacks clear the loading flag and spinners and hand the result on. The
     * empty-state views are hidden right after the request is issued, not when it answers.
     */
    private void doOutletsCall() {
        ApisRequestManager.doOutletsCall(getActivity(), selectedOfferTab, selectedCategory,
                bailingCountry, listFiltersSelected, limitPerPage,
                pageOffSet, new VolleyRequestListener() {
                    @Override
                    public void requestCompleted(Object object) {
                        // Results of any other type are dropped, but the loading flag and bottom
                        // spinner are still cleared.
                        if (object instanceof ModelOutletsApiResult) {
                            ModelOutletsApiResult outletsApiResult  = (ModelOutletsApiResult) object;
                               handleOutletsAPIResponce(outletsApiResult);
                        }
                        // The flag is cleared only after the page is appended, so a scroll-end
                        // event fired while handling cannot request the same offset twice.
                        isLoadingOutlets = false;
                        hideProgressBarMore();
                        super.requestCompleted(object);
                    }

                    @Override
                    public void requestEndedWithError(VolleyError error) {
                        isLoadingOutlets = false;
                        hideProgressBarTop();
                        hideProgressBarMore();
                        try {
                            // A 403 status logs the user out; every other failure, including a
                            // null error, falls back to showing the empty state for whatever the
                            // list holds now.
                            if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 403) {
                                if (getActivity() != null) {
                                    EntertainerConstants.logOutUser(getActivity());
                                }
                            } else {
                                checkNoResultError();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        super.requestEndedWithError(error);
                    }

                    @Override
                    public void requestStarted() {
                        super.requestStarted();
                        // Set when the request starts, which is what the scroll listener checks
                        // before asking for another page.
                        isLoadingOutlets = true;
                    }
                });

        // Hiding these here stops an old empty-state view staying on screen while a new page
        // loads.
        includerNoOffers.setVisibility(View.GONE);
        cheersIncluder.setVisibility(View.GONE);
        deliveryIncluder.setVisibility(View.GONE);
        includerNoLockedOffers.setVisibility(View.GONE);
        includerNoProductOffers.setVisibility(View.GONE);
    }

    /**
     * Appends one page: featured merchants go to the head, outlets to the tail, then the adapter
     * is told and favourites are checked. A null result or missing data only stops the top spinner
     * and changes nothing else.
     */
    private void handleOutletsAPIResponce(ModelOutletsApiResult outletsApiResult) {
        hideProgressBarTop();
        if (outletsApiResult != null && outletsApiResult.getData() != null) {
            noProductMessage = outletsApiResult.getData().getPromoteUserToBuyProduct();
            // Size before this page, so the favourite check skips rows from earlier pages.
            int firstIndext = allOutletsArrayList.size();
            List<ModelMerchant> merchants = outletsApiResult.getData().getFeatured_merchants();
            if (merchants != null) {
                // Featured merchants are inserted at index 0 on every response that carries them,
                // not only the first page.
                allOutletsArrayList.addAll(0, merchants);
            }
            List<ModelOutletItem> outletItems = outletsApiResult.getData().getOutlets();
            if (outletItems != null) {
                // Only outlets advance the offset, since featured merchants are not part of the
                // paged outlets. Example: offset 20 plus 12 outlets gives 32, and 12 being less
                // than 20 sets isEndOfData.
                pageOffSet = pageOffSet + outletItems.size();
                allOutletsArrayList.addAll(outletItems);
                if (outletItems.size() < limitPerPage) {
                    isEndOfData = true;
                }
                // When the response has no outlet list the adapter is not told and no empty-state
                // check runs from here.
                notifyOutletsViews(outletItems.size());
            }
            // Runs for any response with data, even one without outlets.
            checkFaaMerchants(firstIndext);
        }
    }

    private void hideInculders() {
        includerNoOffers.setVisibility(View.GONE);
        cheersIncluder.setVisibility(View.GONE);
        deliveryIncluder.setVisibility(View.GONE);
        includerNoLockedOffers.setVisibility(View.GONE);
        includerNoProductOffers.setVisibility(View.GONE);
    }

    private void hideProgressBarMore() {
        if (recyclerViewOffersAdaptor != null) {
            recyclerViewOffersAdaptor.setRefreshing(false);
        }
    }

    private void hideProgressBarTop() {
        swipeLayout.setRefreshing(false);
    }

    /**
     * Builds the fragment with its category, offer tab and billing country in the argument bundle;
     * onCreate reads them back. The tab is stored as a Serializable.
     */
    public static FragmentAllOffers newInstance(String category,
                                                ModelOffersTab offersTab,
                                                String bailingCountry) {
        FragmentAllOffers fragment = new FragmentAllOffers();
        Bundle args = new Bundle();
        args.putString(CATEGORY, category);
        args.putSerializable(OFFERS_TAB, offersTab);
        args.putString("billing_country", bailingCountry);
        fragment.setArguments(args);
        return fragment;
    }

    private void notifyOutletsViews(int loadedItemsCount) {
        // The adapter gets the same list object, so later changes to it are seen by the adapter
        // once it is notified.
        recyclerViewOffersAdaptor.setOutletsArray(allOutletsArrayList);
        // With 25 rows and 5 just loaded, the 5 rows from 20 are inserted; featured merchants added
        // at the head are not counted in loadedItemsCount. A first page redraws the whole list, as
        // rows inserted above the shown footer would stay above the screen.
        int start = allOutletsArrayList.size() - loadedItemsCount;
        if (start == 0) {
            notifyRecylerView();
        } else {
            recyclerViewOffersAdaptor.notifyItemRangeInserted(start, loadedItemsCount);
        }
        // Runs after the adapter is updated, so a first page with no outlets shows an empty-state
        // view at once.
        checkNoResultError();
    }

    /**
     * Both positions are inclusive, hence the plus one in the count.
     */
    private void notifyRangeChange(int start, int end) {
        if (recyclerViewOffersAdaptor != null) {
            recyclerViewOffersAdaptor.notifyItemRangeChanged(start, end - start + 1);
        }
    }

    private void notifyRecylerView() {
        if (recyclerViewOffersAdaptor != null) {
            recyclerViewOffersAdaptor.notifyDataSetChanged();
        }
    }

    /**
     * Listens for the same action string that onClick broadcasts after the user accepts cheers
     * offers; onDestroy unregisters it.
     */
    private void registerUpdateListener() {
        try {
            getActivity().registerReceiver(outletsUpdatesListener,
                    new IntentFilter("com.zalmefen.acgreat.outlets"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   private BroadcastReceiver outletsUpdatesListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (selectedOfferTab != null) {
                // Requests are tagged with the section type as a string; cancelling first stops an
                // old page from being appended to the list that onRefresh is about to clear.
                EntertainerRequestManager.cancelRequest("" + selectedOfferTab.getSection_type());
            }
            onRefresh();
        }
    };

    /**
     * Clears the list and redraws before the request goes out, so old rows are not shown while the
     * first page loads. Both paging flags are reset here, which makes scroll loading possible
     * again.
     */
    private void resetOffersListAndReload() {
        isEndOfData = false;
        pageOffSet = 0;
        // The list is null before onViewCreated; in that case only the request and spinner run.
        if (allOutletsArrayList != null) {
            allOutletsArrayList.clear();
            recyclerViewOffersAdaptor.setOutletsArray(allOutletsArrayList);
            notifyRecylerView();
        }
        doOutletsCall();
        showProgressBarTop();
    }

    private void setRecyclerScrollView() {
        recyclerViewOffers.addOnScrollListener(new RecyclerViewScrollEndListener
                ((LinearLayoutManager) recyclerViewOffers.getLayoutManager()) {

            @Override
            public void onScrolledToEnd() {
                // No request is sent while one is in flight or after a short page marked the end
                // of data.
                if (!isLoadingOutlets && !isEndOfData) {
                    doOutletsCall();
                    showProgressBaMore();
                }
                super.onScrolledToEnd();
            }
        });
    }

    /**
     * Finds the list, the empty-state views and the swipe layout, and gives the list a vertical
     * layout and the adapter. The scroll listener cast in setRecyclerScrollView relies on this
     * being a LinearLayoutManager.
     */
    private void setScreenViews(View v) {

        recyclerViewOffers = v.findViewById(R.id.recycler_outlets);
        includerNoOffers = v.findViewById(R.id.includer_no_more_offers);
        includerNoProductOffers = v.findViewById(R.id.includer_buy_product_no_outlet);
        includerNoLockedOffers = v.findViewById(R.id.includer_no_locked_offers);
        cheersIncluder = v.findViewById(R.id.includer_cheers_outlets);
        deliveryIncluder = v.findViewById(R.id.includer_delivery_outlets);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewOffers.setLayoutManager(linearLayoutManager);
        recyclerViewOffersAdaptor = new OutletsRecyclerViewAdaptor(getActivity());
        recyclerViewOffers.setAdapter(recyclerViewOffersAdaptor);
        setupRecyclerItemClickListener();

        swipeLayout = v.findViewById(R.id.swipe_container_outlets);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setSoundEffectsEnabled(true);
        swipeLayout.setColorSchemeResources(R.color.color_orange,
                R.color.color_green, com.engagement.R.color.color_blue, R.color.color_red);
    }

    /**
     * Opens the detail screen for the tapped row and logs an analytics event. Outlet rows log
     * "select_merchant" with merchant and outlet ids; featured merchant rows log
     * "select_dr_merchant" with their categories. Any exception, such as a position outside the
     * list, is caught and printed.
     */
    private void setupRecyclerItemClickListener() {
        recyclerViewOffers.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, RecyclerView recyclerView) {
                try {

                    if (allOutletsArrayList.get(position) instanceof ModelOutletItem) {
                        ActivityMerchentDetailContainer.startActivity(getActivity(),
                                (ModelOutletItem) allOutletsArrayList.get(position),
                                selectedCategory, selectedOfferTab);

                        JSONObject jsonObject = new JSONObject();
                        ModelOutletItem outletItem = (ModelOutletItem) allOutletsArrayList.get(position);
                        jsonObject.put("merchant_id", "" + outletItem.getMerchant().getId());
                        jsonObject.put("outlet_id", "" + outletItem.getId());
                        jsonObject.put("category", selectedCategory);
                        // The country code is only added to the event when a billing country was
                        // passed in.
                        if (bailingCountry != null) {
                            jsonObject.put("country_code", bailingCountry);
                        }
                        AnalyticsEventJsonHandler.logEvent(getActivity(),
                                "Offers List",
                                "select_merchant", jsonObject, true, analyticsCategoryCode,
                                outletItem.getMerchantCategoriesAnalytics());

                    } else if (allOutletsArrayList.get(position) instanceof ModelMerchant) {

                        ActivityMerchentDetailContainer.startActivity(getActivity(),
                                (ModelMerchant) allOutletsArrayList.get(position),
                                selectedCategory, selectedOfferTab);

                        JSONObject jsonObject = new JSONObject();
                        ModelMerchant modelMerchant = (ModelMerchant) allOutletsArrayList.get(position);
                        jsonObject.put("merchant_id", "" + modelMerchant.getId());
                        jsonObject.put("category", selectedCategory);
                        jsonObject.put("categories", modelMerchant.getCategories());

                        if (bailingCountry != null) {
                            jsonObject.put("country_code", bailingCountry);
                        }
                        AnalyticsEventJsonHandler.logEvent(getActivity(),
                                "Offers List",
                                "select_dr_merchant", jsonObject, true, analyticsCategoryCode,
                                modelMerchant.getCategoriesAnalytics());
                    }

                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }));
    }

    private void showProgressBaMore() {
        if (recyclerViewOffersAdaptor != null) {
            recyclerViewOffersAdaptor.setRefreshing(true);
        }
    }

    private void showProgressBarTop() {
        swipeLayout.setRefreshing(true);
    }

    /**
     * Unregistering when nothing was registered throws; the catch keeps onDestroy going.
     */
    private void unRegisterUpdateListener() {
        try {
            getActivity().unregisterReceiver(outletsUpdatesListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles the buttons of the three empty-state views: product promotion, delivery and cheers.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_jump_to_products_no_outlets) {
            // Ask the parent tabs container to move to the locked offers tab
            Fragment fragmentOfferTabs = getParentFragment();
            if (fragmentOfferTabs != null && fragmentOfferTabs instanceof
                    OnOfferTabsChildsListener && fragmentOfferTabs.isAdded()) {
                ((OnOfferTabsChildsListener) fragmentOfferTabs).onMoveToLockedOffer();
            }
        } else if (v.getId() == R.id.tv_delivery_views) {
            if (deliveryRule != null) {
                /*
                 Show deep link launch of the product on the basis of the product id.
                  */
                try {
                    getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(String.format(Locale.ENGLISH, "%s://%s?product_id=%s",
                                    getActivity().getResources().getString(R.string.app_scheme),
                                    getActivity().getResources().getString(R.string.productdetail_deeplink),
                                    "" + deliveryRule.getProduct_id()))));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                /*
                 Show deep link launch of the product categories.
                  */
                try {
                    // Without a delivery rule the product list deep link opens instead of a single
                    // product.
                    getActivity().startActivity(
                            new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(String.format(Locale.ENGLISH, "%s://%s",
                                            getActivity().getResources().getString(R.string.app_scheme),
                                            getActivity().getResources().getString(R.string.productslist_deeplink)))));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else if (v.getId() == R.id.tv_cheers_views) {
            /*
             save cheers rule
             */
            if (radioGroupCheers != null) {
                // Accepting saves "1" and broadcasts the outlets action, so this fragment and any
                // other registered one cancel their request and reload.
                if (radioGroupCheers.getCheckedRadioButtonId() == R.id.enableCheer) {
                    if (tvAcceptCheerErrorMsg != null) {
                        tvAcceptCheerErrorMsg.setVisibility(View.GONE);
                    }
                    LoginUserInfo.setUserCheerRule(LoginUserInfo.getUserID(getActivity()), "1");
                    Intent cheersUpdateIntent = new Intent("com.zalmefen.acgreat.outlets");
                    getActivity().sendBroadcast(cheersUpdateIntent);
                } else if (radioGroupCheers.getCheckedRadioButtonId() == R.id.disableCheer) {
                    if (tvAcceptCheerErrorMsg != null) {
                        tvAcceptCheerErrorMsg.setVisibility(View.GONE);
                    }
                    // Declining saves "0" and, when hosted in the offers tab container, switches
                    // to its first tab; no reload is triggered.
                    LoginUserInfo.setUserCheerRule(LoginUserInfo.getUserID(getActivity()), "0");
                    // If my parent fragment is an instance of the fragment conatiner holding the tabs of the offers list.
                    // then we have to move back to the first tab in the offers tab list
                    if (getParentFragment() != null && getParentFragment() instanceof FragmentContainerOffersTab) {
                        FragmentContainerOffersTab fragmentContainerOffersTab = (FragmentContainerOffersTab) getParentFragment();
                        if (fragmentContainerOffersTab != null) {
                            fragmentContainerOffersTab.setPageSelected(0);
                        }
                    }
                } else {
                    // With no option picked, the error message is shown again with the rule's
                    // text.
                    if (tvAcceptCheerErrorMsg != null) {
                        tvAcceptCheerErrorMsg.setVisibility(View.VISIBLE);
                        tvAcceptCheerErrorMsg.setText(cheersRule.getErrorMessageToSelectAnOption());
                    }
                }
            }
        }
    }

    /**
     * Reads the arguments set by newInstance; without arguments the category stays "All" and the
     * tab and country stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectedCategory = getArguments().getString(CATEGORY);
            if(selectedCategory!=null){
                // The analytics code is only derived for a non-null category; otherwise it stays
                // an empty string.
                analyticsCategoryCode = EntertainerConstants.getAnalyticsCategoryID(selectedCategory);
            }
            if (getArguments().containsKey(OFFERS_TAB)) {
                selectedOfferTab = (ModelOffersTab) getArguments().getSerializable(OFFERS_TAB);
            }
            bailingCountry = getArguments().getString("billing_country");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_all_offers, container, false);
    }

    /**
     * Pairs with registerUpdateListener called in onViewCreated.
     */
    @Override
    public void onDestroy() {
        unRegisterUpdateListener();
        super.onDestroy();
    }

    /**
     * Reached from pull-to-refresh and from the broadcast receiver; offline it only stops the
     * spinner and keeps the current rows.
     */
    @Override
    public void onRefresh() {
        if (ConnectionDetector.checkInternetConnection(getActivity())) {
            resetOffersListAndReload();
        } else {
            hideProgressBarTop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list and filters must exist before the listeners set up below use them, and the
        // receiver is registered last so a broadcast cannot arrive before the views are ready.
        allOutletsArrayList = new ArrayList<>();
        listFiltersSelected = new ArrayList<>();
        setScreenViews(view);
        setRecyclerScrollView();
        registerUpdateListener();
    }

    /**
     * Stores the new filters and reloads from the first page. The swipe layout must already exist,
     * so this needs onViewCreated to have run first. The reload is posted to the view's message
     * queue, and it cancels the tab's pending request first so results for old filters are not
     * appended. A null list is passed to the API as given and counts as no filters in
     * checkNoResultError.
     */
    public void setFiltersSelectedList(List<ModelFilterOptionsItem> listFiltersSelected) {
        this.listFiltersSelected = listFiltersSelected;
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                if (selectedOfferTab != null) {
                    EntertainerRequestManager.cancelRequest("" + selectedOfferTab.getSection_type());
                }
                resetOffersListAndReload();
            }
        });
    }
}
