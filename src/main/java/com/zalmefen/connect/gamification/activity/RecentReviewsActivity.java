/*
 * Lists the recent reviews of one outlet. onCreate wires the list and its click listener, then
 * requests the reviews for the id in the SELECTED_OUTLET extra, with a ReviewsListener as the
 * callback. The listener parses the answer through RecentReviewsController and, while the activity
 * is alive, hands it to showReviews, which fills the list with two-line rows. listReviews is
 * assigned before the request starts, so the callback always finds it set.
 */
package com.zalmefen.connect.gamification.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.gamification.tripadvisor.reviews.Data;
import com.zalmefen.connect.gamification.tripadvisor.reviews.Reviews;
import com.zalmefen.connect.gamification.tripadvisor.reviews.controller.RecentReviewsController;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An outlet's recent TripAdvisor reviews (shown where WLAppConfigurations.IS_TRIP_ADVISER_ENABLED
 * is on), for the TripAdvisor location id in the "selectedOutlet" extra: each review's title and
 * text. The reviews come from TripAdvisor's own host (ApisRequestManager.hitRecentReviewsApi).
 * Its item-click listener is RecentReviewsItemClickListener.
 */
public class RecentReviewsActivity extends AppCompatActivity {

    /**
     * Extra key the caller fills with the location id. When it is absent, getStringExtra yields
     * null and that null goes to the request unchanged.
     */
    public static final String SELECTED_OUTLET = "selectedOutlet";

    private ListView listReviews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_reviews);
        listReviews = findViewById(R.id.list_recent_reviews);
        listReviews.setOnItemClickListener(new RecentReviewsItemClickListener(this));
        ApisRequestManager.hitRecentReviewsApi(getIntent().getStringExtra(SELECTED_OUTLET), new ReviewsListener());
    }

    /**
     * Builds one map per review, keyed "title" and "text". SimpleAdapter binds those keys in order
     * to text1 and text2 of the platform's two-line row, and a null value shows as an empty line.
     */
    private void showReviews(Reviews reviews) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Data review : reviews.getData()) {
            Map<String, String> row = new HashMap<>();
            row.put("title", review.getTitle());
            row.put("text", review.getText());
            rows.add(row);
        }
        listReviews.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "text"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    /**
     * The answer is read as Reviews; an answer that is not one (null from the parser) leaves the
     * list empty.
     */
    class ReviewsListener extends VolleyRequestListener {
        @Override
        public void requestCompleted(String response) {
            // Malformed JSON, or any exception from parsing or binding, is caught and only logged,
            // so the list keeps what it showed before.
            try {
                Reviews reviews = RecentReviewsController.getSingletonInstance().JsonParseRecentReviewsReponse(new JSONObject(response));
                // isFinishing stops rows being bound to a screen the user has already left.
                if (reviews != null && reviews.getData() != null && !isFinishing()) {
                    showReviews(reviews);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
