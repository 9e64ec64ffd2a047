package com.zalmefen.connect.searchs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The outlet search: a keyword typed in the offers tab or the home, within a category.
 */
public class ActivityOutletsSearch extends AppCompatActivity {

    public static final String EXTRA_CATEGORY = "category";
    public static final String EXTRA_KEYWORD = "keyword";

    /**
     * view is the search box that the search screen grows out of.
     */
    public static void startActivity(Activity activity, String category, String keyword, View view) {
        Intent intent = new Intent(activity, ActivityOutletsSearch.class);
        intent.putExtra(EXTRA_CATEGORY, category);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        activity.startActivity(intent);
    }
}
