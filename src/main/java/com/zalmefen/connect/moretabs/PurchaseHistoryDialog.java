/*
 * Shows the user's purchase history as a list that loads 20 rows at a time and grows as the user
 * scrolls to its end. The constructor loads the first page at offset 0; onScroll advances
 * pageOffSet and requests the next page when the last row is visible and no load is running. Each
 * completed page is appended to redeemedOffersArray, the whole list is re-sorted newest first by
 * its date field, and the adapter is handed the list again. isLoadingRedeemHistory, set in
 * requestStarted and cleared on completion or error, and isEndOfData, set by an empty page, gate
 * further requests.
 */
package com.zalmefen.connect.moretabs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.android.volley.VolleyError;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.ListViewPurchasedItemAdaptor;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.utils.ConnectionDetector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class PurchaseHistoryDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

	/**
	 * Page size sent to the server. The offset advances by this value per page.
	 */
	private static final String LIMIT_PER_PAGE = "20";
    /**
     * Receives the same accumulated list after every completed page through addOutletsViews.
     */
    private ListViewPurchasedItemAdaptor lvPurchasedAdaptor;
    private SimpleDateFormat dateTimeFormatter;
    private Context context;
    private ProgressBar progressBarLoadingMore;
    /**
     * True from requestStarted until completion or error; blocks new page requests from onScroll
     * and lets the error handler roll back only once.
     */
    private boolean isLoadingRedeemHistory = false;
    /**
     * Set once a page with an empty data array arrives and never cleared, so paging stops for the
     * life of the dialog.
     */
    private boolean isEndOfData = false;
    private View intruderNoPurchases;
    /**
     * Row offset of the latest requested page: 0, 20, 40 and so on; stepped back by 20 when that
     * page fails.
     */
    private int pageOffSet = 0;
    private ImageView ivClose;
    /**
     * All rows loaded so far across pages, kept sorted newest first.
     */
    private ArrayList<JSONObject> redeemedOffersArray;

    @SuppressLint("SimpleDateFormat")
	public PurchaseHistoryDialog(Context context) {
        super(context, R.style.dialog_style_animation);
        setContentView(R.layout.layout_dialog_purchsase_history);
        this.context = context;
        // "HH" is the 24-hour field of the "date" values compared in the sort.
        dateTimeFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.ENGLISH);
        redeemedOffersArray = new ArrayList<JSONObject>();
        setScreenViews();
        // Requests the first page at offset 0 before the open event is logged.
        loadData();
        AnalyticsEventJsonHandler.logEvent(context, "PurchaseHistory", "Open", true);


    }

    private void addOutletsViews() {
        // The empty-state view is shown only when no rows have been loaded at all; any earlier
        // page keeps it hidden.
        if (redeemedOffersArray.size() == 0) {
            intruderNoPurchases.setVisibility(View.VISIBLE);
        } else {
            intruderNoPurchases.setVisibility(View.GONE);
        }
        lvPurchasedAdaptor.setOffersJsonArray(redeemedOffersArray);
        lvPurchasedAdaptor.notifyDataSetChanged();
    }

    private void loadData() {
        loadRedeemsOffers();
    }


    private void loadRedeemsOffers() {

        ApisRequestManager.hitListPurchasesOffersApi(LIMIT_PER_PAGE, String.valueOf(pageOffSet), new VolleyRequestListener() {
            @Override
            public void requestStarted() {
                super.requestStarted();
                isLoadingRedeemHistory = true;
                if (progressBarLoadingMore != null) {
                    progressBarLoadingMore.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void requestCompleted(String response) {
                super.requestCompleted(response);
                isLoadingRedeemHistory = false;
                if (progressBarLoadingMore != null) {
                    progressBarLoadingMore.setVisibility(View.GONE);
                }

                // A parse error keeps the rows already appended, and the catch falls through so
                // the list is still sorted and refreshed.
                if (response != null) {

                    try {

                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("data")) {

                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            if (jsonArray != null) {

                                if (jsonArray.length() == 0) {
                                    // Only an empty page ends paging: with 27 rows on the server,
                                    // offsets 0 and 20 return 20 and 7 rows, and the request at 40
                                    // returns none and sets the flag.
                                    isEndOfData = true;
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    redeemedOffersArray.add(jsonArray.getJSONObject(i));
                                }
                            }
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // The whole list is sorted after every page, so rows from a later page move
                    // above earlier ones when they are newer.
                    sortReddmsOffersArray();
                } else {
                    // roll back the page requested by onScroll
                    if (pageOffSet > 0) {
                        // A null response undoes the step made by onScroll; offset 0 is never
                        // reduced below zero.
                        pageOffSet -= Integer.parseInt(LIMIT_PER_PAGE);
                    }
                }
                addOutletsViews();
            }

            @Override
            public void requestEndedWithError(VolleyError e) {
                super.requestEndedWithError(e);
                // roll back the page requested by onScroll, once: a failed request can report
                // its error twice
                if (isLoadingRedeemHistory && pageOffSet > 0) {
                    pageOffSet -= Integer.parseInt(LIMIT_PER_PAGE);
                }
                isLoadingRedeemHistory = false;
                if (progressBarLoadingMore != null) {
                    progressBarLoadingMore.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setScreenViews() {
        progressBarLoadingMore = findViewById(R.id.progressbar_load_data_more);
        intruderNoPurchases = findViewById(R.id.includer_no_purchase);
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        ListView lvListPurchase = findViewById(R.id.lv_purchased_history);
        lvPurchasedAdaptor = new ListViewPurchasedItemAdaptor(context);
        lvListPurchase.setAdapter(lvPurchasedAdaptor);
        lvListPurchase.setOnItemClickListener(this);
        lvListPurchase.setOnScrollListener(this);
    }

    private void sortReddmsOffersArray() {
        // newest first
        Collections.sort(redeemedOffersArray, new Comparator<JSONObject>() {
            // The arguments are swapped so that later dates sort first. Rows whose date fails to
            // parse sort last.
            public int compare(JSONObject outletBubble1, JSONObject outletBubble2) {
                Date date1 = parseOfferDate(outletBubble2);
                Date date2 = parseOfferDate(outletBubble1);
                if (date1 == null || date2 == null) {
                    // Example: if outletBubble2 has no parsable date and outletBubble1 has one,
                    // this returns 0 - 1 = -1 and outletBubble1 goes first; the reverse case gives
                    // 1 - 0 = 1, and two unparsable rows compare equal.
                    return (date2 == null ? 1 : 0) - (date1 == null ? 1 : 0);
                }
                return date1.compareTo(date2);
            }
        });
    }

    /**
     * Returns null when the date key is missing or does not match the formatter pattern; each
     * comparison parses both rows again.
     */
    private Date parseOfferDate(JSONObject offer) {
        try {
            return dateTimeFormatter.parse(offer.getString("date"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v == ivClose) {
            cancel();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onScrollStateChanged(AbsListView listView, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView listView, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        // The second test matters for an empty list: a ListView with no visible children reports
        // -1, which equals totalItemCount - 1 when there are no rows, and would otherwise trigger
        // paging.
        if ((listView.getLastVisiblePosition() == totalItemCount - 1)
                && (listView.getLastVisiblePosition() != -1)) {
            if (!isEndOfData && !isLoadingRedeemHistory && ConnectionDetector.checkInternetConnection(context)) {
                // The offset is advanced before the request is made; the completion and error
                // handlers roll it back when that page fails.
                pageOffSet += Integer.parseInt(LIMIT_PER_PAGE);
                loadData();
                if (progressBarLoadingMore != null) {
                    progressBarLoadingMore.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
