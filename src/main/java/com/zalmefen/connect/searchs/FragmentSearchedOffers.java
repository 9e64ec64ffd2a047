/*
 * Shows a paged list of offers that match a search query and category passed in as fragment
 * arguments. onViewCreated builds the views, reads the stored near-me and alphabetical filter
 * choices and, when the query is non-empty, posts the first doOutletsCall. Later pages are
 * requested when the list is scrolled to its end, unless a request is in flight or the last page
 * came back short. Each response goes through handleOutletsApiResponce, which grows the shared
 * allOutletsJsonArrayList, advances pageOffSet, refreshes the adaptor and then marks favourite
 * merchants from the local database.
 */
package com.zalmefen.connect.searchs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.OutletsRecyclerViewAdaptor;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.customviews.HorizontalDividerItemDecoration;
import com.zalmefen.connect.customviews.RecyclerViewScrollEndListener;
import com.zalmefen.connect.dbhandlers.EntertainerDatabaseHandler;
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

/**
 * The fragment is its own click listener for the back button and its own swipe-refresh listener.
 */
public class FragmentSearchedOffers extends OfferTabParentFragment implements
		View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Bundle keys written by newInstance and read back in onCreate.
	 */
	private static final String PARAM_SEARCH = "param_search";
	private static final String CATEGORY = "category";
	private static final String SEARCH_NAME = "search_name";
	/**
	 * Holds two row types: ModelMerchant entries inserted at the front and ModelOutletItem entries
	 * appended; the adaptor is handed this same list, and click positions index it directly.
	 */
	private List<Object> allOutletsJsonArrayList;
	private OnInteractionHomeActivityListener interactionListener;
	private OutletsRecyclerViewAdaptor recyclerViewOffersAdaptor;
	private SwipeRefreshLayout swipeLayout;
	private boolean isFilterNearMe, isFilterAlphaBaticaly;
	private TextView tvHeaderCategries, tvHeaderTitle;
	/**
	 * Stays "All" only until onCreate reads the CATEGORY argument, which may then be null if the
	 * bundle lacks that key.
	 */
	private String selectedCategory = "All";
	private RecyclerView recyclerViewOffers;
	private String paramToSearch, titleName;
	/**
	 * pageOffSet counts outlets received so far and is sent as the offset of the next request;
	 * limitPerPage is both the page size and the threshold that ends paging.
	 */
	private int limitPerPage = 20, pageOffSet = 0;
	private View includerNoOutlets, includerNoOutletsSearched;
	/**
	 * isLoadingOutlets is set in requestStarted and cleared on both success and error, so
	 * scroll-end events cannot stack requests.
	 */
	private boolean isEndOfData = false, isLoadingOutlets = false;

	/**
	 * Marks the merchants from startIndex onward as favourite when they are
	 * stored in the local favourites table of the logged in user.
	 */
	private void checkFavMerchents(final int startIndex) {
		// startIndex is passed as the param that onDoProcess reads back.
		ThreadHandlers threadHandlers = new ThreadHandlers(getActivity(),
				startIndex, new OnThreadHandlerListener() {
					@Override
					public void onDoProcess(Context mContext, Object param) {
						try {
							int startIndex = (int) param;
							EntertainerDatabaseHandler
									.intialiseDBObject(AppClass.getContext());
							// The favourites are filtered by the logged-in user ID parsed with
							// Integer.valueOf; a non-numeric ID throws, the outer catch takes it,
							// and no merchant is marked.
							List<ModelFavouriteInfo> favouriteInfos = EntertainerDatabaseHandler
									.getObjectsByID(
											ModelFavouriteInfo.class,
											ModelFavouriteInfo
													.getUserIDFieldName(),
											Integer.valueOf(LoginUserInfo
													.getUserID(mContext)));
							if (favouriteInfos != null
									&& favouriteInfos.size() > 0) {
								// Every row from startIndex is compared with every favourite, so
								// the work is rows times favourites.
								for (int i = startIndex; i < allOutletsJsonArrayList
										.size(); i++) {
									// A per-row try lets one bad row, such as an outlet whose
									// getMerchant returns null, fail without stopping the rows
									// after it.
									try {
										long merchantID = -1;
										ModelMerchant modelMerchant = null;
										// Outlet rows carry their merchant, while featured rows
										// are merchants; any other type leaves modelMerchant null
										// and is skipped.
										if (allOutletsJsonArrayList.get(i) instanceof ModelOutletItem) {
											modelMerchant = (((ModelOutletItem) allOutletsJsonArrayList
													.get(i)).getMerchant());
											merchantID = (modelMerchant
													.getId());
										} else if (allOutletsJsonArrayList
												.get(i) instanceof ModelMerchant) {
											modelMerchant = (ModelMerchant) allOutletsJsonArrayList
													.get(i);
											merchantID = modelMerchant.getId();
										}
										if (modelMerchant != null) {
											for (int j = 0; j < favouriteInfos
													.size(); j++) {
												// For example, with favourites for merchant IDs 7
												// and 12, a row with merchant ID 12 matches at j =
												// 1, is flagged 1, and the inner loop stops.
												if (favouriteInfos.get(j)
														.getMerchent_id() == merchantID) {
													modelMerchant
															.setIsFavourite(1);
													break;
												}
											}
										}
									} catch (Exception e) {
										e.getStackTrace();
									}
								}
							}
						} catch (Exception e) {
							e.getStackTrace();
						}
						super.onDoProcess(mContext, param);
					}

					@Override
					public void onProcessDone(Context mContext, Object result) {
						try {
							// Only the rows now on screen are redrawn, so the new favourite flags
							// appear without rebuilding the list.
							List<Object> allOutletsJsonArrayList = (List<Object>) result;
							int startIndex = FragmentSearchedOffers.this.allOutletsJsonArrayList
									.size();
							int endIndex = allOutletsJsonArrayList.size();
							LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerViewOffers
									.getLayoutManager();
							int firstVisibleItem = layoutManager
									.findFirstVisibleItemPosition();
							int lastVisibleItem = layoutManager
									.findLastVisibleItemPosition();
							// For example, with rows 3 to 9 visible, seven items are notified
							// starting at position 3.
							recyclerViewOffersAdaptor.notifyItemRangeChanged(
									firstVisibleItem, lastVisibleItem - firstVisibleItem + 1);
						} catch (Exception e) {
						}
						super.onProcessDone(mContext, result);
					}
				});
		threadHandlers.start();

	}

	private void doOutletsCall() {
		// The filter flags, category, page size, offset and query are all sent with each page
		// request.
		ApisRequestManager.hitSearchOffersOutletWithoutMoreSa(
				isFilterAlphaBaticaly, isFilterNearMe, selectedCategory,
				limitPerPage, pageOffSet, paramToSearch,
				new VolleyRequestListener() {
					@Override
					public void requestCompleted(Object response) {
						// The flag is cleared only after the response is merged, so a scroll-end
						// during merging still sees a request as in flight.
						handleOutletsApiResponce((ModelOutletsApiResult) response);
						isLoadingOutlets = false;
						hideProgressBarMore();
					}

					@Override
					public void requestEndedWithError(VolleyError error) {
						// On error pageOffSet is left as it was, so the next scroll-end asks for
						// the same page again.
						hideProgressBarTop();
						isLoadingOutlets = false;
						hideProgressBarMore();
					}

					@Override
					public void requestStarted() {
						isLoadingOutlets = true;
						showProgressBaMore();
					}

				});
		// Both empty-state views are hidden while a request is sent; notifyOutletsViews can show
		// the search one again.
		if (includerNoOutletsSearched != null)
			includerNoOutletsSearched.setVisibility(View.GONE);
		if (includerNoOutlets != null)
			includerNoOutlets.setVisibility(View.GONE);
	}

	private void handleOutletsApiResponce(ModelOutletsApiResult response) {
		hideProgressBarTop();
		if (response != null) {
			// Captured before featured merchants are inserted at the front, and used as the first
			// row index for the favourite check.
			int startIndex = allOutletsJsonArrayList.size();
			List<ModelMerchant> featuredMerchentList = response.getData()
					.getFeatured_merchants();
			if (featuredMerchentList != null) {
				// Featured merchants go to position 0 on every response whose featured list is
				// non-null.
				allOutletsJsonArrayList.addAll(0, featuredMerchentList);
			}
			List<ModelOutletItem> outletList = response.getData().getOutlets();
			if (outletList != null) {
				// With limitPerPage 20, a page of 20 outlets leaves more to load; a later page of
				// 7 moves the offset from 20 to 27 and sets isEndOfData.
				pageOffSet += outletList.size();
				allOutletsJsonArrayList.addAll(outletList);
				if (outletList.size() < limitPerPage) {
					isEndOfData = true;
				}
				// Only the outlet count is passed, and the adaptor is refreshed only when the
				// outlet list is non-null.
				notifyOutletsViews(outletList.size());
			}
			// The favourite check runs for every non-null response, whether or not it held
			// outlets.
			checkFavMerchents(startIndex);
		}
	}

	private void hideProgressBarMore() {
		if (recyclerViewOffersAdaptor != null) {
			recyclerViewOffersAdaptor.setRefreshing(false);
		}
	}

	/**
	 * Needs swipeLayout, so it can only run after setScreenViews.
	 */
	private void hideProgressBarTop() {
		swipeLayout.setRefreshing(false);
	}

	/**
	 * The flags are read from stored preferences and must be loaded before doOutletsCall, which
	 * sends them.
	 */
	private void loadFilterPreference() {
		final FragmentActivity mContext = getActivity();
		isFilterNearMe = LoginUserInfo.isNearMeOrderCatSelected(mContext);
		isFilterAlphaBaticaly = LoginUserInfo.isAlphaOrderCatSelected(mContext);
	}

	/**
	 * Stores the category, query and display name as arguments, so they come back in onCreate when
	 * the fragment is recreated.
	 */
	public static FragmentSearchedOffers newInstance(String catId, String query,
			String searchName) {
		FragmentSearchedOffers fragment = new FragmentSearchedOffers();
		Bundle bundle = new Bundle();
		bundle.putString(CATEGORY, catId);
		bundle.putString(PARAM_SEARCH, query);
		bundle.putString(SEARCH_NAME, searchName);
		fragment.setArguments(bundle);
		return fragment;
	}

	private void notifyOutletsViews(int loadedItem) {
		recyclerViewOffersAdaptor.setOutletsArray(allOutletsJsonArrayList);
		// A first page redraws the whole list, as rows inserted above the shown footer would stay
		// above the screen.
		if (allOutletsJsonArrayList.size() == loadedItem) {
			recyclerViewOffersAdaptor.notifyDataSetChanged();
		} else {
			// For example, after a page of 7 brings the list to 27 rows, 7 insertions are notified
			// starting at position 20.
			recyclerViewOffersAdaptor.notifyItemRangeInserted(
					allOutletsJsonArrayList.size() - loadedItem,
					loadedItem);
		}
		try {
			// The no-results view is shown only when the whole list is empty after a page is
			// merged.
			if (allOutletsJsonArrayList.size() == 0) {
				includerNoOutletsSearched.setVisibility(View.VISIBLE);
			} else {
				includerNoOutletsSearched.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setReceylerScrollView() {
		recyclerViewOffers
				.addOnScrollListener(new RecyclerViewScrollEndListener(
						(LinearLayoutManager) recyclerViewOffers
								.getLayoutManager()) {

					@Override
					public void onScrolledToEnd() {
						// Scroll-end loads the next page only when no request is pending and the
						// previous page was full.
						if (!isLoadingOutlets && !isEndOfData) {
							doOutletsCall();
						}
						super.onScrolledToEnd();
					}

				});
	}

	/**
	 * Finds the views, sets up the list and swipe layout, and wires the back button; the fields
	 * set here are used by every later step.
	 */
	private void setScreenViews(View view) {
		includerNoOutlets = view.findViewById(R.id.includer_no_more_offers);
		includerNoOutlets.setVisibility(View.GONE);
		includerNoOutletsSearched = view
				.findViewById(R.id.includer_no_oultets_searched);
		includerNoOutletsSearched.setVisibility(View.GONE);
		// hide the no offers image.
		recyclerViewOffers = (RecyclerView) view
				.findViewById(R.id.recycler_outlets);
		tvHeaderTitle = view.findViewById(R.id.tv_header_title);
		tvHeaderCategries = view.findViewById(R.id.tv_offer_cat);

		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
		mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerViewOffers.setLayoutManager(mLayoutManager);
		recyclerViewOffers
				.addItemDecoration(new HorizontalDividerItemDecoration.Builder(
						getActivity()).build());
		recyclerViewOffersAdaptor = new OutletsRecyclerViewAdaptor(
				getActivity());
		recyclerViewOffers.setAdapter(recyclerViewOffersAdaptor);
		// Added after the adaptor is attached; the listener reads rows from
		// allOutletsJsonArrayList by position.
		setupRecyclerItemClickListner();
		swipeLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.swipe_container_outlets);
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(R.color.color_orange,
				R.color.color_red, R.color.color_green,
				com.engagement.R.color.color_blue);
		view.findViewById(R.id.iv_back).setOnClickListener(this);
	}

	/**
	 * this method is used to sets the views value.
	 */
	private void setViewsValues() {
		if (titleName != null)
			tvHeaderTitle.setText(titleName);
		// Shows the display name looked up for the category ID rather than the raw ID.
		if (selectedCategory != null) {
			tvHeaderCategries.setText(EntertainerConstants
					.getCatergoryNameByType(getActivity(), selectedCategory));
		}
	}

	/**
	 * this method is used to perform its job on offer click.
	 */
	private void setupRecyclerItemClickListner() {

		recyclerViewOffers
				.addOnItemTouchListener(new RecyclerItemClickListener(
						getActivity(),
						new RecyclerItemClickListener.OnItemClickListener() {
							@Override
							public void onItemClick(View view, int position, RecyclerView recyclerView) {
                                try {
                                    // A position outside the list throws here and the catch below
                                    // absorbs it, so the tap does nothing.
                                    if (allOutletsJsonArrayList.get(position) instanceof ModelOutletItem) {
                                        ActivityMerchentDetailContainer.startActivity(getActivity(), ((ModelOutletItem) allOutletsJsonArrayList.get(position)),
                                                null, null);
                                    } else if (allOutletsJsonArrayList.get(position) instanceof ModelMerchant) {
                                        // Merchant rows open with selectedCategory; outlet rows
                                        // pass null instead.
                                        ActivityMerchentDetailContainer.startActivity(getActivity(), ((ModelMerchant) allOutletsJsonArrayList.get(position)), selectedCategory,
                                                null);
                                    }
                                } catch (Exception e) {
                                    e.getStackTrace();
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

	@Override
	public void onAttach(Context mContext) {
		super.onAttach(mContext);
		try {
			// The host activity must implement the listener; otherwise the cast error is printed
			// and interactionListener stays null.
			interactionListener = (OnInteractionHomeActivityListener) mContext;
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.iv_back) {
			// Back asks the host activity to pop this fragment.
			interactionListener.popFragment();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Arguments override the field defaults; with no bundle the category stays "All" and
			// the query stays null.
			selectedCategory = getArguments().getString(CATEGORY);
			titleName = getArguments().getString(SEARCH_NAME);
			paramToSearch = getArguments().getString(PARAM_SEARCH);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_searched_offers, container,
				false);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Dropped on detach so the fragment keeps no reference to the activity.
		interactionListener = null;
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A fresh list on each view creation, so a recreated view starts paging with an empty
		// list; pageOffSet and isEndOfData are reset with it.
		allOutletsJsonArrayList = new ArrayList<Object>();
		pageOffSet = 0;
		isEndOfData = false;
		setScreenViews(view);
		// Filter preferences are loaded before any request is made, since the request reads them.
		loadFilterPreference();
		showProgressBarTop();
		setReceylerScrollView();
		setViewsValues();

		if (paramToSearch != null && !paramToSearch.equals("")) {
			// post queues the first request on the view's message queue instead of running it
			// during onViewCreated.
			recyclerViewOffers.post(new Runnable() {

				@Override
				public void run() {
					doOutletsCall();
				}
			});

		} else {
			// With an empty or null query no request is made and the no-offers view is shown
			// instead.
			includerNoOutlets.setVisibility(View.VISIBLE);
		}
	}
}
